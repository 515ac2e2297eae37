/*
 * Robolectric tests of MyDongListActivity in the modes picked by its "id" and "talk" extras. With
 * both empty it lists my own posts under "我的动态" with delete buttons. A member id lists that
 * member's posts, and a topic lists posts on that topic, both titled "更多动态". Posts are created
 * through the API first, and results are checked on the list rows and against the server.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.open;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static com.lc.lianyu.Harness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J16: my posts (with delete), a member's posts and a topic's posts. */
@Config(qualifiers = "h3000dp")
public class MyDongListTest extends AppTestBase {

    @Test
    public void myPostsShowVideoAndCanBeDeleted() {
        String me = loginAs("13800100091").get("token").getAsString();
        api("Community/release", me, "content", "我的文字动态");
        // The video path is relative; the row is expected to show it joined to the server's base
        // address.
        api("Community/release", me, "content", "我的视频动态", "c_video", "/uploads/mine.mp4");
        MyDongListActivity list = open(MyDongListActivity.class, "id", "", "talk", "");
        assertEquals("我的动态", list.binding.titleBar.getTitleView().getText().toString());
        waitFor(() -> list.binding.rv.getChildCount() == 2);
        assertTrue(texts(list.binding.rv.getChildAt(0)).contains("http://app.example/uploads/mine.mp4"));
        // Tapping a row opens the post's detail screen.
        click(list.binding.rv.getChildAt(0));
        assertEquals(DongDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Deleting goes through a confirmation dialog. Afterwards both the adapter count and the
        // server's total drop from 2 to 1.
        tap(list.binding.rv.getChildAt(1), "删除");
        tap("确定");
        waitToast("删除成功");
        assertEquals(1, list.binding.rv.getAdapter().getItemCount());
        assertEquals(1, api("my/my_community", me).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void memberAndTopicListsShowOnlyTheirPosts() {
        JsonObject f = signUp("13800100092");
        api("Community/release", f.get("token").getAsString(), "content", "读书笔记 #读书", "talk", "读书");
        api("Community/release", f.get("token").getAsString(), "content", "随便说说");
        api("Community/release", signUp("13800100093").get("token").getAsString(), "content", "不是他的 #读书 好书", "talk", "读书");
        // A fourth member logs in, so the listed posts belong to someone else: rows must offer
        // report and hide delete.
        loginAs("13800100094");

        MyDongListActivity member = open(MyDongListActivity.class, "id", f.get("m_id").getAsString(), "talk", "");
        assertEquals("更多动态", member.binding.titleBar.getTitleView().getText().toString());
        waitFor(() -> member.binding.rv.getChildCount() == 2);
        assertTrue(texts(member.binding.rv).contains("随便说说"));
        assertEquals(View.VISIBLE, member.binding.rv.getChildAt(0).findViewById(R.id.btn_report).getVisibility());
        assertEquals(View.GONE, member.binding.rv.getChildAt(0).findViewById(R.id.btn_del).getVisibility());

        MyDongListActivity topic = open(MyDongListActivity.class, "id", "", "talk", "读书");
        assertEquals("更多动态", topic.binding.titleBar.getTitleView().getText().toString());
        // At least two rows are expected, because the topic list holds posts from both authors who
        // used the topic.
        waitFor(() -> topic.binding.rv.getChildCount() >= 2);
        Spanned other = (Spanned) withText("不是他的 #读书 好书").getText();
        // Characters 5 to 8 of "不是他的 #读书 好书" are the "#读书" tag, which must carry exactly one
        // colour span.
        assertEquals("topic coloured", 1, other.getSpans(5, 8, ForegroundColorSpan.class).length);
        // The same author's post without the topic must be absent from the topic list.
        assertTrue(!texts(topic.binding.rv).contains("随便说说"));
    }

}
