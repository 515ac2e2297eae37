/*
 * Robolectric tests that build MainActivity and check it through its binding, the MMKV store, the
 * "data" SharedPreferences, the IM SDK singleton and the intents its shadow records. Each test
 * drives the screen with the Harness helpers. The first launch stores "agree" as "1" after the
 * prompt is accepted and skips the prompt once that value is present. Tab taps move the view
 * pager, and a rejected stored token is wiped from both stores before login opens. Unread IM
 * messages set the btnNum badge, and a second back press sends a home intent.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.imLogin;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the launcher with the first-run agreement, the four tabs, the session check on resume, the
 * update check, the unread badge and leaving with back twice.
 */
public class MainActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksAgreementThenTabsSwitchPages() {
        // No "agree" value is written beforehand, so this launch must show the agreement prompt.
        // Tapping agree has to persist "1" under "agree", the same key later tests write directly
        // to skip the prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertTrue(screen().contains("欢迎使用！请阅读并同意以下协议"));
        tap("同意");
        assertEquals("1", MMKV.defaultMMKV().getString("agree", ""));

        // Tabs map to pager pages: the fourth tab lands on index 3 and the second on index 1, so
        // reordering tabs or pages breaks these asserts.
        tap(main.binding.tab, "我的");
        settle();
        assertEquals(3, main.binding.viewpager.getCurrentItem());
        tap(main.binding.tab, "动态");
        settle();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        // Looks for the update dialog's button label to prove no update dialog was shown.
        assertFalse("no newer version, no update dialog", screen().contains("退出"));

        // A second activity built after agreeing reads the stored flag and must not prompt again.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertFalse(screen().contains("欢迎使用！请阅读并同意以下协议"));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap("不同意");
        assertTrue(main.isFinishing());
    }

    @Test
    public void invalidTokenIsClearedAndLoginOpens() {
        // The stale token goes into both MMKV and the "data" preferences, so the asserts below
        // prove the activity clears both and not only one.
        MMKV.defaultMMKV().encode("token", "expired");
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("token", "expired").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitToast("登录已失效，请重新登录");
        assertEquals("", MMKV.defaultMMKV().getString("token", ""));
        assertEquals("", main.getSharedPreferences("data", 0).getString("token", ""));
        // getNextStartedActivity yields the intent the activity started, so this checks that login
        // was opened after the token was cleared.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void validTokenLogsInToImAndBadgeShowsUnread() {
        // The m_id from the login response becomes the IM recipient below and the user IM is
        // expected to end up logged in as.
        String me = loginAs("13900000101").get("m_id").getAsString();
        // IM is logged in as "10000" only to send three messages to me. The activity must then
        // switch the IM login back to me, which the last assert of this block checks.
        imLogin("10000");
        for (int i = 0; i < 3; i++) {
            V2TIMManager.getInstance().sendC2CMessage(V2TIMMessage.createTextMessage("hi " + i), me);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge fills in asynchronously, so the test polls until it is visible and then
        // expects "3", one per message sent.
        waitFor(() -> main.binding.btnNum.getVisibility() == View.VISIBLE);
        assertEquals("3", main.binding.btnNum.getText().toString());
        assertEquals(me, V2TIMManager.getInstance().getLoginUser());

        // Marking the sender's messages read and then posting an EventIm makes the activity
        // recount; with zero unread the badge goes GONE.
        V2TIMManager.getInstance().markC2CMessageAsRead("10000");
        main.onEvent(new com.lc.lianyu.bean.EventIm());
        waitFor(() -> main.binding.btnNum.getVisibility() == View.GONE);
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The first press only shows the toast. Clearing the recorded intents afterwards ensures
        // the intent read next comes from the second press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitToast("再按一次退出APP");
        shadowOf(main).clearNextStartedActivities();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
