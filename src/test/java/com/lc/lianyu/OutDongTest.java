package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.galleryReady;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.mediaFile;
import static com.lc.lianyu.Harness.open;
import static com.lc.lianyu.Harness.pick;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.uploaded;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** J15: publishing a post with text, topics and up to six photos or one video. */
public class OutDongTest extends AppTestBase {

    @Test
    public void publishTextTopicsAndPhotos() throws Exception {
        String token = loginAs("13800100081").get("token").getAsString();
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        out.binding.edContent.setText("周末爬山");
        chooseTopic(out, "#旅行");
        chooseTopic(out, "#摄影");
        assertEquals("周末爬山#旅行 #摄影 ", out.binding.edContent.getText().toString());

        add(out, R.id.tv_pic);
        pick(mediaFile("a.jpg", 3000), mediaFile("b.jpg", 4000));
        assertEquals(3, out.binding.rv.getChildCount());
        out.binding.btnPay.performClick();
        waitToast("发布成功");
        assertTrue(out.isFinishing());

        JsonObject post = latest(token);
        assertEquals(2, post.get("type").getAsInt());
        assertEquals("周末爬山#旅行 #摄影", post.get("c_content").getAsString());
        assertEquals("[\"旅行\",\"摄影\"]", post.get("c_talk_list").toString());
        JsonArray imgs = post.getAsJsonArray("c_imgs_list");
        assertEquals(2, imgs.size());
        assertEquals("uploaded in either order", 7000, uploaded(imgs.get(0).getAsString()).length + uploaded(imgs.get(1).getAsString()).length);
    }

    @Test
    public void aVideoReplacesPhotosAndCancellingKeepsThem() throws Exception {
        String token = loginAs("13800100082").get("token").getAsString();
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        out.binding.edContent.setText("小视频");
        add(out, R.id.tv_pic);
        pick(mediaFile("c.jpg", 3000));
        add(out, R.id.tv_video);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
        settle();
        assertEquals(2, out.binding.rv.getChildCount());

        add(out, R.id.tv_video);
        pick(mediaFile("d.mp4", 5000));
        assertEquals(1, out.binding.rv.getChildCount());
        assertEquals(View.VISIBLE, out.binding.rv.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
        out.binding.btnPay.performClick();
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
        main.findViewById(R.id.menu_two).performClick();
        settle();
        find(R.id.btn_out).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800100083");
        OutDongActivity out = open(OutDongActivity.class, "id", "");
        out.binding.btnPay.performClick();
        waitToast("分享你的新鲜事~");
        out.binding.edContent.setText("空文件");
        add(out, R.id.tv_pic);
        pick(mediaFile("e.jpg", 0));
        out.binding.btnPay.performClick();
        waitToast("上传失败：请选择要上传的文件");
        assertFalse(out.isFinishing());
        out.binding.rv.getChildAt(0).findViewById(R.id.btn_del).performClick();
        settle();
        out.binding.btnPay.performClick();
        waitToast("发布成功");
    }


    /** Opens the topic list from the post screen, checks one topic and brings the choice back. */
    private static void chooseTopic(OutDongActivity out, String topic) {
        out.binding.llTopic.performClick();
        Intent request = shadowOf(out).getNextStartedActivity();
        TopicSelectActivity select = Robolectric.buildActivity(TopicSelectActivity.class, request).setup().get();
        waitFor(() -> select.binding.flex.getChildCount() > 0);
        for (int i = 0; i < select.binding.flex.getChildCount(); i++) {
            View chip = select.binding.flex.getChildAt(i);
            if (((TextView) chip.findViewById(R.id.tv_topic)).getText().toString().equals(topic)) {
                chip.performClick();
            }
        }
        select.binding.btnOk.performClick();
        shadowOf(out).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** Taps the grid's add slot, agrees to the storage notice and picks photos or video. */
    private static void add(OutDongActivity out, int kind) throws Exception {
        galleryReady();
        out.binding.rv.getChildAt(out.binding.rv.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        find(R.id.btn_sure).performClick();
        find(kind).performClick();
        settle();
    }

    private static JsonObject latest(String token) {
        return api("my/my_community", token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }
}
