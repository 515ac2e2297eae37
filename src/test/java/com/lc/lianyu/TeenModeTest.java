/*
 * Tests teen mode as offered from the home screen: setting a 4-digit password, turning the mode on
 * and off with it, resetting it by SMS code, and dismissing the prompt for good. home starts
 * MainActivity for a signed-in user who accepted the agreement. assertPrompt checks that one
 * prompt shows, with the expected button. SetPwdActivity opens in several modes, and each test
 * waits for the confirm button's label to show which mode it is in before typing.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * J33: teen mode from the home prompt: set the 4-digit password, turn the mode on (home locked),
 * turn it off with the password, reset it by SMS code, and "don't remind".
 */
public class TeenModeTest extends AppTestBase {

    @Test
    public void setPasswordTurnOnLocksHomeAndPasswordTurnsOff() {
        loginAs("13800130301");
        MainActivity main = home();
        assertPrompt("开启青少年模式");
        tap("开启青少年模式");
        SetPwdActivity set = next(main);
        // The button label marks the mode: set, turn on or turn off.
        waitFor(() -> "确认设置".contentEquals(set.binding.btnSure.getText()));
        // Text typed into edPwd shows up across the four boxes ed1 to ed4, which read back 2580 in
        // order.
        set.binding.edPwd.setText("2580");
        assertEquals("2580", "" + set.binding.ed1.getText() + set.binding.ed2.getText() + set.binding.ed3.getText()
                + set.binding.ed4.getText());
        tap("确认设置");
        waitToast("密码设置成功");

        // The turn-on screen follows from the set screen and takes the password just set.
        SetPwdActivity on = next(set);
        waitFor(() -> "确认开启".contentEquals(on.binding.btnSure.getText()));
        on.binding.edPwd.setText("2580");
        tap("确认开启");
        waitFor(on::isFinishing);
        settle();
        assertPrompt("关闭青少年模式");
        // While the mode is on, the prompt's tv_cancel is hidden.
        assertEquals(View.GONE, find(R.id.tv_cancel).getVisibility());

        tap("关闭青少年模式");
        SetPwdActivity off = next(main);
        waitFor(() -> "确认关闭".contentEquals(off.binding.btnSure.getText()));
        // A wrong password keeps the off screen open; the right one closes it, and the prompt
        // offers to turn the mode on again.
        off.binding.edPwd.setText("1111");
        tap("确认关闭");
        waitToast("密码错误");
        assertFalse(off.isFinishing());
        off.binding.edPwd.setText("2580");
        tap("确认关闭");
        waitFor(off::isFinishing);
        settle();
        assertPrompt("开启青少年模式");
        // Closing the prompt leaves no teen-mode text on screen.
        click(find(R.id.iv_close));
        settle();
        assertFalse(screen().contains("青少年模式"));
    }

    @Test
    public void passwordIsResetBySmsCode() {
        String token = loginAs("13800130302").get("token").getAsString();
        // The password is set through the API, so the screen opens straight in turn-on mode.
        api("my/setChildrenPass", token, "password", "1234");
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class).putExtra("id", "")).setup().get();
        waitFor(() -> "确认开启".contentEquals(set.binding.btnSure.getText()));
        tap("忘记密码？");
        ModifyPwdActivity reset = next(set);
        assertEquals("重置青少年模式密码", reset.binding.titleBar.getTopBar().getTitleView().getText().toString());
        reset.binding.edTel.setText("13800130302");
        // The previous code is kept so the wait can tell when a new one has been sent.
        String used = smsCode("13800130302");
        tap("获取验证码");
        waitFor(() -> !smsCode("13800130302").equals(used));
        // The password fields keep four characters: 135790 becomes 1357, so both fields already
        // match.
        reset.binding.edPwd.setText("135790");
        reset.binding.edPwdAgain.setText("1357");
        assertEquals("1357", reset.binding.edPwd.getText().toString());
        // 000000 is refused by the server as the wrong code; then a matching code with a
        // mismatched second password fails locally.
        reset.binding.edYzm.setText("000000");
        tap("确定");
        waitToast("验证码错误");
        reset.binding.edYzm.setText(smsCode("13800130302"));
        reset.binding.edPwdAgain.setText("1358");
        tap("确定");
        waitToast("两次输入密码不一致");
        reset.binding.edPwdAgain.setText("1357");
        tap("确定");
        waitToast("青少年模式密码已重置");
        assertTrue(reset.isFinishing());
        // Turning the mode on with 1357 through the API proves the reset password is the one now
        // stored.
        assertEquals("青少年模式已开启", api("my/setChildren", token, "password", "1357", "is_children", "1")
                .get("message").getAsString());
    }

    @Test
    public void passwordMustBeFourDigits() {
        loginAs("13800130303");
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class).putExtra("id", "")).setup().get();
        waitFor(() -> "确认设置".contentEquals(set.binding.btnSure.getText()));
        tap("确认设置");
        waitToast("请输入密码");
        // Two digits are not empty but are refused as not a 4-digit password.
        set.binding.edPwd.setText("12");
        tap("确认设置");
        waitToast("请输入4位数字密码");
        assertFalse(set.isFinishing());
    }

    @Test
    public void dontRemindStopsThePrompt() {
        loginAs("13800130304");
        home();
        // The don't-remind button reports success, and neither this home screen nor a new one
        // shows the prompt again.
        tap("我知道了");
        waitToast("操作成功");
        assertFalse(screen().contains("青少年模式"));
        home();
        assertFalse(screen().contains("青少年模式"));
    }

    /** Home shows one teen-mode prompt, with this button. */
    private static void assertPrompt(String button) {
        // frequency counts on-screen texts exactly equal to the title, so a second prompt, or
        // none, fails.
        assertEquals(1, Collections.frequency(screen(), "青少年模式"));
        assertEquals(button, ((TextView) find(R.id.btn_child)).getText().toString());
    }

    /** The main screen of a signed-in user who accepted the agreement, with its first replies in. */
    private static MainActivity home() {
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }
}
