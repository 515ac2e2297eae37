package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.lastToast;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;


/** J2: registering from the login screen, its local checks in order and the server's refusal. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerStoresSessionLogsInToImAndOpensProfileEditor() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.llRegister.performClick();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, started(login)).setup().get();
        String phone = "13800080001";
        reg.binding.edTel.setText(phone);
        reg.binding.tvYzm.performClick();
        waitFor(() -> !reg.binding.tvYzm.isEnabled());
        reg.binding.edYzm.setText(smsCode(phone));
        reg.binding.edPwd.setText("abc12345");
        reg.binding.edPwdAgain.setText("abc12345");
        reg.binding.cbUser.performClick();
        reg.binding.btnRegister.performClick();
        waitToast("注册成功");

        MMKV mmkv = MMKV.defaultMMKV();
        String token = mmkv.getString("token", "");
        String id = mmkv.getString("id", "");
        assertEquals(phone, mmkv.getString("tel", ""));
        assertEquals(token, reg.getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", ""));
        assertEquals(2, api("Obtain/is_login", null, "token", token).get("data").getAsInt());
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
        Intent next = started(reg);
        assertEquals(UpdateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void checksRunInOrderAndServerRefusalIsShown() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("id", ""))
                .setup().get();
        reg.binding.btnRegister.performClick();
        assertEquals("请输入手机号", lastToast());
        reg.binding.edTel.setText("1380008");
        reg.binding.tvYzm.performClick();
        assertEquals("请输入合法手机号", lastToast());
        reg.binding.btnRegister.performClick();
        assertEquals("请输入合法手机号", lastToast());
        reg.binding.edTel.setText("13800080002");
        reg.binding.btnRegister.performClick();
        assertEquals("请输入验证码", lastToast());
        reg.binding.edYzm.setText("000000");
        reg.binding.btnRegister.performClick();
        assertEquals("请输入密码", lastToast());
        reg.binding.edPwd.setText("abcdefgh");
        reg.binding.btnRegister.performClick();
        assertEquals("密码8~16位数字和字母组成", lastToast());
        reg.binding.edPwd.setText("abc12345");
        reg.binding.btnRegister.performClick();
        assertEquals("请输入密码", lastToast());
        reg.binding.edPwdAgain.setText("abc1234");
        reg.binding.btnRegister.performClick();
        assertEquals("两次输入密码不一致", lastToast());
        reg.binding.edPwdAgain.setText("abc12345");
        reg.binding.btnRegister.performClick();
        assertEquals("请先同意协议", lastToast());

        reg.binding.cbUser.performClick();
        reg.binding.btnRegister.performClick();
        waitToast("验证码错误");
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
    }
}
