/*
 * Robolectric tests of the My tab (MyFragment inside MainActivity) logged in and out, the gift
 * records screen, and a start without network. openMyTab skips the agreement, opens the tab and
 * clears recorded intents, so each tap's next started activity is the one that tap caused. ENTRIES
 * and SCREENS are parallel arrays walked by index: each label tapped must open the screen at the
 * same index. Harness.server switches customer service between online mode "2" and phone mode "1";
 * the test that changes it restores "2" in finally.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lc.lianyu.api.GiftGetListApi;
import com.lc.lianyu.fragment.MyFragment;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J20 the My page logged out and in, its entries behind login and customer service; J28 gift records. */
public class MyPageTest extends AppTestBase {

    /** Entry labels; null is the header (rl_info), tapped by the name it shows. */
    private static final String[] ENTRIES = {"我的余额", "我的金币", "礼物记录", "我的动态", "分销中心", "黑名单", "意见反馈",
            "关于我们", "修改密码", "编辑资料", null, "立即升级", "系统设置"};
    /**
     * Same length and order as ENTRIES; the null header entry and "编辑资料" both open
     * UpdateInfoActivity.
     */
    private static final Class<?>[] SCREENS = {MyBalanceActivity.class, MyCoinActivity.class, MyGiftActivity.class,
            MyDongListActivity.class, FXCenterActivity.class, BlackListActivity.class, FeedbackActivity.class,
            AboutUsActivity.class, ModifyPwdActivity.class, UpdateInfoActivity.class, UpdateInfoActivity.class,
            VipActivity.class, SystemSettingActivity.class};


    @Test
    public void loggedInMemberSeesSummaryEntriesAndCustomerService() {
        String token = loginAs("13800120001").get("token").getAsString();
        api("my/information_improvement", token, "sex", "1", "birthday", "1995-3-7", "height", "170",
                "education", "4", "home", "杭州");
        MainActivity main = openMyTab();
        MyFragment my = myFragment(main);
        // The name loads asynchronously. It is expected as "用户" plus the phone number's last four
        // digits, 0001 for 13800120001.
        waitFor(() -> my.binding.tvName.getText().toString().equals("用户0001"));
        assertEquals("手机号：13800120001", my.binding.tvTel.getText().toString());
        assertEquals("0.00", my.binding.tvMoney.getText().toString());
        assertEquals("会员升级有特权", my.binding.tvVipContent.getText().toString());
        assertEquals("立即升级", my.binding.btnVip.getText().toString());
        assertEquals(View.VISIBLE, my.binding.llSex.getVisibility());

        for (int i = 0; i < ENTRIES.length; i++) {
            // A null entry taps the header by whatever name it currently shows.
            tap(ENTRIES[i] == null ? my.binding.tvName.getText().toString() : ENTRIES[i]);
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The server's online mode ("2") shows the online service and hides the phone row with its number.
        assertEquals(View.GONE, my.binding.llKefu.getVisibility());
        assertEquals("400-800-0000", my.binding.tvKefu.getText().toString());

        tap("在线客服");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("chatId"));
    }

    @Test
    public void phoneModeRowDialsTheServersNumber() {
        // Phone mode is set before the tab opens so the page reads it. The finally block restores
        // online mode even when an assert fails, since other tests expect mode "2".
        Harness.server.onlineSwitch("1");
        try {
            loginAs("13800120005");
            MainActivity main = openMyTab();
            waitFor(() -> myFragment(main).binding.llKefu.getVisibility() == View.VISIBLE);
            tap("客服电话");
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:400-800-0000", dial.getDataString());
        } finally {
            Harness.server.onlineSwitch("2");
        }
    }

    @Test
    public void loggedOutPageAsksToLogInForEveryEntry() {
        MainActivity main = openMyTab();
        MyFragment my = myFragment(main);
        assertEquals("请登录", my.binding.tvName.getText().toString());
        assertEquals("no distribution entry logged out", View.GONE, my.binding.tvFx.getVisibility());
        // Here null stands for the phone-number text, clicked directly because it has no fixed
        // label. The distribution entry is skipped in both lists because it is hidden when logged
        // out.
        String[] more = {"客服电话", "在线客服", null, "退出登录", "注销账号"};
        for (String[] labels : new String[][]{ENTRIES, more}) {
            for (String label : labels) {
                if ("分销中心".equals(label)) {
                    continue;
                }
                // labels == more compares identity, so the header's null in ENTRIES still goes
                // through the name tap.
                if (label == null && labels == more) {
                    click(my.binding.tvKefu);
                } else {
                    tap(label == null ? my.binding.tvName.getText().toString() : label);
                }
                assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void giftRecordsListReceivedAndSentGifts() {
        JsonObject me = loginAs("13800120002");
        JsonObject friend = signUp("13800120003");
        api("my/give_gift", friend.get("token").getAsString(), "give", me.get("m_id").getAsString(), "g_id", "2");
        api("my/give_gift", me.get("token").getAsString(), "give", friend.get("m_id").getAsString(), "g_id", "1");
        MyGiftActivity a = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        waitFor(() -> screen().contains("棒棒糖"));
        // Each row reads coin value, giver and gift name: gift id 2 came in at 20 coins and gift
        // id 1 went out at 10 coins.
        assertEquals(Arrays.asList("20金币", "用户0003赠送", "棒棒糖"), Harness.texts(a.binding.rv));
        tap("送出的礼物");
        waitFor(() -> screen().contains("玫瑰"));
        assertEquals(Arrays.asList("10金币", "赠送给用户0003", "玫瑰"), Harness.texts(a.binding.rv));

        // Back and forth at once while the received list answers slowly: its late reply stays off this tab.
        Harness.slow(api -> api instanceof GiftGetListApi, 1000);
        tap("收到的礼物");
        tap("送出的礼物");
        settle();
        assertEquals(Arrays.asList("10金币", "赠送给用户0003", "玫瑰"), Harness.texts(a.binding.rv));
    }

    @Test
    public void networkOutageKeepsTheSession() {
        String token = loginAs("13800200001").get("token").getAsString();
        // The tab opens while offline; the failed requests must leave the stored token in place
        // rather than clear it as an invalid token.
        Harness.network(false);
        MainActivity main = openMyTab();
        Harness.network(true);
        assertEquals(token, MMKV.defaultMMKV().getString("token", ""));
        tap("礼物记录");
        assertEquals(MyGiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static MainActivity openMyTab() {
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap("我的");
        settle();
        // Drops intents started during setup so callers read only those their own taps cause.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static MyFragment myFragment(MainActivity main) {
        // findFirst().get() throws when no MyFragment is attached, failing the test.
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }
}
