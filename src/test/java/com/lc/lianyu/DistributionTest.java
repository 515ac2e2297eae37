/*
 * Seeds a two-level invitation tree through the API: this user invites a member, that member
 * invites a second one, the two give each other a 52-coin gift, and this user invites 100 more.
 * The tests then walk the distribution screens. They check the totals on the centre, page the team
 * list through a failed and then a successful load, and switch the earnings tabs while one request
 * is slowed. The QR page is checked saving into a shadow gallery stream and reporting a failed
 * share. The second test shows the QR page refusing both actions when nobody is logged in.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.answerPermissions;
import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.pull;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.smsCode;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.toasts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.lc.lianyu.api.ShouyiListApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

/**
 * J29: the distribution centre with its totals, the team, both earnings tabs and the QR code page
 * (shown, saved to the gallery, shared).
 */
public class DistributionTest extends AppTestBase {

    @Test
    public void centreShowsEarningsTeamAndCode() {
        String me = loginAs("13800130101").get("m_id").getAsString();
        JsonObject member = invited("13800130102", me);
        JsonObject second = invited("13800130103", member.get("m_id").getAsString());
        // With these two gifts the screens are expected to credit this user 0.52 from the direct
        // invitee's gift and 0.26 from the second-level invitee's, 0.78 in all.
        gift(member, second);
        gift(second, member);
        for (int i = 0; i < 100; i++) {
            // %02d pads the index to two digits, so i = 7 gives 13800201007 and every phone keeps
            // eleven digits; these 100 invitees fill a first team page and push the first invitee
            // to the next one.
            invited(String.format("138002010%02d", i), me);
        }

        FXCenterActivity fx = Robolectric.buildActivity(FXCenterActivity.class).setup().get();
        // The totals arrive asynchronously; once the main figure shows 0.78, both sub-totals must
        // match it too.
        waitFor(() -> "￥0.78".contentEquals(fx.binding.tvMoney.getText()));
        assertEquals("￥0.78", fx.binding.tv1.getText().toString());
        assertEquals("￥0.78", fx.binding.tv2.getText().toString());

        tap("我的团队");
        TeamActivity team = next(fx);
        waitFor(() -> team.adapter.getItemCount() == 100);
        // The first load-more runs with the network off and must fail; the second, with the
        // network back, must still add the one member left, so a failed page is fetched again and
        // not skipped.
        Harness.network(false);
        pull(team.binding.fresh, true);
        Harness.network(true);
        pull(team.binding.fresh, true);
        waitFor(() -> team.list.size() == 101);
        assertEquals("用户0102", team.list.get(100).m_nickname);
        // The second-level invitee is not on this user's team list.
        assertFalse(team.list.stream().anyMatch(m -> m.m_nickname.equals("用户0103")));

        tap("收益明细");
        MyShouyiActivity earnings = next(fx);
        waitFor(() -> texts(earnings.binding.rv).contains("+0.52"));
        assertTrue(texts(earnings.binding.rv).contains("用户0102"));
        tap("二级收益");
        waitFor(() -> texts(earnings.binding.rv).contains("+0.26"));
        // The tab underlines follow the choice: after "二级收益" the first line is hidden and the
        // second is shown.
        assertEquals(0f, earnings.binding.line1.getAlpha(), 0f);
        assertEquals(1f, earnings.binding.line2.getAlpha(), 0f);
        assertTrue(texts(earnings.binding.rv).contains("用户0103"));
        // The first-tier request (type "1") is delayed, then the tabs are switched quickly; its
        // late reply must not replace the second-tier list now shown.
        Harness.slow(api -> api instanceof ShouyiListApi && ((ShouyiListApi) api).type.equals("1"), 1000);
        tap("一级收益");
        tap("二级收益");
        settle();
        assertTrue(texts(earnings.binding.rv).contains("+0.26"));
        assertFalse(texts(earnings.binding.rv).contains("+0.52"));

        tap("我的邀请码");
        MyCodeActivity code = next(fx);
        waitFor(() -> code.binding.ivCode.getDrawable() != null);
        assertEquals("用户0101的二维码", code.binding.tvName.getText().toString());
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // A stream is registered for the gallery row the save is expected to insert, so the image
        // bytes the app writes are captured in gallery.
        shadowOf(code.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        tap("保存到相册");
        answerPermissions(code, true);
        waitToast("保存成功");
        ShadowContentResolver.InsertStatement saved = shadowOf(code.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
        assertTrue(gallery.size() > 0);
        tap("分享给微信好友");
        // Sharing is expected to end with the "分享失败" message here.
        waitToast("分享失败");
    }

    @Test
    public void withoutCodeNothingIsSavedOrShared() {
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class).setup().get();
        waitToast("请先登录");
        tap("保存到相册");
        waitToast("没有二维码");
        tap("分享给微信好友");
        settle();
        // Only two messages in all, the login one and "没有二维码": the share tap without a code shows
        // nothing.
        assertEquals(2, toasts().size());
    }

    /** Registers a member with the inviter's code; returns the reply's data. */
    private static JsonObject invited(String phone, String inviter) {
        // Registration needs an SMS code, so one is requested first and smsCode then reads it from
        // the server.
        api("Obtain/phoneCode", null, "phone", phone);
        return api("login/register", null, "phone", phone, "code", smsCode(phone), "password", "abc12345",
                "invite_code", inviter).getAsJsonObject("data");
    }

    /** The sender gives the receiver the 52-coin gift. */
    private static void gift(JsonObject from, JsonObject to) {
        // Reply code 200 means the gift was paid for; any other code fails the seeding at once.
        assertEquals(200, api("my/give_gift", from.get("token").getAsString(), "give", to.get("m_id").getAsString(),
                "g_id", "3").get("code").getAsInt());
    }
}
