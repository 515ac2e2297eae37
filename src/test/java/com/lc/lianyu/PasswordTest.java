/*
 * Exercises ModifyPwdActivity on three paths under Robolectric: changing the password from the My
 * tab of MainActivity, resetting a forgotten one from LoginActivity, and the refusals both local
 * and from the server. The first two build the screen from the intent that the launching screen
 * produced and fill it through fill. The third builds it directly with id extras. Results are
 * judged by toasts, by whether the screen finishes, by the MMKV and shared-preference tokens, by
 * the IM login user and by asking login/login directly. Each test uses its own phone number.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.lastToast;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.lc.lianyu.fragment.MyFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;


/** J5: changing the password from the "my" page (then logged out) and resetting a forgotten one. */
public class PasswordTest extends AppTestBase {

    @Test
    public void changePasswordFromMyPageLogsOutEverywhere() {
        String phone = "13800080031";
        // The member id from the login reply is what the IM SDK must later report as its login
        // user, so it is read before MainActivity starts.
        String id = loginAs(phone).get("m_id").getAsString();
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting until IM reports this member makes the later null check meaningful: it shows the
        // change logged IM out, not that IM never logged in.
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
        tap("我的");
        settle();
        // Kept so the My page's own logged-out name can be checked after the password changes.
        MyFragment my = myPage(main);
        tap("修改密码");
        // Built from started(main), the launch that the tap on the My page produced, so the screen
        // runs with the extras the My page sent; the title and the prefilled phone show it opened
        // in change mode.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, started(main)).setup().get();
        assertEquals("修改密码", modify.binding.titleBar.getTitleView().getText().toString());
        assertEquals(phone, modify.binding.edTel.getText().toString());
        fill(modify, phone, "xyz98765");
        waitToast("密码已修改，请重新登录");

        // The session must be gone from every place it was kept: the MMKV token, the token in the
        // "data" shared preferences and the IM login, with the My page back to its logged-out
        // name.
        assertTrue(modify.isFinishing());
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertEquals("", main.getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", ""));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals("请登录", my.binding.tvName.getText().toString());
        // The server is asked directly: the earlier password is now refused with its message, and
        // the new one returns code 200.
        assertEquals("密码错误", api("login/login", null, "phone", phone, "password", "abc12345").get("message").getAsString());
        assertEquals(200, api("login/login", null, "phone", phone, "password", "xyz98765").get("code").getAsInt());
    }

    @Test
    public void forgottenPasswordIsResetFromLoginScreen() {
        String phone = "13800080032";
        signUp(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap("忘记密码？");
        // Launched from the login screen, the form starts with an empty phone field, which must be
        // typed before the code is requested.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, started(login)).setup().get();
        assertEquals("忘记密码", modify.binding.titleBar.getTitleView().getText().toString());
        assertEquals("", modify.binding.edTel.getText().toString());
        modify.binding.edTel.setText(phone);
        fill(modify, phone, "xyz98765");
        waitToast("密码已重置，请重新登录");
        assertTrue(modify.isFinishing());

        // Logging in with the new password through the login screen proves the reset took effect;
        // cbUser is ticked first, as the register flow needs for its agreement check.
        login.binding.edTel.setText(phone);
        login.binding.edPwd.setText("xyz98765");
        click(login.binding.cbUser);
        tap("登录");
        waitToast("登录成功");
        assertFalse(MMKV.defaultMMKV().getString("token", "").isEmpty());
    }

    @Test
    public void passwordChecksAndRefusals() {
        String phone = "13800080033";
        loginAs(phone);
        // Extras id "1" and id "2" open the two modes without a launching screen; the first is
        // expected to compare the phone with the signed-in account, the second to look the phone
        // up.
        ModifyPwdActivity change = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent().putExtra("id", "1").putExtra("openid", "")).setup().get();
        // Local checks run in order: a digits-only password fails the format rule, then a
        // mismatched second field, and only a valid pair reaches the server.
        change.binding.edTel.setText("13800080034");
        change.binding.edYzm.setText("123456");
        change.binding.edPwd.setText("12345678");
        tap("确定");
        assertEquals("密码8~16位数字和字母组成", lastToast());
        change.binding.edPwd.setText("xyz98765");
        change.binding.edPwdAgain.setText("xyz98766");
        tap("确定");
        assertEquals("两次输入密码不一致", lastToast());
        change.binding.edPwdAgain.setText("xyz98765");
        tap("确定");
        // The phone differs from the signed-in account, so the server refuses; the stored token
        // and the open screen stay as they were.
        waitToast("手机号与当前账号不一致");
        assertFalse("still logged in", MMKV.defaultMMKV().getString("token", "").isEmpty());
        assertFalse(change.isFinishing());

        ModifyPwdActivity forgot = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent().putExtra("id", "2").putExtra("openid", "")).setup().get();
        // A number that was never registered is refused by the server in this mode, and the screen
        // stays open.
        forgot.binding.edTel.setText("13800080035");
        forgot.binding.edYzm.setText("123456");
        forgot.binding.edPwd.setText("xyz98765");
        forgot.binding.edPwdAgain.setText("xyz98765");
        tap("确定");
        waitToast("该手机号未注册");
        assertFalse(forgot.isFinishing());
    }

    /** Asks for a code and types it with the new password twice, then confirms. */
    private static void fill(ModifyPwdActivity modify, String phone, String password) {
        tap("获取验证码");
        // tvYzm turning disabled shows the code request went out, so smsCode(phone) is read only
        // after a code has been sent for this number.
        waitFor(() -> !modify.binding.tvYzm.isEnabled());
        modify.binding.edYzm.setText(smsCode(phone));
        modify.binding.edPwd.setText(password);
        modify.binding.edPwdAgain.setText(password);
        tap("确定");
    }

    /**
     * Picks the My tab's fragment out of those attached to MainActivity; get() throws
     * NoSuchElementException, failing the test, if no MyFragment is attached.
     */
    static MyFragment myPage(MainActivity main) {
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }
}
