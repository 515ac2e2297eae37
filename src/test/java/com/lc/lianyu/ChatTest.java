/*
 * Tests the one-to-one chat reached from a member's profile and from the customer service entry on
 * "我的". Each test logs in through the API, sets up the main screen through startMain, and then
 * builds the profile and chat activities by hand from the intents the app starts. Effects are
 * checked on the server (the balance from my/index) and in the IM history (sent), so a message
 * counts only if it was really sent. The gates test blocks the user through the API, and then
 * turns the user into a woman through the API to reach the verification check.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.signUp;
import static com.lc.lianyu.Harness.started;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static com.lc.lianyu.Harness.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J19: the chat opened from a profile and from customer service; a text, a common phrase and a gift
 * sent, the gift charged on the server; a gift the user cannot afford refused; the chat gates.
 */
public class ChatTest extends AppTestBase {

    @Test
    public void chatFromProfileSendsTextPhraseAndGiftAndNameOpensProfile() {
        JsonObject me = loginAs("13800110011");
        String token = me.get("token").getAsString();
        String peer = signUp("13800110012").get("m_id").getAsString();
        // The common phrase is stored on the server before the chat opens, so the "常用语" list can
        // show it.
        api("index/phrases_set", token, "p_title", "周末一起爬山吗");
        MainActivity main = startMain(me);
        UserInfoActivity info = profile(main, peer);
        // The nickname is kept so that tapping it later, inside the chat, can be checked to open
        // this same profile.
        String name = info.binding.tvNick.getText().toString();
        chatFromProfile(info, peer);

        TextView send = withText("发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("你好呀");
        tap("发送");
        tap("常用语");
        waitFor(() -> screen().contains("周末一起爬山吗"));
        tap("周末一起爬山吗");
        // Exactly one copy of the phrase may be on screen after it is tapped.
        assertEquals(1, Collections.frequency(screen(), "周末一起爬山吗"));

        tap("礼物");
        chooseGift("玫瑰");
        tap("赠送");
        waitFor(() -> screen().contains("[礼物] 玫瑰 10金币"));
        // The rose costs 10 coins, so a balance of 90 implies a fresh account holds 100; the next
        // test checks 100 after a refused gift.
        assertEquals("90", coin(token));
        // The history lists the three messages in sending order; for the gift, onGetDisplayString
        // gives only its title, while the chat row reads "[礼物] 玫瑰 10金币".
        assertEquals(Arrays.asList("你好呀", "周末一起爬山吗", "玫瑰"), sent(peer));

        tap(name);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(peer, next.getStringExtra("id"));
    }

    @Test
    public void giftUserCannotAffordIsRefusedAndNothingSent() {
        JsonObject me = loginAs("13800110013");
        String peer = signUp("13800110014").get("m_id").getAsString();
        MainActivity main = startMain(me);
        chatFromProfile(profile(main, peer), peer);
        tap("礼物");
        // The car costs 520 coins against a balance of 100, so "赠送" starts the coin screen instead
        // of sending.
        chooseGift("跑车");
        tap("赠送");
        assertEquals(MyCoinActivity.class.getName(), started(main).getComponent().getClassName());
        // The balance is unchanged, the history is empty and no gift row is shown: a refused gift
        // leaves no trace anywhere.
        assertEquals("100", coin(me.get("token").getAsString()));
        assertTrue(sent(peer).isEmpty());
        assertFalse(screen().contains("[礼物] 跑车 520金币"));
    }

    @Test
    public void chatRefusedWhenPeerBlockedMeOrWomanNotVerified() {
        JsonObject me = loginAs("13800110015");
        JsonObject peer = signUp("13800110016");
        String peerId = peer.get("m_id").getAsString();
        // The peer blocks this user through the API before the profile opens, so "私聊" must be
        // refused with the blocked message.
        api("index/member_blacklist", peer.get("token").getAsString(), "m_id", me.get("m_id").getAsString());
        UserInfoActivity info = profile(startMain(me), peerId);
        tap(info.getWindow().getDecorView(), "私聊");
        waitToast("抱歉 您已被拉黑");

        // The user becomes a woman on the server, and a new main screen copies that into MMKV; the
        // wait makes sure the next tap sees sex 2 and meets the "请先真人认证" gate, after which no
        // activity may be started.
        api("my/information_improvement", me.get("token").getAsString(), "sex", "2", "birthday", "1998-05-20",
                "height", "165", "education", "4", "home", "杭州");
        startMain(me);
        waitFor(() -> MMKV.defaultMMKV().getInt("sex", 0) == 2);
        tap(info.getWindow().getDecorView(), "私聊");
        waitToast("请先真人认证");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void customerServiceOnMyPageOpensChat() {
        MainActivity main = startMain(loginAs("13800110017"));
        tap(main.binding.tab, "我的");
        // The customer service id reaches the "data" preferences under "kefu_id" only after a
        // request, so the tap waits until it is stored.
        waitFor(() -> !main.getSharedPreferences("data", Context.MODE_PRIVATE).getString("kefu_id", "").isEmpty());
        tap("在线客服");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("chatId"));
        assertEquals("客服", chat.getStringExtra("chatName"));
        // The same id is also stored under the key "give id".
        assertEquals("10000", main.getSharedPreferences("data", Context.MODE_PRIVATE).getString("give id", ""));
    }

    /** Opens the app's main screen for the signed-in user and waits for its IM login. */
    private static MainActivity startMain(JsonObject me) {
        // The "agree" flag is stored before the activity is built, so it is already set when the
        // main screen starts; FeedTest's openFeed does the same.
        MMKV.defaultMMKV().encode("agree", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // IM login finishes on its own thread; waiting until the logged-in IM user equals the
        // member id makes later chats and history belong to this user.
        waitFor(() -> me.get("m_id").getAsString().equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** Opens a member's profile and waits until it has loaded. */
    private static UserInfoActivity profile(MainActivity main, String id) {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(main, UserInfoActivity.class).putExtra("id", id)).setup().get();
        // An empty nickname means the profile reply has not yet arrived.
        waitFor(() -> info.binding.tvNick.getText().length() > 0);
        return info;
    }

    /** Taps the profile's chat button and opens the chat it starts. */
    private static void chatFromProfile(UserInfoActivity info, String peer) {
        tap("私聊");
        // The chat is started after the profile's own checks, so the test peeks until an intent is
        // queued, then takes it and builds the chat from it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(peer, chat.getStringExtra("chatId"));
        Robolectric.buildActivity(TUIC2CChatActivity.class, chat).setup();
    }

    /** Waits for the gift catalogue and picks the named gift. */
    private static void chooseGift(String title) {
        RecyclerView gifts = withText("礼物").getRootView().findViewById(R.id.gift_rv);
        // Five items is the catalogue size these tests expect; tapping a title before the list is
        // laid out could miss it.
        waitFor(() -> gifts.getChildCount() == 5);
        tap(title);
        settle();
    }

    private static String coin(String token) {
        // Reads data.member.coin from my/index as text, so callers compare against strings such as
        // "90" and "100".
        return api("my/index", token).getAsJsonObject("data").getAsJsonObject("member").get("coin").getAsString();
    }

    /** What the signed-in user has sent the peer, as the chat shows each message. */
    private static List<String> sent(String peer) {
        List<String> out = new ArrayList<>();
        // Each history message is wrapped by the chat's own message builder, so its display string
        // matches what the chat would list.
        for (V2TIMMessage m : V2TIMManager.getInstance().getC2CHistory(peer)) {
            out.add(ChatMessageBuilder.buildMessage(m).onGetDisplayString());
        }
        return out;
    }
}
