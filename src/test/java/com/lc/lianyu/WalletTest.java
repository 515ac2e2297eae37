/*
 * Drives the wallet screens under Robolectric against the Harness server. Each test logs in a
 * fresh phone number, sometimes prepares accounts, withdrawals or balance through api calls, then
 * fills EditTexts and taps by text while waiting for each toast. Server state is checked
 * afterwards through member(), which reads the member object from my/index. Expected amounts
 * throughout fit 10 coins per yuan, with a 10% fee on coin withdrawals.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.api;
import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.find;
import static com.lc.lianyu.Harness.loginAs;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.screen;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J25 coin withdrawal with payout accounts, J26 balance and withdrawal records and the bank
 * withdrawal form, J27 exchanging coins to balance. A tall screen shows whole record lists.
 */
@Config(qualifiers = "h1000dp")
public class WalletTest extends AppTestBase {

    @Test
    public void coinsAreWithdrawnToANewlyAddedAccount() {
        String token = loginAs("13800120041").get("token").getAsString();
        // The controller is kept so the screen can be paused and resumed, which makes the newly
        // added account appear.
        ActivityController<MyCoinGrilActivity> screen = Robolectric.buildActivity(MyCoinGrilActivity.class).setup();
        MyCoinGrilActivity a = screen.get();
        // A new member is expected to start with 100 coins.
        waitFor(() -> a.binding.tvCoinAll.getText().toString().equals("100"));
        waitFor(() -> a.binding.tvFee.getText().toString().equals("提现手续费10.0%"));
        a.binding.edCoin.setText("50");
        // 50 coins at 10 coins a yuan is 5.00. Less the 10% fee, that gives 4.50.
        waitFor(() -> a.binding.edMoney.getText().toString().equals("4.50"));

        click(a.binding.tvAccount);
        settle();
        tap("+ 添加账户");
        AddAccountActivity add = Harness.<AddAccountActivity>next(a);
        // Validation order is the real name first, then the Alipay account.
        tap("确定");
        waitToast("请输入真实姓名");
        add.binding.edName.setText("王小红");
        tap("确定");
        waitToast("请输入支付宝账号");
        add.binding.edAccount.setText("hong@example.com");
        tap("确定");
        waitToast("保存成功");
        assertTrue(add.isFinishing());

        screen.pause().resume();
        // After resume the account list must show the new account as "name(account)" before it can
        // be chosen.
        waitFor(() -> screen().contains("王小红(hong@example.com)"));
        click(find(R.id.btn_pay));
        assertEquals("王小红(hong@example.com)", a.binding.tvAccount.getText().toString());
        tap("提现");
        waitToast("操作成功");
        assertTrue(a.isFinishing());
        // 100 starting coins minus the 50 withdrawn leaves 50.
        assertEquals("50", member(token).get("coin").getAsString());
    }

    @Test
    public void accountsAreEditedAndDeletedAndWithdrawalsChecked() {
        String token = loginAs("13800120042").get("token").getAsString();
        // The account is saved through the API so the screen starts with one account to edit and
        // delete.
        api("index/account_save", token, "name", "王小红", "alipay_num", "a@example.com");
        ActivityController<MyCoinGrilActivity> screen = Robolectric.buildActivity(MyCoinGrilActivity.class).setup();
        MyCoinGrilActivity a = screen.get();
        settle();
        // Validation order is the coin amount first, then the chosen account.
        tap("提现");
        waitToast("请输入提现金币数");
        a.binding.edCoin.setText("500");
        tap("提现");
        waitToast("请选择账户");

        click(a.binding.tvAccount);
        settle();
        tap("编辑");
        AddAccountActivity edit = Harness.<AddAccountActivity>next(a);
        assertEquals("a@example.com", edit.binding.edAccount.getText().toString());
        edit.binding.edAccount.setText("b@example.com");
        tap("确定");
        waitToast("保存成功");
        screen.pause().resume();
        waitFor(() -> screen().contains("王小红(b@example.com)"));
        click(find(R.id.btn_pay));
        tap("提现");
        // 500 coins is more than the 100 a new member holds, so the withdrawal is refused.
        waitToast("可提现金币不足");

        click(a.binding.tvAccount);
        settle();
        tap("删除");
        settle();
        // Deleting asks for confirmation, and btn_sure accepts it.
        click(find(R.id.btn_sure));
        waitToast("删除成功");
        click(a.binding.tvAccount);
        settle();
        click(find(R.id.btn_pay));
        assertEquals("the deleted account is no longer chosen", "", a.binding.tvAccount.getText().toString());
    }

    @Test
    public void recordsShowCoinsAndWithdrawalsWithARefusalReason() {
        String token = loginAs("13800120043").get("token").getAsString();
        api("index/account_save", token, "name", "王小红", "alipay_num", "a@example.com");
        String account = api("index/account_list", token).getAsJsonArray("data").get(0).getAsJsonObject().get("wa_id").getAsString();
        // Two withdrawals, 50 and 20 coins, cost 4.50 and 1.80 after the fee. The first
        // withdraw_list entry is then refused with status 3 and a reason, so the records show one
        // refused and one pending.
        api("my/withdraw", token, "coin", "50", "wa_id", account);
        api("my/withdraw", token, "coin", "20", "wa_id", account);
        JsonObject last = api("my/withdraw_list", token).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        Harness.server.review(last.get("id").getAsString(), 3, "支付宝账号有误");

        MyBalanceActivity a = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> screen().contains("新人礼包"));
        // +100 is the starting gift and -50 is the coin record of the first withdrawal.
        assertTrue(screen().contains("+100") && screen().contains("-50"));
        tap("我的提现");
        waitFor(() -> screen().contains("提现失败"));
        assertTrue(screen().contains("待审核") && screen().contains("-1.80") && screen().contains("-4.50"));
        // The pending withdrawal's row keeps its reason block hidden. Only the refused one offers
        // "查看原因".
        assertEquals(View.GONE, a.binding.rv.getChildAt(1).findViewById(R.id.ll_reason).getVisibility());
        tap("查看原因");
        settle();
        assertTrue(screen().contains("提现失败原因：支付宝账号有误"));
        tap("重新提现");
        assertEquals(WithdrawActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bankWithdrawalFormChecksEachFieldThenSends() {
        String token = loginAs("13800120044").get("token").getAsString();
        // 50 coins are turned into balance first. At 10 coins a yuan that is 5.00, so asking for 9
        // is refused for lack of balance.
        api("my/subscription_balance", token, "coin", "50");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // This array runs parallel to steps. A null field means the first tap happens with nothing
        // typed. edTel and edNum each appear twice because a later step overwrites the earlier
        // invalid value.
        EditText[] fields = {null, w.binding.edNum, w.binding.edTel, w.binding.edTel, w.binding.edName, w.binding.edBank,
                w.binding.edAccount, w.binding.edNum};
        String[][] steps = {{"", "请输入提现金额"}, {"9", "请输入手机号"}, {"12345", "请输入合法手机号"},
                {"13800120044", "请输入姓名"}, {"王小红", "请输入开户行"}, {"招商银行", "请输入银行卡号"},
                {"6225880000000000", "余额不足"}, {"3", "操作成功"}};
        // Each step types its value and expects its toast. This pins the form's check order:
        // amount, phone present, phone valid, name, bank, card number, then balance.
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != null) {
                fields[i].setText(steps[i][0]);
            }
            tap("确定");
            waitToast(steps[i][1]);
        }
        assertTrue(w.isFinishing());
        // 5.00 minus the 3 withdrawn leaves 2.00.
        assertEquals("2.00", member(token).get("balance").getAsString());
    }

    @Test
    public void coinsAreExchangedAtTheServersRatioWithinTheRules() {
        String token = loginAs("13800120045").get("token").getAsString();
        // A plain host activity gives ExchangeActivity.start an Activity to start from, and
        // Harness.next reads what it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExchangeActivity.start(host, "");
        ExchangeActivity e = Harness.<ExchangeActivity>next(host);
        waitFor(() -> e.binding.tvTips.getText().toString().equals("10金币可兑换1元余额，兑换后不可撤回。"));
        // Empty input, zero, and 500 (more than the 100 coins held) are refused in turn. 25
        // succeeds.
        String[][] steps = {{"", "请输入金币兑换个数"}, {"0", "输入合适的金币数"}, {"500", "金币不足"}, {"25", "兑换成功"}};
        for (String[] step : steps) {
            e.binding.edCoin.setText(step[0]);
            tap("确定");
            waitToast(step[1]);
        }
        // 25 coins at 10 coins a yuan shows 2.50.
        assertEquals("2.50", e.binding.edMoney.getText().toString());
        assertTrue(e.isFinishing());
        JsonObject me = member(token);
        // The balance gains 2.50 and the coins drop from 100 to 75.
        assertEquals("2.50 75", me.get("balance").getAsString() + " " + me.get("coin").getAsString());
    }

    private static JsonObject member(String token) {
        return api("my/index", token).getAsJsonObject("data").getAsJsonObject("member");
    }
}
