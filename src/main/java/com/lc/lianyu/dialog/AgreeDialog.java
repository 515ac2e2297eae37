/*
 * Shows an agreement popup whose confirm button and cancel link report through an OnCustomClicker
 * callback and then close the popup. Two text links open WebActivity pages for the privacy and
 * user agreements and leave the popup open. The callback must be set through setOnCustomClicker
 * before either button is tapped, because both handlers call it directly. iniWebview prepares a
 * WebView with JavaScript, DOM storage and wide viewport settings, and it keeps link navigation
 * inside that same view.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.lianyu.R;
import com.lc.lianyu.WebActivity;
import com.lc.lianyu.databinding.DialogAgreeBinding;

import razerdp.basepopup.BasePopupWindow;

public class AgreeDialog extends BasePopupWindow {

    DialogAgreeBinding binding;
    private OnCustomClicker onCustomClicker;

    public AgreeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agree);
        // Binding to the content view that was just set gives the handlers below field access to
        // the layout's views.
        binding = DialogAgreeBinding.bind(getContentView());

        binding.btnChild.setOnClickListener(view -> {

            // The callback runs before dismiss, so the listener is notified while the popup is
            // still showing.
            onCustomClicker.onBtn();
            dismiss();

        });
        binding.tvCancel.setOnClickListener(view -> {
            onCustomClicker.onNotice();
            dismiss();
        });
        binding.tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows, so the popup is still there when the user comes back from
                // the agreement page and can then accept or cancel.
                WebActivity.start(context, "隐私协议", "http://app.service-host.example/api/Obtain/agree_view?title=privacy");

            }
        });
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context, "用户协议", "http://app.service-host.example/api/Obtain/agree_view?title=agreement");
            }
        });
    }

    /**
     * Exposes the passed context to page scripts under the name main, so JavaScript calls on that
     * name reach methods of that context object.
     */
    private void iniWebview(WebView webView, Context context) {
        // 设置webview的一些开关
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setBuiltInZoomControls(false); //设置内置缩放控件
        webSettings.setSupportZoom(false); //设置缩放
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDomStorageEnabled(true); //DOM Storage
        webSettings.setSupportMultipleWindows(false); //多窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 设置和html交互的内容
        webView.addJavascriptInterface(context, "main");

        // Mixed content mode only exists from API 21, so older devices keep the WebView default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置client
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url returns false and the WebView handles it itself. Any other url is
                // loaded in this same view, and true marks the request as handled.
                if (url == null) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });


    }

    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }

    public void setUrl(String url){
    }

    //定义回调接口
    public interface OnCustomClicker {
        /**
         * onBtn follows the confirm button and onNotice follows the cancel link, and each fires
         * before the popup closes.
         */
        void onBtn();
        void onNotice();
    }
}
