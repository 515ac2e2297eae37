/*
 * Collects a free-text feedback message and posts it to the server with EasyHttp, closing the
 * screen once the server accepts it. BaseActivity drives setup: iniView styles the title bar and
 * adds its back button, and iniClick wires the submit button that checks the text and sends it.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.FeedBackApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    
    int type = 1;

    @Override
    protected void iniClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input stops the request, and the field's hint is shown as the prompt, so
                // the hint text also serves as the validation message.
                if (binding.edContent.getText().toString().isEmpty()){
                    ToastUtils.showShort(binding.edContent.getHint().toString());
                    return;
                }
                // On success the server's message is shown and the activity finishes; on failure
                // the exception message is shown and the screen stays open with the text still
                // entered, so the user can send it again.
                EasyHttp.post(FeedbackActivity.this).api(new FeedBackApi(binding.edContent.getText().toString())).request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        ToastUtils.showShort(result.getMessage());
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

    public static void start(Context context, String id){
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("意见反馈").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back,R.id.tv_name).setOnClickListener(view -> finish());
    }
}
