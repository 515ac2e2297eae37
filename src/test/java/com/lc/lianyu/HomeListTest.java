/*
 * Robolectric tests drive MainActivity's home tab against the server that Harness.api calls: each
 * test first creates members with signUp and profile, then opens the app through home(). The
 * paging test pulls the list until it holds the server's index/index total. The location test
 * changes the MMKV "lng"/"lat" values, the shadow LocationManager's last fix and the granted
 * permissions between three runs of the activity. The banner test picks pages by their b_jump
 * value. The teen-mode test turns the mode on through the API and tells the screen with an
 * EventChildOpen post. All of them share the default MMKV instance, and next() reads the
 * activities each screen started, in the order they started.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.profile;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.lianyu.bean.EventChildOpen;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;
import java.util.List;

/**
 * J7: the home tab's member list with paging, the location it is sorted by, the banners and the
 * teen-mode prompt.
 */
public class HomeListTest extends AppTestBase {

    @Test
    public void membersLoadPageByPageAndRowOpensProfile() {
        // Eleven members get phone suffixes 11 through 21 and names i9页1 to i9页11; newest keeps
        // the m_id of i9页11, the row expected at position 0.
        String newest = "";
        for (int i = 1; i <= 11; i++) {
            newest = profile(signUp("138000911" + (10 + i)), 2, "i9页" + i).get("m_id").getAsString();
        }
        // The token from quiet is reused for the direct index/index call, so the server's total is
        // counted for the same user the app shows.
        String me = quiet(loginAs("13800091100"));
        MainActivity main = home().get();
        RecyclerView rv = find(R.id.rv);
        // At least eleven members exist, but the first page stops at 10 rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        List<String> first = texts(rv.getLayoutManager().findViewByPosition(0));
        // The row's texts must contain the name, the height and the joined line of other profile
        // fields.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("i9页11", "165cm", "本科 | 爬山 | 杭州")));

        // The total is asked for with the same page size the app uses, so the loop knows when
        // every member has loaded.
        int total = api("index/index", me, "page", "1", "limit", "10").getAsJsonObject("data").get("total").getAsInt();
        // Each load-more pull adds at most 10 rows; with a total of 11 and 10 shown, the pull must
        // bring the count to min(11, 20) = 11.
        while (rv.getAdapter().getItemCount() < total) {
            int before = rv.getAdapter().getItemCount();
            pull(find(R.id.pull), true);
            assertEquals(Math.min(total, before + 10), rv.getAdapter().getItemCount());
        }
        // One more pull past the end must add nothing and show the end-of-list footer text.
        pull(find(R.id.pull), true);
        assertEquals(total, rv.getAdapter().getItemCount());
        assertTrue(screen().contains("No More Data"));
        // A refresh pull (false) from the top drops back to just the first page of 10.
        rv.scrollToPosition(0);
        pull(find(R.id.pull), false);
        assertEquals(10, rv.getAdapter().getItemCount());

        // Row 0 is i9页11, so the started profile must carry its m_id as the "id" extra.
        click(rv.getLayoutManager().findViewByPosition(0));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(newest, profile.getStringExtra("id"));
        tap("搜索");
        assertEquals(HomeSearchActivity.class.getName(), next(main));
    }

    @Test
    public void listIsSortedFromTheFixOrTheDefaultPlace() {
        // Each member is placed at its own coordinates; the 太原 pair is the one the app later
        // stores as its default place.
        place(profile(signUp("13800091201"), 2, "i9杭州"), "120.15", "30.28");
        place(profile(signUp("13800091202"), 2, "i9太原"), "113.58762", "37.86236");
        place(profile(signUp("13800091203"), 2, "i9哈尔滨"), "126.63", "45.75");
        // This viewer has no location of its own on the server.
        quiet(loginAs("13800091200"));

        ActivityController<MainActivity> run = home();
        // This is the order of the first list request, made before answerLocation has stored any
        // place.
        assertEquals("i9哈尔滨", firstName());
        // With no last-known fix, granting permission stores the default place, which makes the 太原
        // member nearest.
        answerLocation(run.get(), true);
        assertEquals("no fix: the default place", "37.86236", MMKV.defaultMMKV().getString("lat", ""));
        assertEquals("i9太原", firstName());
        // The activity is torn down so the next home() builds a fresh one that reads the new fix.
        run.pause().stop().destroy();

        // The fix matches the 杭州 member. Permission is still granted from the run above, so the
        // fix is stored (checked below) without answering any prompt.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        run = home();
        assertEquals("120.15", MMKV.defaultMMKV().getString("lng", ""));
        // The start's list request and the one after the fix run at once; a pull asks once more.
        pull(find(R.id.pull), false);
        assertEquals("i9杭州", firstName());
        run.pause().stop().destroy();

        // With both location permissions denied, the app must fall back to the default place even
        // though a fix is set.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        run = home();
        answerLocation(run.get(), false);
        assertEquals("113.58762", MMKV.defaultMMKV().getString("lng", ""));
        assertEquals("i9太原", firstName());
    }

    @Test
    public void bannersJumpToFeedVipBehindLoginAndWebPage() {
        // A member is created so the home list has a row to tap while logged out.
        profile(signUp("13800091301"), 2, "i9横幅");
        JsonArray banners = api("index/banner_list", null).getAsJsonArray("data");
        MainActivity main = home().get();
        Banner<?, ?> banner = find(R.id.banner);
        // Banner index i sits at adapter position i + 1 (as clickBanner also assumes), so position
        // 1 holds the first banner.
        ImageView first = (ImageView) ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        // The picture loads asynchronously, so the test waits until a bitmap drawable is set
        // before reading a pixel.
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals("the server's picture, not an empty bitmap", 255, Color.alpha(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
        // While logged out, a jump-3 banner and a list row both send the user to LoginActivity.
        clickBanner(banners, 3);
        assertEquals(LoginActivity.class.getName(), next(main));
        RecyclerView rv = find(R.id.rv);
        click(rv.getLayoutManager().findViewByPosition(0));
        assertEquals(LoginActivity.class.getName(), next(main));

        loginAs("13800091300");
        // Once logged in, jump 3 opens VipActivity, jump 4 opens WebActivity with the banner's
        // b_other_url, and jump 2 starts no activity but moves the main pager to its second page.
        clickBanner(banners, 3);
        assertEquals(VipActivity.class.getName(), next(main));
        JsonObject web = clickBanner(banners, 4);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(web.get("b_other_url").getAsString(), page.getStringExtra("url"));
        clickBanner(banners, 2);
        assertEquals(1, main.binding.viewpager.getCurrentItem());
    }

    @Test
    public void teenPromptOffersTheModeThenLocksWhenItIsOn() {
        String me = loginAs("13800091400").get("token").getAsString();
        MainActivity main = home().get();
        // Before the mode is on, the prompt offers to turn it on and shows its cancel button.
        assertEquals("开启青少年模式", ((TextView) find(R.id.btn_child)).getText().toString());
        assertEquals(View.VISIBLE, find(R.id.tv_cancel).getVisibility());

        // The password is set first and the same one is sent to switch the mode on; the screen
        // only learns of the change through the EventChildOpen post.
        api("my/setChildrenPass", me, "password", "1234");
        api("my/setChildren", me, "is_children", "1", "password", "1234");
        EventBus.getDefault().post(new EventChildOpen());
        settle();
        // Exactly one text on screen may equal the mode's title.
        assertEquals(1, screen().stream().filter("青少年模式"::equals).count());
        assertEquals("关闭青少年模式", ((TextView) find(R.id.btn_child)).getText().toString());
        assertEquals(View.GONE, find(R.id.tv_cancel).getVisibility());
        // Turning the mode off goes through SetPwdActivity.
        tap("关闭青少年模式");
        assertEquals(SetPwdActivity.class.getName(), next(main));
    }

    /**
     * Each call takes one entry off the shadow's queue of started activities, so calls must follow
     * the order the starts happened; an empty queue gives null and this throws.
     */
    private static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the app on the home tab (agreement already given) and lets the first replies arrive. */
    private static ActivityController<MainActivity> home() {
        // The flag is written before setup because setup runs onCreate, which reads it.
        MMKV.defaultMMKV().encode("agree", "1");
        ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return run;
    }

    /** Turns the teen-mode reminder off for the user and returns the token. */
    private static String quiet(JsonObject user) {
        // The token is returned so the caller can make direct API calls as this user.
        String token = user.get("token").getAsString();
        api("my/set_not_notice_children", token, "is_children_notice", "2");
        return token;
    }

    /** Confirms the location prompt and answers Android's permission request. */
    private static void answerLocation(MainActivity main, boolean grant) {
        // Confirming the app's dialog is what makes it request the permissions; settle lets the
        // request be recorded before it is read.
        tap("确定");
        settle();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (grant) {
            // Granting on the shadow application as well keeps later permission checks consistent
            // with the result passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // 0 and -1 are PackageManager's granted and denied codes; the array has one entry for each
        // of the two location permissions this test expects.
        int answer = grant ? 0 : -1;
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        settle();
    }

    private static void place(JsonObject user, String lng, String lat) {
        api("my/update_location", user.get("token").getAsString(), "lng", lng, "lat", lat);
    }

    private static String firstName() {
        RecyclerView rv = find(R.id.rv);
        // Reads the name view of whichever row is laid out at position 0.
        return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Shows the banner page with the jump kind and taps it; returns that banner. */
    private static JsonObject clickBanner(JsonArray banners, int jump) {
        Banner<?, ?> banner = find(R.id.banner);
        // The first banner whose b_jump matches is used; if none matches, the test fails with an
        // AssertionError.
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).getAsJsonObject().get("b_jump").getAsInt() == jump) {
                // Switching without animation lays out the holder at position i + 1 before it is
                // clicked.
                banner.setCurrentItem(i + 1, false);
                settle();
                click(((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(i + 1)
                        .itemView);
                settle();
                return banners.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no banner " + jump);
    }
}
