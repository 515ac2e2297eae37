package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lc.lianyu.fragment.MyFragment;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J20 the My page logged out and in, its entries behind login and customer service; J28 gift records. */
public class MyPageTest extends AppTestBase {

    private static final int[] ENTRIES = {R.id.ll_balance, R.id.tv_coin, R.id.tv_gift, R.id.tv_dong, R.id.tv_fx,
            R.id.tv_black, R.id.tv_feedback, R.id.tv_about, R.id.tv_pwd, R.id.btn_info, R.id.rl_info, R.id.btn_vip,
            R.id.tv_setting};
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
        waitFor(() -> my.binding.tvName.getText().toString().equals("用户0001"));
        assertEquals("手机号：13800120001", my.binding.tvTel.getText().toString());
        assertEquals("0.00", my.binding.tvMoney.getText().toString());
        assertEquals("会员升级有特权", my.binding.tvVipContent.getText().toString());
        assertEquals("立即升级", my.binding.btnVip.getText().toString());
        assertEquals(View.VISIBLE, my.binding.llSex.getVisibility());

        for (int i = 0; i < ENTRIES.length; i++) {
            my.binding.getRoot().findViewById(ENTRIES[i]).performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        my.binding.tvKefu.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
        my.binding.llKefu.performClick();
        assertEquals("tel:400-800-0000", shadowOf(main).getNextStartedActivity().getDataString());

        my.binding.llKefuIm.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("chatId"));
    }

    @Test
    public void loggedOutPageAsksToLogInForEveryEntry() {
        MainActivity main = openMyTab();
        MyFragment my = myFragment(main);
        assertEquals("请登录", my.binding.tvName.getText().toString());
        int[] more = {R.id.ll_kefu, R.id.ll_kefu_im, R.id.tv_kefu, R.id.tv_exit, R.id.tv_off};
        for (int[] ids : new int[][]{ENTRIES, more}) {
            for (int id : ids) {
                my.binding.getRoot().findViewById(id).performClick();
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
        assertEquals(Arrays.asList("20金币", "用户0003赠送", "棒棒糖"), Harness.texts(a.binding.rv));
        a.binding.ll2.performClick();
        waitFor(() -> screen().contains("玫瑰"));
        assertEquals(Arrays.asList("10金币", "赠送给用户0003", "玫瑰"), Harness.texts(a.binding.rv));
    }

    private static MainActivity openMyTab() {
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_my).performClick();
        settle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static MyFragment myFragment(MainActivity main) {
        return (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
    }
}
