/*
 * Shows the distribution-centre summary, with the user's nickname and avatar and their total,
 * today's and this month's earnings, loaded in one FxCenterApi request by iniData. Three buttons
 * open the team, code and earnings-detail screens, each with an empty id. On a failed request a
 * toast shows the error and the views keep their layout defaults.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.FxCenterApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityFxCenterBinding;
import com.lc.lianyu.util.GlideEngine;

public class FXCenterActivity extends BaseActivity<ActivityFxCenterBinding> {
    @Override
    protected void iniClick() {
        binding.tvTeam.setOnClickListener(v -> {
            // Each sub-screen is started with an empty id.
            TeamActivity.start(this, "");
        });

        binding.tvCode.setOnClickListener(v -> {
            MyCodeActivity.start(this, "");
        });

        binding.btnDetail.setOnClickListener(v -> {
            MyShouyiActivity.start(this, "");
        });

    }

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, FXCenterActivity.class)
                .putExtra("id", id));
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("分销中心").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
    }

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new FxCenterApi())
                .request(new OnHttpListener<FxCenterApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(FxCenterApi.DataBean result) {
                        binding.tvName.setText(result.data.m_nickname);
                        // Amounts are shown as received, prefixed with a full-width yuan sign,
                        // with no local formatting.
                        binding.tvMoney.setText("￥" + result.data.total);
                        binding.tv1.setText("￥" + result.data.today);
                        binding.tv2.setText("￥" + result.data.month);
                        GlideEngine.createGlideEngine().loadImage(FXCenterActivity.this, result.data.m_img, binding.ivHeader, 1);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
