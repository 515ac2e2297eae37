/*
 * Robolectric tests drive LoginActivity and, for WeChat sign-in, ModifyPwdActivity in its
 * bind-phone mode. Accounts are set up through Harness signUp and api, and SMS codes are read with
 * smsCode after the screen's code button is seen disabled. Local validation refusals are checked
 * at once with lastToast, while server replies are waited for with waitToast. assertLoggedIn is
 * the shared check of a finished login: the token is kept in both MMKV and SharedPreferences
 * "data", the server accepts it, IM is logged in as the member, and the screen is finishing.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.lastToast;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/** J3 logging in by password and by SMS code, J4 WeChat sign-in with binding a phone. */
public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginOpensMainAndCodeLoginOpensProfileEditor() {
        String full = "13800080011";
        // This member's profile is completed through the API, so a password login lands on
        // MainActivity; the fresh member below has no profile and lands on UpdateInfoActivity.
        JsonObject user = signUp(full);
        api("my/information_improvement", user.get("token").getAsString(), "sex", "1", "birthday", "1995-5-1",
                "height", "175", "education", "4", "home", "杭州");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.edTel.setText(full);
        // The test expects abc12345 to be the password signUp registers.
        login.binding.edPwd.setText("abc12345");
        // Login only goes ahead once the agreement box is ticked.
        click(login.binding.cbUser);
        click(login.binding.btnLogin);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertLoggedIn(login, user.get("m_id").getAsString(), full);

        String fresh = "13800080012";
        String id = signUp(fresh).get("m_id").getAsString();
        LoginActivity byCode = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap("验证码登录");
        byCode.binding.edTel.setText(fresh);
        tap("获取验证码");
        // The code button turns disabled once its countdown starts, which shows the code request
        // went out before the code is read.
        waitFor(() -> !byCode.binding.tvYzm.isEnabled());
        byCode.binding.edYzm.setText(smsCode(fresh));
        click(byCode.binding.cbUser);
        click(byCode.binding.btnLogin);
        assertEquals(UpdateInfoActivity.class.getName(), started(byCode).getComponent().getClassName());
        assertLoggedIn(byCode, id, fresh);
    }

    @Test
    public void loginRefusalsAreShown() {
        String phone = "13800080013";
        signUp(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.edTel.setText(phone);
        // The refusals come in the order the screen checks them: missing password, unticked
        // agreement, then the server's wrong-password reply.
        click(login.binding.btnLogin);
        assertEquals("请输入密码", lastToast());
        login.binding.edPwd.setText("abc99999");
        click(login.binding.btnLogin);
        assertEquals("请先同意协议", lastToast());
        click(login.binding.cbUser);
        click(login.binding.btnLogin);
        waitToast("密码错误");

        tap("验证码登录");
        // This number was never signed up, so in code mode the server refuses it after the local
        // missing-code check.
        login.binding.edTel.setText("13800080019");
        click(login.binding.btnLogin);
        assertEquals("请输入验证码", lastToast());
        login.binding.edYzm.setText("123456");
        click(login.binding.btnLogin);
        waitToast("该手机号未注册");
        // A refused login leaves no token and starts no screen.
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatSignInBindsPhoneThenSignsInDirectly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.binding.ivWxLogin);
        assertEquals("请先同意协议", lastToast());
        click(login.binding.cbUser);
        // Once the box is ticked, the WeChat path starts the bind screen with "id" set to "3",
        // which the bind screen shows as its bind-phone title.
        click(login.binding.ivWxLogin);
        Intent bind = started(login);
        assertEquals("3", bind.getStringExtra("id"));
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, bind).setup().get();
        assertEquals("绑定手机号", modify.binding.titleBar.getTitleView().getText().toString());
        String phone = "13800080021";
        modify.binding.edTel.setText(phone);
        click(modify.binding.tvYzm);
        // As in code login, the disabled button shows the SMS request went out.
        waitFor(() -> !modify.binding.tvYzm.isEnabled());
        modify.binding.edYzm.setText(smsCode(phone));
        modify.binding.edPwd.setText("abc12345");
        modify.binding.edPwdAgain.setText("abc12345");
        click(modify.binding.btnOk);
        // The IM login toast comes first, then the screen moves on to the profile editor.
        waitToast("IM登录成功");
        assertEquals(UpdateInfoActivity.class.getName(), started(modify).getComponent().getClassName());
        String id = MMKV.defaultMMKV().getString("id", "");
        String first = MMKV.defaultMMKV().getString("token", "");
        assertLoggedIn(modify, id, phone);

        // "tel" is cleared so the later wait proves the second WeChat sign-in wrote it again.
        MMKV.defaultMMKV().encode("tel", "");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity again = controller.get();
        click(again.binding.cbUser);
        click(again.binding.ivWxLogin);
        // With the phone already bound, the second sign-in skips the bind screen and opens the
        // profile editor directly, for the same member id but with a new token.
        assertEquals(UpdateInfoActivity.class.getName(), started(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        controller.pause().stop().destroy();
        waitFor(() -> phone.equals(MMKV.defaultMMKV().getString("tel", "")));
        assertEquals(id, MMKV.defaultMMKV().getString("id", ""));
        assertNotEquals(first, MMKV.defaultMMKV().getString("token", ""));
    }

    @Test
    public void bindingAPhoneOfAnotherWechatIsRefused() {
        String phone = "13800080022";
        // The phone is bound to a different openid through the API first, so the screen's bind for
        // "wx_mine" must be refused.
        api("Obtain/phoneCode", null, "phone", phone);
        api("login/bind_phone", null, "open_id", "wx_other", "phone", phone, "code", smsCode(phone), "password", "abc12345");
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent().putExtra("id", "3").putExtra("openid", "wx_mine")).setup().get();
        modify.binding.edTel.setText(phone);
        modify.binding.edYzm.setText("123456");
        modify.binding.edPwd.setText("abc12345");
        modify.binding.edPwdAgain.setText("abc12345");
        click(modify.binding.btnOk);
        waitToast("该手机号已绑定其他微信");
        // The refusal leaves no token and keeps the bind screen open.
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertFalse(modify.isFinishing());
    }

    /** The session is stored where the app reads it, valid on the server, and IM is signed in. */
    private static void assertLoggedIn(android.app.Activity screen, String id, String phone) {
        MMKV mmkv = MMKV.defaultMMKV();
        // The MMKV token is the reference value; the "data" preferences must hold the same one.
        String token = mmkv.getString("token", "");
        assertEquals(id, mmkv.getString("id", ""));
        assertEquals(phone, mmkv.getString("tel", ""));
        assertEquals(token, screen.getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", ""));
        // The server's is_login check must return 2 for this token.
        assertEquals(2, api("Obtain/is_login", null, "token", token).get("data").getAsInt());
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
        assertTrue(screen.isFinishing());
    }
}
