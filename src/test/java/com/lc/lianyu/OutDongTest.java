/*
 * Robolectric tests of OutDongActivity publishing a post. chooseTopic builds TopicSelectActivity
 * from the recorded intent and feeds its result back, add opens the grid's last cell and picks
 * photos or video through Harness.pick, and latest reads my newest post from the server. Together
 * they check text with topics, the six-photo limit, a video replacing photos, cancelling the
 * picker, and the failures for login, empty text and an empty file.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.answerPermissions;
import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.galleryReady;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.mediaFile;
import static com.lc.lianyu.Harness.open;
import static com.lc.lianyu.Harness.pick;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.uploaded;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;

/** J15: publishing a post with text, topics and up to six photos or one video. */
public class OutDongTest extends AppTestBase {

    @Test
    public void publishTextTopicsAndPhotos() throws Exception {
        String token = loginAs("13800100081").get("token").getAsString();
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        out.binding.edContent.setText("周末爬山");
        chooseTopic(out, "#旅行");
        chooseTopic(out, "#摄影");
        // Each chosen topic is appended as "#name " with a trailing space. The server stores the
        // content trimmed and keeps the topics as a separate list.
        assertEquals("周末爬山#旅行 #摄影 ", out.binding.edContent.getText().toString());

        add(out, "图片");
        pick(mediaFile("a.jpg", 3000), mediaFile("b.jpg", 4000));
        // Two photos plus the trailing add slot make 3 cells.
        assertEquals(3, out.binding.rv.getChildCount());
        tap("发布");
        waitToast("发布成功");
        assertTrue(out.isFinishing());

        JsonObject post = latest(token);
        // Type 2 marks a photo post; the video test below expects type 3.
        assertEquals(2, post.get("type").getAsInt());
        assertEquals("周末爬山#旅行 #摄影", post.get("c_content").getAsString());
        assertEquals("[\"旅行\",\"摄影\"]", post.get("c_talk_list").toString());
        JsonArray imgs = post.getAsJsonArray("c_imgs_list");
        assertEquals(2, imgs.size());
        // The file sizes 3000 and 4000 add up to 7000, so the check holds whichever order the
        // uploads finished in.
        assertEquals("uploaded in either order", 7000, uploaded(imgs.get(0).getAsString()).length + uploaded(imgs.get(1).getAsString()).length);
    }

    @Test
    public void aVideoReplacesPhotosAndCancellingKeepsThem() throws Exception {
        String token = loginAs("13800100082").get("token").getAsString();
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        out.binding.edContent.setText("小视频");
        add(out, "图片");
        File[] seven = new File[7];
        for (int i = 0; i < seven.length; i++) {
            seven[i] = mediaFile("c" + i + ".jpg", 3000);
        }
        pick(seven);
        // Seven are picked but only six kept, and at six the add slot disappears. A further pick
        // still leaves six cells.
        assertEquals("six photos and no add slot", 6, out.binding.rv.getChildCount());
        add(out, "图片");
        pick(mediaFile("c.jpg", 3000));
        assertEquals(6, out.binding.rv.getChildCount());
        add(out, "视频");
        // Choosing video requests READ_MEDIA_VIDEO. The permission is granted and the picker then
        // cancelled, which must leave the six photos in place.
        assertTrue(Arrays.asList(shadowOf(out).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_VIDEO));
        answerPermissions(out, true);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        settle();
        assertEquals(6, out.binding.rv.getChildCount());

        add(out, "视频");
        pick(mediaFile("d.mp4", 5000));
        // The picked video replaces all six photos with a single cell that shows the play icon.
        assertEquals(1, out.binding.rv.getChildCount());
        assertEquals(View.VISIBLE, out.binding.rv.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        tap("发布");
        waitToast("发布成功");
        JsonObject post = latest(token);
        assertEquals(3, post.get("type").getAsInt());
        assertTrue(post.get("c_video").getAsString().endsWith(".mp4"));
        assertEquals(0, post.getAsJsonArray("c_imgs_list").size());
    }

    @Test
    public void publishingNeedsLoginTextAndUploadableFiles() throws Exception {
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.binding.tab, "动态");
        settle();
        // With no one logged in, both the publish button and the out_iv icon on the dynamics tab
        // open login.
        tap("发布");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(find(R.id.out_iv));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800100083");
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        tap("发布");
        // Publishing with empty text only shows the prompt toast.
        waitToast("分享你的新鲜事~");
        out.binding.edContent.setText("空文件");
        add(out, "图片");
        // A zero-byte file makes the upload fail and the screen stays open. After that photo is
        // deleted, the text-only post goes through.
        pick(mediaFile("e.jpg", 0));
        tap("发布");
        waitToast("上传失败：请选择要上传的文件");
        assertFalse(out.isFinishing());
        tap(out.binding.rv.getChildAt(0), "删除");
        settle();
        tap("发布");
        waitToast("发布成功");
    }


    /** Opens the topic list from the post screen, checks one topic and brings the choice back. */
    private static void chooseTopic(OutDongActivity out, String topic) {
        tap("#选择话题");
        Intent request = shadowOf(out).getNextStartedActivity();
        TopicSelectActivity select = Robolectric.buildActivity(TopicSelectActivity.class, request).setup().get();
        waitFor(() -> select.binding.flex.getChildCount() > 0);
        // Every chip is scanned, and any whose tv_topic text matches is tapped.
        for (int i = 0; i < select.binding.flex.getChildCount(); i++) {
            View chip = select.binding.flex.getChildAt(i);
            if (((TextView) chip.findViewById(R.id.tv_topic)).getText().toString().equals(topic)) {
                tap(chip, topic);
            }
        }
        tap("确定");
        // The select screen's result intent is handed back as an OK result for the original
        // request, since Robolectric does not pass results between activities built by hand.
        shadowOf(out).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** Taps the grid's add slot, agrees to the storage notice and picks photos or video. */
    private static void add(OutDongActivity out, String kind) throws Exception {
        galleryReady();
        // The last grid cell is the add slot while fewer than six photos are shown.
        click(out.binding.rv.getChildAt(out.binding.rv.getChildCount() - 1).findViewById(R.id.iv_img));
        // Confirms the storage notice before the photo or video choice is tapped.
        tap("确定");
        tap(kind);
        settle();
    }

    private static JsonObject latest(String token) {
        // Index 0 of the server's post list is taken as the newest post.
        return api("my/my_community", token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
