/*
 * Tests registration opened from the login screen. The success path stores the session, logs into
 * IM and moves on to the profile editor. The failure path clicks register after filling one more
 * field each time and reads the newest toast, so the order of the local checks is fixed by the
 * test. Once every local check passes, the server refuses a wrong code and nothing is stored.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.lastToast;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;


/** J2: registering from the login screen, its local checks in order and the server's refusal. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerStoresSessionLogsInToImAndOpensProfileEditor() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap("注册");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, started(login)).setup().get();
        QMUIQQFaceView title = reg.binding.titleBar.getTopBar().getTitleView();
        // The title is drawn onto a one-pixel canvas before its paint colour is compared with
        // opaque 0xFF222222.
        title.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals("注册", title.getText().toString());
        assertEquals(0xFF222222, title.getPaint().getColor());
        String phone = "13800080001";
        reg.binding.edTel.setText(phone);
        tap("获取验证码");
        // tvYzm turning disabled shows the code request went out, so smsCode(phone) is read after
        // a code exists.
        waitFor(() -> !reg.binding.tvYzm.isEnabled());
        reg.binding.edYzm.setText(smsCode(phone));
        reg.binding.edPwd.setText("abc12345");
        reg.binding.edPwdAgain.setText("abc12345");
        // cbUser must be ticked; without it register stops at the agree-first toast, as the second
        // test shows.
        click(reg.binding.cbUser);
        click(reg.binding.btnRegister);
        waitToast("注册成功");

        // The session goes to MMKV under token, id and tel, and the token also to the "data"
        // shared preferences; the server then confirms the token through is_login with 2.
        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.getString("token", "");
        String id = mmkv.getString("id", "");
        assertEquals(phone, mmkv.getString("tel", ""));
        assertEquals(token, reg.getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", ""));
        assertEquals(2, api("Obtain/is_login", null, "token", token).get("data").getAsInt());
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
        // Registration goes on to UpdateInfoActivity and finishes itself.
        Intent next = started(reg);
        assertEquals(UpdateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void checksRunInOrderAndServerRefusalIsShown() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("id", ""))
                .setup().get();
        click(reg.binding.btnRegister);
        assertEquals("请输入手机号", lastToast());
        // A seven-digit phone is refused both by the code request and by register, before any
        // later field is checked.
        reg.binding.edTel.setText("1380008");
        tap("获取验证码");
        assertEquals("请输入合法手机号", lastToast());
        click(reg.binding.btnRegister);
        assertEquals("请输入合法手机号", lastToast());
        reg.binding.edTel.setText("13800080002");
        click(reg.binding.btnRegister);
        assertEquals("请输入验证码", lastToast());
        reg.binding.edYzm.setText("000000");
        click(reg.binding.btnRegister);
        assertEquals("请输入密码", lastToast());
        // Letters alone fail the password format; a valid password then moves on to the empty
        // second field, which repeats the missing-password toast.
        reg.binding.edPwd.setText("abcdefgh");
        click(reg.binding.btnRegister);
        assertEquals("密码8~16位数字和字母组成", lastToast());
        reg.binding.edPwd.setText("abc12345");
        click(reg.binding.btnRegister);
        assertEquals("请输入密码", lastToast());
        reg.binding.edPwdAgain.setText("abc1234");
        click(reg.binding.btnRegister);
        assertEquals("两次输入密码不一致", lastToast());
        reg.binding.edPwdAgain.setText("abc12345");
        click(reg.binding.btnRegister);
        assertEquals("请先同意协议", lastToast());

        // With every local check passed, the made-up code 000000 reaches the server and is
        // refused: no token is stored, nothing is started, and the screen stays open.
        click(reg.binding.cbUser);
        click(reg.binding.btnRegister);
        waitToast("验证码错误");
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
        // The link back to login starts LoginActivity and closes registration.
        tap("已有账号，去登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }
}
