/*
 * Converts coins into account balance at a server-supplied ratio. iniData fetches the ratio and a
 * tip text. Typing a coin amount previews coin / ratio in a read-only money field once the ratio
 * has arrived. The confirm button checks the amount, posts it through ExchangeApi, and on success
 * broadcasts EventLogin on EventBus and closes the screen.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.ExchangeApi;
import com.lc.lianyu.api.ExchangeRatioApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityExchangeBinding;
import com.lc.lianyu.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends BaseActivity<ActivityExchangeBinding> {

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, ExchangeActivity.class).putExtra("id", id));
    }

    @Override
    protected void iniClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submitting before any amount is typed.
                if (binding.edCoin.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入金币兑换个数");
                    return;
                }

                // Rejects zero and negative amounts. Decimals such as 2.5 pass this check.
                if (Double.parseDouble(binding.edCoin.getText().toString()) <= 0) {
                    ToastUtils.showShort("输入合适的金币数");
                    return;
                }


                EasyHttp.post(ExchangeActivity.this)
                        .api(new ExchangeApi(binding.edCoin.getText().toString()))
                        .request(new OnHttpListener<HttpData<String>>() {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                ToastUtils.showShort(result.getMessage());
                                // EventLogin is posted to any subscribers of the default EventBus
                                // before this screen finishes.
                                EventBus.getDefault().post(new EventLogin());
                                finish();
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });
            }
        });
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("金币兑换余额").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());

        // The money field only shows the computed preview and cannot be edited.
        binding.edMoney.setEnabled(false);
        binding.edCoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, or typing before the ratio has loaded, leaves the previously
                // shown money value unchanged.
                if (!binding.edCoin.getText().toString().isEmpty() && ratio != 0) {
                    double coin = Double.parseDouble(binding.edCoin.getText().toString());

                    // Shows two decimals. With ratio 10 and 25 coins typed, it shows 2.50.
                    binding.edMoney.setText(String.format("%.02f", coin / ratio));
                }
            }
        });
    }

    List<String> list = Util.numberList(9);

    BaseQuickAdapter<String, QuickViewHolder> adapter;
    int type = 1;

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new ExchangeRatioApi())
                .request(new OnHttpListener<ExchangeRatioApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(ExchangeRatioApi.DataBean result) {
                        binding.tvTips.setText(result.data.tip);
                        // Once set, the next edit of the coin field uses this ratio. Text typed
                        // before it arrived is not recomputed until it is edited again.
                        ratio = result.data.ratio;
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 0 means the ratio has not loaded yet, which also keeps the preview from dividing by zero.
     */
    double ratio = 0;
}
