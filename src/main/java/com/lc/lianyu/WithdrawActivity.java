/*
 * Collects a withdrawal request (amount, phone, name, bank and account) and submits it with
 * WithdrawApi. The OK button checks the fields in order and stops at the first problem, showing
 * that field's hint as a toast, or a fixed message for an invalid phone. When every check passes,
 * the five raw texts are posted; on success the server's message is shown, EventLogin is posted
 * and the screen closes.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.WithdrawApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityWithdrawBinding;
import com.lc.lianyu.util.Util;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {
        // The checks run in field order, and only the first failure is shown. The phone is first
        // checked for being empty, then passed to Util.isTel, so an empty phone shows its hint
        // rather than the invalid-number message.
        binding.btnOk.setOnClickListener(v -> {
            if (binding.edNum.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edNum.getHint().toString());
            } else if (binding.edTel.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edTel.getHint().toString());
            } else if (!Util.isTel(binding.edTel.getText().toString())) {
                ToastUtils.showShort("请输入合法手机号");
            } else if (binding.edName.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edName.getHint().toString());
            } else if (binding.edBank.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edBank.getHint().toString());
            } else if (binding.edAccount.getText().toString().isEmpty()) {
                ToastUtils.showShort(binding.edAccount.getHint().toString());
            } else {
                // The texts are sent exactly as typed. Only emptiness and the phone format are
                // checked here, so the amount is not parsed or range-checked on the client.
                EasyHttp.post(this)
                        .api(new WithdrawApi(binding.edNum.getText().toString(), binding.edTel.getText().toString(), binding.edName.getText().toString(), binding.edBank.getText().toString(), binding.edAccount.getText().toString()))
                        .request(new OnHttpListener<HttpData<String>>() {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                // The toast text comes from the server response, not from this
                                // screen.
                                ToastUtils.showShort(result.getMessage());
                                // EventLogin lets subscribers reload account data after a
                                // withdrawal, before this screen closes.
                                EventBus.getDefault().post(new EventLogin());
                                finish();
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                // A failure only shows the exception message; the fields keep
                                // their contents, so the user can correct them and submit again.
                                ToastUtils.showShort(e.getMessage());
                            }
                        });

            }
        });
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("申请提现").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
    }

    List<String> list = Util.numberList(9);
    BaseQuickAdapter<String, QuickViewHolder> adapter;
    int type = 1;
}
