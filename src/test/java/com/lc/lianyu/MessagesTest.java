/*
 * Robolectric tests of the messages tab (ThirdFragment inside MainActivity) and of
 * SystemNoticeActivity with SysDetailActivity. Data is seeded through the server API and the IM
 * SDK: members are signed up, a chat setting is saved, gifts are given, and C2C messages are sent
 * under different IM logins; then the screens are built and their RecyclerViews polled. The first
 * test checks conversation rows, the tag filters, guarding against repeated or late reloads, and
 * the intents from rows, the tips icon and the entries. The second checks paging, unread badges
 * and marking a notice read by opening it. The tall h1600dp screen lets the lists lay out every
 * row the tests reach through getChildAt, since a RecyclerView only holds laid-out rows as
 * children.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.imLogin;
import static com.lc.lianyu.Harness.loginAs;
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

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.lianyu.bean.EventIm;
import com.lc.lianyu.fragment.ThirdFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * J18: the messages tab (conversations, intimate and call tabs, risk tips, notices and follows
 * entries), the paged system notices with unread badges and a notice's detail.
 */
@Config(qualifiers = "h1600dp")
public class MessagesTest extends AppTestBase {

    @Test
    public void messagesTabListsConversationsFiltersTabsAndOpensEntries() {
        JsonObject me = loginAs("13800110001");
        String myId = me.get("m_id").getAsString();
        JsonObject ann = signUp("13800110002");
        String annId = ann.get("m_id").getAsString();
        String bobId = signUp("13800110003").get("m_id").getAsString();
        // Ann's chat setting of type "3" and my gift to Bob are the data the tag filters are
        // checked against: Bob is expected under the intimate tag and Ann under the call tag.
        api("index/set_chat", ann.get("token").getAsString(), "json", "[{\"type\":\"3\",\"price\":\"10\"}]");
        api("my/give_gift", me.get("token").getAsString(), "give", bobId, "g_id", "1");
        // Ann's two texts are sent under her IM login; the login then switches to me so my gift
        // message to Bob is sent, and the conversation list is read as me.
        imLogin(annId);
        V2TIMManager.getInstance().sendC2CMessage(V2TIMMessage.createTextMessage("在吗"), myId);
        V2TIMManager.getInstance().sendC2CMessage(V2TIMMessage.createTextMessage("你好"), myId);
        imLogin(myId);
        String gift = "{\"businessID\":\"gift\",\"name\":\"玫瑰\",\"coin\":\"10\"}";
        // A custom message whose businessID is "gift" must show in the list as the label "[礼物]"
        // rather than its JSON payload.
        V2TIMManager.getInstance().sendC2CMessage(V2TIMMessage.createCustomMessage(
                gift.getBytes(StandardCharsets.UTF_8), "礼物", null), bobId);

        // Writing "agree" skips the first-run prompt so the tab can be tapped straight away.
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThirdFragment third = messagesTab(main);
        RecyclerView rv = third.binding.rv;
        waitFor(() -> rv.getChildCount() == 2);
        // Bob's conversation, the most recent, comes first. Ann's row shows her last text, an
        // HH:mm time and an unread count of 2 for her two messages.
        assertEquals(Arrays.asList(bobId, "[礼物]"), texts(rv.getChildAt(0)).subList(0, 2));
        List<String> annRow = texts(rv.getChildAt(1));
        assertEquals(Arrays.asList(annId, "你好"), annRow.subList(0, 2));
        assertTrue(annRow.get(2).matches("\\d\\d:\\d\\d"));
        assertEquals("2", annRow.get(3));

        tap(third.binding.tagRv, "亲密");
        waitFor(() -> rv.getChildCount() == 1 && texts(rv.getChildAt(0)).contains(bobId));
        // Two reload events in a row must not duplicate the intimate row, so the adapter count
        // stays at 1.
        third.onEvent(new EventIm());
        third.onEvent(new EventIm());
        settle();
        assertEquals("two reloads show the intimate row once", 1, rv.getAdapter().getItemCount());
        // Tag 1 then tag 0 are clicked with only one main-looper idle between them, so the
        // intimate request is still pending when the full list is shown. Its reply must be
        // dropped, leaving the full list at 2 rows.
        third.binding.tagRv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        third.binding.tagRv.getChildAt(0).performClick();
        settle();
        assertEquals("the intimate reply after going back adds nothing", 2, rv.getAdapter().getItemCount());
        tap(third.binding.tagRv, "亲密");
        waitFor(() -> rv.getChildCount() == 1 && texts(rv.getChildAt(0)).contains(bobId));
        tap(third.binding.tagRv, "通话");
        waitFor(() -> rv.getChildCount() == 1 && texts(rv.getChildAt(0)).contains(annId));
        // Opening a conversation starts the chat screen through the application context with
        // chatId set. It also stores the peer id under "give id" in the "data" preferences.
        click(rv.getChildAt(0));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(annId, chat.getStringExtra("chatId"));
        assertEquals(annId, main.getSharedPreferences("data", Context.MODE_PRIVATE).getString("give id", ""));

        // The tips click listener is attached asynchronously, so the test waits for it before
        // clicking.
        waitFor(() -> third.binding.ivTips.hasOnClickListeners());
        click(third.binding.ivTips);
        Intent tips = shadowOf(main).getNextStartedActivity();
        assertEquals("交友风险提示", tips.getStringExtra("title"));
        assertEquals("http://app.example/api/Obtain/agree_view?title=tips", tips.getStringExtra("url"));
        // The notices and follows entries are found by label inside the fragment's root view only.
        tap(third.binding.getRoot(), "系统消息");
        assertEquals(SystemNoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(third.binding.getRoot(), "关注");
        assertEquals(MyFocusListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesPageShowUnreadBadgesAndDetailMarksRead() {
        JsonObject me = loginAs("13800110004");
        String giver = signUp("13800110005").get("token").getAsString();
        // Ten gifts create ten notices that fill the first page. A load-more then brings the
        // eleventh, the welcome notice, at index 10.
        for (int i = 0; i < 10; i++) {
            api("my/give_gift", giver, "give", me.get("m_id").getAsString(), "g_id", "1");
        }
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        RecyclerView rv = notices.binding.rv;
        waitFor(() -> rv.getChildCount() > 1);
        assertEquals(10, notices.adapter.getItemCount());
        List<String> row = texts(rv.getChildAt(0));
        assertEquals("收到礼物", row.get(0));
        assertTrue(row.get(1).endsWith("送给你一个玫瑰，价值10金币"));
        // A fresh notice shows a relative time label in the list, while the detail shows the full
        // yyyy-MM-dd HH:mm:ss form.
        assertEquals("刚刚", row.get(2));
        assertTrue(badged(rv.getChildAt(0)) && badged(rv.getChildAt(1)));
        notices.binding.fresh.autoLoadMore();
        waitFor(() -> notices.adapter.getItemCount() == 11);
        assertEquals("欢迎加入", notices.list.get(10).m_title);

        // The detail intent recorded by the list's shadow is used to build SysDetailActivity by
        // hand, because Robolectric does not launch it on its own.
        click(rv.getChildAt(0));
        SysDetailActivity detail = Robolectric.buildActivity(SysDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.binding.tvTitle.getText().length() > 0);
        assertEquals("收到礼物", detail.binding.tvTitle.getText().toString());
        assertTrue(detail.binding.tvTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(shadowOf(detail.binding.web).getLastLoadDataWithBaseURL().data.contains("送给你一个玫瑰"));

        // Idling the main looper around the refresh lets the detail's read mark land before the
        // list reloads. The first page then holds 10 items again, and only the opened notice has
        // lost its badge.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        notices.binding.fresh.autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> notices.adapter.getItemCount() == 10);
        settle();
        assertFalse("a read notice shows no badge", badged(rv.getChildAt(0)));
        assertTrue(badged(rv.getChildAt(1)));

        // An id of "0" matches no notice, and the detail screen reports that with a toast.
        Robolectric.buildActivity(SysDetailActivity.class,
                new Intent(notices, SysDetailActivity.class).putExtra("id", "0")).setup();
        waitToast("消息不存在");
    }

    /** Shows the messages tab of the main screen. */
    private static ThirdFragment messagesTab(MainActivity main) {
        tap(main.binding.tab, "消息");
        settle();
        // The pager can hold several page fragments at once, so the messages page is picked by
        // type rather than by position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdFragment) {
                return (ThirdFragment) f;
            }
        }
        throw new AssertionError("no messages tab");
    }

    /** Whether a notice row's text carries a badge drawn over it. */
    private static boolean badged(View row) {
        // Reads framework-private overlay fields by reflection: a badge is a drawable added to
        // tv_des's overlay, so a non-empty mDrawables list means a badge. A null list, before any
        // drawable was added, counts as no badge.
        Object overlay = ReflectionHelpers.getField(row.findViewById(R.id.tv_des).getOverlay(), "mOverlayViewGroup");
        List<?> drawables = ReflectionHelpers.getField(overlay, "mDrawables");
        return !(drawables == null ? Collections.emptyList() : drawables).isEmpty();
    }
}
