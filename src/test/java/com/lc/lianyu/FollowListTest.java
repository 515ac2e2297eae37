/*
 * Drives the follow list screen under Robolectric against the stub server. Three users get
 * profiles; the logged-in user follows two of them and is followed by two, so one name is mutual,
 * one is followed only and one is a fan only. The test checks the following tab's row details and
 * unfollow, then the fans tab's buttons and follow-back, then that tapping a row starts the
 * profile screen for that user. follow posts straight to the server with the follower's token, and
 * row searches the list's attached children by title.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.profile;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.Period;

/**
 * J10: the people I follow and my fans, following back, unfollowing and opening a profile.
 */
@Config(qualifiers = "w320dp-h2000dp")
public class FollowListTest extends AppTestBase {

    @Test
    public void bothTabsFollowBackUnfollowAndOpenProfile() {
        JsonObject a = profile(signUp("13800095001"), 2, "i9互粉");
        JsonObject b = profile(signUp("13800095002"), 2, "i9我关注");
        JsonObject c = profile(signUp("13800095003"), 2, "i9粉丝");
        // loginAs must come before the follows, which need this user's token, and before the
        // activity is built, because the screen reads the session it stores.
        JsonObject me = loginAs("13800095000");
        follow(me, a);
        follow(me, b);
        follow(a, me);
        follow(c, me);
        MyFocusListActivity list = Robolectric.buildActivity(MyFocusListActivity.class,
                new Intent().putExtra("id", "")).setup().get();
        // Lets the first list request finish so the rows exist before they are read.
        settle();

        // Whole years since the birthday profile() sends, matching the age the row shows beside
        // the height and home city profile() also set.
        int age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        assertTrue(texts(row(list, "i9我关注")).contains(age + "岁|165cm|杭州"));
        assertEquals(View.VISIBLE, row(list, "i9互粉").findViewById(R.id.btn_cancel).getVisibility());
        tap(row(list, "i9我关注"), "取消关注");
        waitToast("已取消关注");
        settle();
        // Counts attached views, so it equals the list size only while every row fits; the tall
        // screen in @Config keeps them all attached. Only the mutual row is left.
        assertEquals(1, list.binding.rv.getChildCount());
        // Loading more on the one-item list brings nothing, so the footer shows its end text.
        pull(list.binding.fresh, true);
        assertTrue(screen().contains("No More Data"));

        tap("粉丝");
        settle();
        // The indicator alphas swap, marking the second tab as selected.
        assertEquals(0f, list.binding.line1.getAlpha(), 0f);
        assertEquals(1f, list.binding.line2.getAlpha(), 0f);
        assertEquals(View.VISIBLE, row(list, "i9互粉").findViewById(R.id.btn_all).getVisibility());
        assertEquals(View.VISIBLE, row(list, "i9粉丝").findViewById(R.id.btn_focus).getVisibility());
        tap(row(list, "i9粉丝"), "关注");
        waitToast("关注成功");
        settle();
        assertEquals(View.VISIBLE, row(list, "i9粉丝").findViewById(R.id.btn_all).getVisibility());
        // After the follow-back the fan-only row turns into the mutual state.
        assertEquals(View.GONE, row(list, "i9粉丝").findViewById(R.id.btn_focus).getVisibility());

        click(row(list, "i9粉丝"));
        // The start is read from the shadow's intent queue rather than launched.
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(c.get("m_id").getAsString(), profile.getStringExtra("id"));
    }

    private static void follow(JsonObject who, JsonObject whom) {
        api("my/follow", who.get("token").getAsString(), "m_id", whom.get("m_id").getAsString());
    }

    /** The shown row whose title is the name. */
    private static View row(MyFocusListActivity list, String name) {
        ViewGroup rv = list.binding.rv;
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each attached row must have a tv_title TextView; a row scrolled off is not searched
            // and ends in the AssertionError.
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().equals(name)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
