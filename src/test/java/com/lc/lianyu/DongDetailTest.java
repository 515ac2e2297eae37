/*
 * Tests the post detail screen: commenting, replying, deleting one's own comment, the sending
 * gates and paging through comments. Posts and comments by other members are made through the API,
 * then DongDetailActivity is opened and driven through send, which fills the comment box and fires
 * its send action. The counter "共N条评论" is used as the sign that a server round trip has finished.
 * The tall window keeps the rows the tests read by child index laid out.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.clickSpan;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.open;
import static com.lc.lianyu.Harness.publish;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J14: a post with its comments and replies; comment, reply, delete one's own, load more. */
@Config(qualifiers = "h3000dp")
public class DongDetailTest extends AppTestBase {

    @Test
    public void commentReplyAndDeleteOwnComment() {
        String post = publish(signUp("13800100051").get("token").getAsString(), "content", "详情页的动态");
        loginAs("13800100052");
        DongDetailActivity detail = open(DongDetailActivity.class, "id", post);
        // A counter of zero means both the post and its empty comment list have loaded.
        waitFor(() -> detail.binding.tvEvaNum.getText().toString().equals("共0条评论"));
        assertEquals("详情页的动态", detail.binding.dongLl.tvContent.getText().toString());

        send(detail, "第一条评论");
        waitToast("评论成功");
        waitFor(() -> detail.binding.tvEvaNum.getText().toString().equals("共1条评论"));
        RecyclerView rv = detail.binding.rv;
        String nick = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString();
        // Tapping a comment makes the next message a reply to its author, shown in the box's hint;
        // once the reply is sent the hint goes back to "说点什么吧~".
        click(rv.getChildAt(0));
        assertEquals("回复" + nick, detail.binding.edEva.getHint().toString());
        send(detail, "我来回复");
        // The reply shows in the first comment's nested list, prefixed with "回复", the author's
        // nickname and a colon.
        waitFor(() -> ((RecyclerView) rv.getChildAt(0).findViewById(R.id.crv)).getChildCount() == 1);
        TextView reply = rv.getChildAt(0).findViewById(R.id.crv).findViewById(R.id.tv_content);
        assertTrue(reply.getText().toString().startsWith("回复" + nick + "：我来回复"));
        assertEquals("说点什么吧~", detail.binding.edEva.getHint().toString());

        send(detail, "第二条评论");
        waitFor(() -> detail.binding.tvEvaNum.getText().toString().equals("共2条评论"));
        // After the second comment, child 0 is the newest, so its "删除" span removes "第二条评论", and
        // the count drops from 2 to 1.
        clickSpan(rv.getChildAt(0).findViewById(R.id.tv_content), "删除");
        tap("确定");
        waitToast("删除成功");
        waitFor(() -> detail.binding.tvEvaNum.getText().toString().equals("共1条评论"));
        assertTrue(texts(rv).stream().noneMatch(t -> t.startsWith("第二条评论")));
    }

    @Test
    public void sendingNeedsLoginTextAndALiveTarget() {
        String other = signUp("13800100061").get("token").getAsString();
        String post = publish(other, "content", "等你评论");
        // The poster adds a comment and reads its cm_id back, so it can be deleted on the server
        // after the screen has loaded it.
        api("Community/comment", other, "c_id", post, "cm_content", "马上删除");
        String gone = api("Community/comment_list", other, "c_id", post).getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("cm_id").getAsString();
        DongDetailActivity detail = open(DongDetailActivity.class, "id", post);
        // Nobody is logged in yet, so sending is refused with "请先登录".
        send(detail, "没登录");
        waitToast("请先登录");

        loginAs("13800100062");
        // Empty text is refused, with the box's hint as the message.
        send(detail, "");
        waitToast("说点什么吧~");
        waitFor(() -> detail.binding.rv.getChildCount() == 1);
        // The comment is chosen as the reply target and is then deleted on the server, so the
        // reply is refused with "回复的评论不存在".
        click(detail.binding.rv.getChildAt(0));
        api("Community/comment_del", other, "cm_id", gone);
        send(detail, "回复不到了");
        waitToast("回复的评论不存在");

        // Once the post is deleted, opening its detail screen shows "动态不存在或已删除".
        api("my/del_community", other, "c_id", post);
        open(DongDetailActivity.class, "id", post);
        waitToast("动态不存在或已删除");
    }

    @Test
    public void loadMoreFetchesEveryPageOfComments() {
        String token = loginAs("13800100071").get("token").getAsString();
        String post = publish(token, "content", "今天的 #热门 动态", "talk", "热门");
        // 201 comments fill pages of 100: the list shows 100, then 200, then 201, and a third pull
        // finds nothing more.
        for (int i = 0; i < 201; i++) {
            api("Community/comment", token, "c_id", post, "cm_content", "评论" + i);
        }
        DongDetailActivity detail = open(DongDetailActivity.class, "id", post);
        waitFor(() -> detail.binding.rv.getAdapter().getItemCount() == 100);
        assertEquals("共201条评论", detail.binding.tvEvaNum.getText().toString());
        // The topic span in the post text starts a screen carrying "talk" = "热门".
        clickSpan(detail.binding.dongLl.tvContent, "#热门");
        assertEquals("热门", shadowOf(detail).getNextStartedActivity().getStringExtra("talk"));
        pull(detail.binding.fresh, true);
        waitFor(() -> detail.binding.rv.getAdapter().getItemCount() == 200);
        pull(detail.binding.fresh, true);
        waitFor(() -> detail.binding.rv.getAdapter().getItemCount() == 201);
        pull(detail.binding.fresh, true);

        String first = ((TextView) detail.binding.rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        clickSpan(detail.binding.rv.getChildAt(0).findViewById(R.id.tv_content), "删除");
        tap("确定");
        waitToast("删除成功");
        waitFor(() -> detail.binding.tvEvaNum.getText().toString().equals("共200条评论"));
        settle();
        // Deleting a comment reloads from page 1, so the list falls back to 100 of the 200 left,
        // and one pull brings it to 200 again.
        assertEquals("the list starts again from page 1", 100, detail.binding.rv.getAdapter().getItemCount());
        assertTrue(texts(detail.binding.rv).stream().noneMatch(first::equals));
        pull(detail.binding.fresh, true);
        waitFor(() -> detail.binding.rv.getAdapter().getItemCount() == 200);
    }


    /**
     * Fires IME_ACTION_SEND on the box as the keyboard's send key would, then settles so the
     * request and its message complete before the caller checks.
     */
    private static void send(DongDetailActivity detail, String text) {
        detail.binding.edEva.setText(text);
        detail.binding.edEva.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }
}
