/*
 * Tests the coin and VIP purchase screens with payments that cannot complete. Before each screen
 * opens, a Reloads subscriber is registered on the default EventBus to count EventLogin posts.
 * Each test then walks the agreement check and the payment sheet. After the failed payments it
 * checks the failure toasts, that the screen stays open, the member record from my/index and that
 * no EventLogin was posted.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.toasts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.lc.lianyu.bean.EventLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * J23 and J24: buying coins and VIP through Alipay or WeChat. Neither can complete a payment here,
 * so both answer unpaid: the screen says so and nothing is bought.
 */
public class PurchaseTest extends AppTestBase {

    @Test
    public void coinPackageOrderedByAlipayAndWeChatStaysUnpaid() {
        String token = loginAs("13800120031").get("token").getAsString();
        // Registered before the screen is built so any EventLogin posted during the flow is
        // counted.
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        MyCoinActivity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        // Waits for the balance of 100 and the first package's price before anything is tapped.
        waitFor(() -> a.binding.tvMoney.getText().toString().equals("100"));
        waitFor(() -> a.binding.btnPay.getText().toString().equals("立即支付￥6"));
        // Tapping the 300 package changes the pay button's label at once, to a price of 30.
        tap("300");
        assertEquals("立即支付￥30", a.binding.btnPay.getText().toString());
        tap("立即支付￥30");
        waitToast("请先阅读同意协议");
        tap("《隐私协议》");
        // Without the agreement ticked, paying is refused, and the privacy link starts
        // WebActivity.
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.binding.cbUser.setChecked(true);
        tap("立即支付￥30");
        // settle lets the payment sheet appear before its confirm is tapped; the second attempt
        // switches to WeChat before confirming.
        settle();
        tap("确认支付");
        waitToast("支付失败");
        tap("立即支付￥30");
        settle();
        tap("微信支付");
        tap("确认支付");
        // One failure toast per attempt must appear; counting two avoids matching the first
        // attempt's toast again.
        waitFor(() -> toasts().stream().filter("支付失败"::equals).count() == 2);
        assertFalse(a.isFinishing());
        assertEquals("100", me(token).get("coin").getAsString());
        assertEquals("nothing paid, nothing to reload", 0, reloads.count);
    }

    @Test
    public void vipPlanTipFollowsTheTappedPlanAndPaymentStaysUnpaid() {
        String token = loginAs("13800120032").get("token").getAsString();
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> a.binding.tvMoney.getText().toString().equals("支付30元可开通月度会员"));
        assertEquals("会员可查看谁看过我，每日打招呼次数翻倍。", a.binding.tvTips.getText().toString());
        assertEquals("用户0032", a.binding.tvNick.getText().toString());
        // Scrolls the plan list so the yearly plan's tile is laid out and can be tapped.
        a.binding.rv.scrollBy(0, 1000);
        tap("年度会员");
        assertEquals("支付268元可开通年度会员", a.binding.tvMoney.getText().toString());
        assertEquals("年度会员尊享专属标识。", a.binding.tvTips.getText().toString());
        tap("立即支付");
        waitToast("请先同意协议");

        a.binding.check.setChecked(true);
        tap("立即支付");
        settle();
        tap("确认支付");
        waitToast("支付失败");
        assertFalse(a.isFinishing());
        assertEquals(1, me(token).get("is_vip").getAsInt());
        assertEquals("nothing paid, nothing to reload", 0, reloads.count);
    }

    /** Counts EventLogin, on which the My page reloads the member's coins and VIP state. */
    public static class Reloads {
        int count;

        @Subscribe
        public void onEvent(EventLogin event) {
            count++;
        }
    }

    /**
     * Returns the member object under data in my/index, where coin and is_vip are read.
     */
    private static JsonObject me(String token) {
        return api("my/index", token).getAsJsonObject("data").getAsJsonObject("member");
    }
}
