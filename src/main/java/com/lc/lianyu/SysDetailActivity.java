/*
 * Shows one system notice, fetched by the id that start puts in the "id" extra. iniData posts
 * ImSysDetApi with that id and fills in the title, the creation time and a WebView with the
 * notice's HTML. EventNotice is posted only after a successful load, so other screens refresh
 * their notice counts only then.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.ImSysDetApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventNotice;
import com.lc.lianyu.databinding.ActivitySysDetBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * One system notice: title, time and its HTML content. Reading it refreshes the notice counts.
 */
public class SysDetailActivity extends BaseActivity<ActivitySysDetBinding> {

    public static void start(Context context, String mmId) {
        Intent intent = new Intent(context, SysDetailActivity.class);
        intent.putExtra("id", mmId);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.topbar.setTitle("系统消息").setTypeface(Typeface.DEFAULT_BOLD);
        binding.topbar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.topbar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
    }

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this).api(new ImSysDetApi(getIntent().getStringExtra("id"))).request(new OnHttpListener<ImSysDetApi.DataBean>() {
            @Override
            public void onHttpSuccess(ImSysDetApi.DataBean result) {
                binding.tvTitle.setText(result.data.m_title);
                binding.tvTime.setText(result.data.create_at);
                // With a null base URL the HTML is loaded as data with no page address, so
                // relative links and images in it have nothing to resolve against. The text is
                // read as UTF-8 HTML.
                binding.web.loadDataWithBaseURL(null, result.data.m_content, "text/html", "utf-8", null);
                EventBus.getDefault().post(new EventNotice());
            }

            @Override
            public void onHttpFail(Exception e) {
                // On failure only the toast appears, and EventNotice is not posted.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    protected void iniClick() {

    }
}
