/*
 * Settings screen for another user named by the "id" extra, offering a report entry and a block
 * toggle. The caller's isBlack value sets the toggle's starting state, and each successful
 * BlackAddApi call flips it.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.BlackAddApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    protected void iniClick() {
        binding.tvReport.setOnClickListener(view -> {
            ReportActivity.start(SettingActivity.this,getIntent().getStringExtra("id"),"2");
        });

        binding.ivBlack.setOnClickListener(view -> {
            //点击拉黑
            EasyHttp.post(this)
                    .api(new BlackAddApi(getIntent().getStringExtra("id")))
                    .request(new OnHttpListener<BlackAddApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(BlackAddApi.DataBean result) {
                            ToastUtils.showShort(result.message);
                            // Flips between crossfade 0 and 1 on every successful response
                            // whatever its message says, so the icon changes only when the request
                            // succeeds.
                            binding.ivBlack.setCrossfade(binding.ivBlack.getCrossfade() == 0 ? 1 :0);
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                    });
        });
    }

    /**
     * isBlack is read back as an int in iniView, where 2 shows the blocked icon.
     */
    public static void start(Context context,String id,int isBlack) {
        Intent intent = new Intent(context,SettingActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isBlack",isBlack);
        context.startActivity(intent);

    }

    @Override
    protected void iniView() {
        // isBlack 为 2 时表示已拉黑
        binding.titleBar.setTitle("设置").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> {
            finish();
        });


       // A missing extra reads as 0, and any value other than 2 (for example 1) gives crossfade 0,
       // the same icon as not blocked.
       int isBlack = getIntent().getIntExtra("isBlack",0);
        binding.ivBlack.setCrossfade(isBlack == 2 ? 1 :0);


    }


}
