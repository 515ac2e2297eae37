/*
 * Tests the feed tab of the main screen and the reminder list. Posts, follows and comments are
 * made through the API; openFeed then starts MainActivity, taps the "动态" tab, finds the
 * SecondFragment and waits for its first rows and its start-up requests. The checks cover the all
 * and followed tags, images and video, topic spans, paging and reloading on resume, delete versus
 * report, the reminder bell and its list with one page loading at a time, and the switch to posts
 * by the other sex after logging in through the login screen. Started activities are read through
 * next from the fragment's host activity.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.clickSpan;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.publish;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.lc.lianyu.fragment.SecondFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.time.Duration;

/** J13: the feed tab (all or followed posts, media, paging, delete and report) and the notices. */
@Config(qualifiers = "h3000dp")
public class FeedTest extends AppTestBase {

    @Test
    public void feedShowsAllOrFollowedPostsWithImagesVideoAndTopics() throws Exception {
        JsonObject b = signUp("13800100011");
        publish(b.get("token").getAsString(), "content", "看海去 #旅行 真美", "talk", "旅行", "imgs", "/uploads/a.jpg,/uploads/b.jpg");
        publish(signUp("13800100012").get("token").getAsString(), "content", "我的视频", "c_video", "/uploads/v.mp4");
        api("my/follow", loginAs("13800100013").get("token").getAsString(), "m_id", b.get("m_id").getAsString());
        SecondFragment feed = openFeed(Robolectric.buildActivity(MainActivity.class));
        RecyclerView rv = feed.binding.rv;

        // The newest post comes first: the video post is child 0, and its row shows the uploaded
        // path made into the full address written in this check.
        assertTrue(texts(rv.getChildAt(0)).containsAll(java.util.Arrays.asList("我的视频", "http://app.example/uploads/v.mp4")));
        View images = rv.getChildAt(1);
        RecyclerView grid = images.findViewById(R.id.crv);
        assertEquals(2, grid.getChildCount());
        // The image post lays out both images in its grid and keeps its video player hidden.
        assertEquals(View.GONE, images.findViewById(R.id.videoPlayer).getVisibility());
        Harness.galleryReady();
        click(grid.getChildAt(1));
        // Tapping an image opens a viewer from the com.luck.picture package.
        assertTrue("image viewer", next(feed).getComponent().getClassName().startsWith("com.luck.picture"));
        clickSpan(images.findViewById(R.id.tv_content), "#旅行");
        assertEquals("旅行", next(feed).getStringExtra("talk"));
        // A tap on the row itself, outside the images and spans, opens the post's detail screen.
        click(images);
        assertEquals(DongDetailActivity.class.getName(), next(feed).getComponent().getClassName());

        // The "关注" tag lists only posts by followed members, here just the one with the topic.
        tap(feed.binding.tagRv, "关注");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("看海去 #旅行 真美"));
    }

    @Test
    public void followedFeedPagesAndSwitchingTagsLoadsMoreAgain() {
        JsonObject b = signUp("13800100021");
        for (int i = 1; i <= 11; i++) {
            publish(b.get("token").getAsString(), "content", "第" + i + "条");
        }
        api("my/follow", loginAs("13800100022").get("token").getAsString(), "m_id", b.get("m_id").getAsString());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        SecondFragment feed = openFeed(main);
        RecyclerView.Adapter<?> posts = feed.binding.rv.getAdapter();
        tap(feed.binding.tagRv, "关注");
        // Ten posts were also on screen before the tag switch, so waiting for 10 alone could pass
        // before the followed list arrives.
        settle(); // the feed before showed ten posts too
        waitFor(() -> posts.getItemCount() == 10);
        // Eleven followed posts fill a page of 10; one pull adds the eleventh and a second pull
        // adds nothing.
        pull(feed.binding.refresh, true);
        waitFor(() -> posts.getItemCount() == 11);
        pull(feed.binding.refresh, true);
        assertEquals(11, posts.getItemCount());
        // Pausing and resuming the main screen reloads from page 1, and paging must then work
        // again from there.
        main.pause().resume();
        settle();
        assertEquals("coming back reloads from page 1", 10, posts.getItemCount());
        pull(feed.binding.refresh, true);
        waitFor(() -> posts.getItemCount() == 11);

        // Switching back to "动态" also starts from page 1, and load-more still works after the tags
        // have been switched.
        tap(feed.binding.tagRv, "动态");
        waitFor(() -> posts.getItemCount() == 10);
        pull(feed.binding.refresh, true);
        waitFor(() -> posts.getItemCount() > 10);
    }

    @Test
    public void ownPostsAreDeletableAndOthersReportable() {
        String me = loginAs("13800100031").get("token").getAsString();
        publish(me, "content", "要删除的动态");
        String others = publish(signUp("13800100032").get("token").getAsString(), "content", "别人的动态");
        SecondFragment feed = openFeed(Robolectric.buildActivity(MainActivity.class));
        RecyclerView rv = feed.binding.rv;
        // Child 0 is the other member's newer post: no delete button, but a report button.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.btn_del).getVisibility());
        tap(rv.getChildAt(0), "举报");
        Intent report = next(feed);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(others, report.getStringExtra("id"));
        // The report screen gets the post's id and the type "1".
        assertEquals("1", report.getStringExtra("type"));

        // Child 1 is this user's own post: no report button, but a delete button.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.btn_report).getVisibility());
        tap(rv.getChildAt(1), "删除");
        tap("确定");
        waitToast("删除成功");
        assertFalse(texts(rv).contains("要删除的动态"));
        // The deletion reached the server: the user's own post list is empty.
        assertEquals(0, api("my/my_community", me).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void bellCountsNewRemindersAndTheListOpensThePost() throws Exception {
        String post = publish(loginAs("13800100041").get("token").getAsString(), "content", "求评论");
        String e = signUp("13800100042").get("token").getAsString();
        api("Community/comment", e, "c_id", post, "cm_content", "沙发");
        api("Community/comment", e, "c_id", post, "cm_content", "板凳");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        SecondFragment feed = openFeed(main);
        // The two comments on this user's post show as "2" on the bell's badge.
        waitFor(() -> feed.binding.btnNum.getText().toString().equals("2"));

        click(feed.binding.ivRing);
        DongNoticeActivity notices = Robolectric.buildActivity(DongNoticeActivity.class, next(feed)).setup().get();
        waitFor(() -> notices.binding.rv.getChildCount() == 2);
        // Reminders are listed newest first, so child 0 holds "板凳".
        assertTrue(texts(notices.binding.rv.getChildAt(0)).contains("评论了你的动态：板凳"));
        click(notices.binding.rv.getChildAt(1));
        assertEquals(post, shadowOf(notices).getNextStartedActivity().getStringExtra("id"));
        // The notice icon on a post row opens the same reminder list.
        click(feed.binding.rv.getChildAt(0).findViewById(R.id.iv_notice));
        assertEquals(DongNoticeActivity.class.getName(), next(feed).getComponent().getClassName());

        // After the list has been opened, resuming the main screen must hide the badge.
        main.pause().resume();
        waitFor(() -> feed.binding.btnNum.getVisibility() == View.GONE);

        for (int i = 1; i <= 10; i++) {
            api("Community/comment", e, "c_id", post, "cm_content", i + "楼");
        }
        // There are now 12 reminders (2 + 10); the first page holds 10.
        DongNoticeActivity more = Harness.open(DongNoticeActivity.class, "id", "");
        assertEquals(10, more.binding.rv.getAdapter().getItemCount());
        // The socket is bound but never accepts, so a request to it gets no reply and the
        // load-more stays pending; a second load-more attempt must be refused while it runs.
        try (ServerSocket silent = new ServerSocket(0)) { // a network that does not answer yet
            EasyConfig.getInstance().setServer("http://127.0.0.1:" + silent.getLocalPort() + "/api/");
            assertTrue(more.binding.fresh.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse("one page at a time", more.binding.fresh.autoLoadMore());
        }
        // With the network back on and time for the pending request to fail, a new pull loads the
        // last two reminders, 12 in all.
        Harness.network(true);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the footer closes on the failure
        assertTrue(pull(more.binding.fresh, true));
        waitFor(() -> more.binding.rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void afterLoggingInTheFeedShowsTheOtherSexOnly() {
        // The profile helper is given sex 1 for "他" and 2 for "她"; before any login, the feed
        // shows both posts.
        publish(Harness.profile(signUp("13800100121"), 1, "他").get("token").getAsString(), "content", "他的动态");
        publish(Harness.profile(signUp("13800100122"), 2, "她").get("token").getAsString(), "content", "她的动态");
        SecondFragment feed = openFeed(Robolectric.buildActivity(MainActivity.class));
        assertTrue(texts(feed.binding.rv).containsAll(java.util.Arrays.asList("他的动态", "她的动态")));

        // A member with sex 1 logs in through the login screen, with the checkbox ticked before
        // the login button is clicked.
        Harness.profile(signUp("13800100123"), 1, "我");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.edTel.setText("13800100123");
        login.binding.edPwd.setText("abc12345");
        Harness.click(login.binding.cbUser);
        Harness.click(login.binding.btnLogin);
        settle();
        // Unlike the load-more pulls elsewhere, this pull passes false and reloads the feed, which
        // then holds only the other sex's post.
        pull(feed.binding.refresh, false);
        assertTrue(texts(feed.binding.rv).contains("她的动态"));
        assertFalse(texts(feed.binding.rv).contains("他的动态"));
    }

    /** Opens the app on the feed tab and waits for the first posts and the requests still under way. */
    private static SecondFragment openFeed(ActivityController<MainActivity> main) {
        // The "agree" flag is stored before the activity is built, as in ChatTest's startMain.
        MMKV.defaultMMKV().encode("agree", "1");
        tap(main.setup().get().binding.tab, "动态");
        settle();
        // The feed fragment is found among the main screen's fragments after the tab tap has added
        // it.
        SecondFragment feed = (SecondFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SecondFragment).findFirst().get();
        waitFor(() -> feed.binding.rv.getChildCount() > 0);
        settle(); // creating and resuming the fragment each ask for the feed
        return feed;
    }

    /**
     * Intents are taken from the host activity's shadow, one per call, so each check consumes the
     * activity it inspects.
     */
    private static Intent next(SecondFragment feed) {
        return shadowOf(feed.requireActivity()).getNextStartedActivity();
    }
}
