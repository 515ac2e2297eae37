/*
 * Shows a web page inside a WebView under a title bar, using the title and optional url passed
 * through the intent extras. iniView picks the url, falling back to a fixed default when no "url"
 * extra is present, and iniWebview sets up JavaScript, zoom, viewport fitting and link handling.
 * Links with other schemes go to the system as ACTION_VIEW intents, while http(s) links stay in
 * this WebView.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityWebBinding;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private String url = "";
    List<LocalMedia> list = new ArrayList<>();
    private String multigraph = "";

    /**
     * This variant passes no "url" extra, so iniView loads the default address.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void iniView() {
        binding.topbar.setTitle(getIntent().getStringExtra("title")).setTypeface(Typeface.DEFAULT_BOLD);
        binding.topbar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.topbar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        // hasExtra checks only whether the key exists. An extra that is present but null still
        // takes the else branch.
        if (!getIntent().hasExtra("url")) {
            url = "http://www.baidu.com";
        } else {
            url = getIntent().getStringExtra("url");
        }
        // The page is loaded here before the settings and client are set up, then loaded again at
        // the end of iniWebview.
        binding.web.loadUrl(url);
        iniWebview(binding.web);
    }

    @Override
    public void iniData() {
        super.iniData();
    }


    @Override
    protected void iniClick() {

    }

    private void iniWebview(WebView webView) {

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);// 支持javascript
        //内置缩放控件
        setting.setBuiltInZoomControls(true);
        //是否支持缩放
        setting.setSupportZoom(true);
        setting.setLoadsImagesAutomatically(true);// 设置自动加载图片
        setting.setDomStorageEnabled(true); //启用 DOM Storage
        setting.setSupportMultipleWindows(true);
        //支持 viewport 宽度
        setting.setUseWideViewPort(true);
        //将页面缩放到适合webview的大小
        setting.setLoadWithOverviewMode(true);

        // Page scripts can reach this activity under the name "main". On API 17 and up, only
        // methods annotated @JavascriptInterface are exposed.
        webView.addJavascriptInterface(this, "main");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops https pages from loading http subresources.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null url lets the WebView handle it by default.
                if (url == null) return false;
                try {
                    // 非 http(s) 链接交给系统处理
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                // The http(s) url is loaded by hand, so true is returned to stop the WebView
                // loading it a second time.
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });
    }
}
