/*
 * Robolectric tests log out or delete the account from the "my" tab and from
 * SystemSettingActivity. openMyPage sets up the starting state: a logged-in member with one unread
 * IM message, the main screen on the "my" tab, and the unread badge showing. assertLoggedOut then
 * checks that the token is gone from MMKV and SharedPreferences "data", that IM has no user, that
 * the badge is hidden and that the "my" page asks the user to log in. Each action goes through a
 * confirm dialog.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.lastToast;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lc.lianyu.fragment.MyFragment;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J6: logging out and deleting the account from the "my" page and from settings; the session goes
 * from MMKV, SharedPreferences "data" and IM, and the "my" page shows the logged-out state.
 */
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutFromMyPageClearsSessionAndBadge() {
        MainActivity main = openMyPage("13800080041");
        MyFragment my = PasswordTest.myPage(main);
        tap("退出登录");
        assertTrue(screen().contains("确定要退出登录吗？"));
        // Confirming the dialog's sure button is what logs out; settle lets the follow-up work
        // finish before the checks.
        click(find(R.id.btn_sure));
        settle();
        assertLoggedOut(main);
        // Once logged out, opening system settings leads to LoginActivity instead.
        tap("系统设置");
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void deleteAccountFromMyPage() {
        MainActivity main = openMyPage("13800080042");
        tap("注销账号");
        assertTrue(screen().contains("确定要注销账号吗？"));
        click(find(R.id.btn_sure));
        waitToast("账号已注销");
        settle();
        assertLoggedOut(main);
        // After deletion, the server answers a password login for that phone as not registered.
        assertEquals("该手机号未注册",
                api("login/login", null, "phone", "13800080042", "password", "abc12345").get("message").getAsString());
    }

    @Test
    public void deleteAccountFromSettingsNeedsTheAgreementTick() {
        MainActivity main = openMyPage("13800080043");
        tap("系统设置");
        // The settings screen is built from the intent the main screen started.
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, started(main))
                .setup().get();
        tap("注销账号");
        click(find(R.id.btn_sure));
        // Without the agreement tick, deletion is refused with a toast and nothing is sent.
        assertEquals("请先阅读并同意协议", lastToast());
        click(find(R.id.cb));
        click(find(R.id.btn_sure));
        waitToast("账号已注销");
        settle();
        // A successful deletion also closes the settings screen.
        assertTrue(settings.isFinishing());
        assertLoggedOut(main);
    }

    /** Logs in with one unread message and opens the main screen on the "my" tab. */
    private static MainActivity openMyPage(String phone) {
        String id = loginAs(phone).get("m_id").getAsString();
        MMKV.defaultMMKV().encode("agree", "1");
        V2TIMManager im = V2TIMManager.getInstance();
        im.initSDK(RuntimeEnvironment.getApplication());
        V2TIMCallback ignore = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        // IM is logged in as "10000" only to send this member a message, then as the member, so
        // one unread message exists and the badge shows.
        im.login("10000", ignore);
        im.sendC2CMessage(V2TIMMessage.createTextMessage("hi"), id);
        im.login(id, ignore);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap("我的");
        // The wait ends when IM reports the member and the page shows "用户" plus the phone's last
        // four digits, e.g. 13800080041 gives 用户0041.
        waitFor(() -> id.equals(V2TIMManager.getInstance().getLoginUser())
                && PasswordTest.myPage(main).binding.tvName.getText().toString().equals("用户" + phone.substring(7)));
        assertEquals(View.VISIBLE, main.binding.btnNum.getVisibility());
        return main;
    }

    /** No session is left in MMKV, "data" or IM, the badge is gone and the "my" page says to log in. */
    private static void assertLoggedOut(MainActivity main) {
        SharedPreferences data = main.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Both the MMKV token and the "data" token and id must be empty strings after the session
        // ends.
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertEquals("", data.getString("token", ""));
        assertEquals("", data.getString("id", ""));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals(View.GONE, main.binding.btnNum.getVisibility());
        assertEquals("请登录", PasswordTest.myPage(main).binding.tvName.getText().toString());
    }
}
