/*
 * Covers the home tab's greet-all popup and its voice and video teasers. Two women get profiles
 * and a man logs in; the count in the toast is read from the server's list first, because the
 * server lives for the whole JVM and earlier tests' users may be listed too. The first test checks
 * that one greeted user got the greeting notice and that each teaser dialog shows its own image;
 * the second checks that greeting while logged out is refused and the popup stays. home stores the
 * "agree" key and builds MainActivity.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.profile;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * J12: greeting the listed members at once from the home tab, and the voice and video teasers.
 */
public class GreetVipTest extends AppTestBase {

    @Test
    public void greetAllReachesTheListedMembersAndTeasersShowTheirArt() {
        JsonObject her = profile(signUp("13800092001"), 2, "i9招呼甲");
        profile(signUp("13800092002"), 2, "i9招呼乙");
        String me = profile(loginAs("13800092000"), 1, "i9阿明").get("token").getAsString();
        // The expected number of greeted users, read before the tap so the toast text can be built
        // from it.
        int listed = api("index/all_tips", me).getAsJsonArray("data").size();
        home();

        click(find(R.id.iv_hello));
        settle();
        assertTrue(screen().contains("i9招呼甲") && screen().contains("i9招呼乙"));
        tap("一键打招呼");
        waitToast("已向" + listed + "位用户打招呼");
        settle();
        // After greeting, the button is gone from every window.
        assertFalse(screen().contains("一键打招呼"));
        // The first entry of her first message page, fetched with her own token.
        String notice = api("Message/message_list", her.get("token").getAsString(), "page", "1", "limit", "10")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("m_msg").getAsString();
        assertEquals("i9阿明向你打招呼：你好，很高兴认识你～", notice);

        tap("视频匹配");
        settle();
        // getCreatedFromResId tells which resource the dialog's drawable was loaded from.
        assertEquals(R.mipmap.dialog_video, shadowOf(((ImageView) find(R.id.dialog_bg)).getDrawable()).getCreatedFromResId());
        tap("✕");
        settle();
        tap("语音匹配");
        settle();
        assertEquals(R.mipmap.dialog_sound, shadowOf(((ImageView) find(R.id.dialog_bg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void greetingWhileLoggedOutIsRefusedAndTheListStays() {
        profile(signUp("13800092101"), 2, "i9招呼丙");
        home();
        click(find(R.id.iv_hello));
        settle();
        // Clears earlier toasts so showedToast can only match one raised by this tap.
        ShadowToast.reset();
        tap("一键打招呼");
        waitToast("请先登录");
        assertTrue(screen().contains("i9招呼丙"));
    }

    private static void home() {
        // Sets the "agree" key before MainActivity is built, so the activity starts with it
        // already stored.
        MMKV.defaultMMKV().encode("agree", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }
}
