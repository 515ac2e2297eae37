/*
 * Shows the user's QR code card and lets it be saved to the gallery or shared through WeChat.
 * iniData fetches nickname, avatar, code image and share text in one request, fills the views,
 * sets url and builds wxShareBean. Both buttons depend on that reply: saving refuses while url is
 * empty, and sharing returns silently while wxShareBean is null. Saving first requests storage
 * permissions chosen by SDK level, then renders the ppRl layout into a bitmap, so the saved image
 * is what is on screen rather than a download of url.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lc.lianyu.api.CodeApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityCodeBinding;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.ImageUtil;
import com.lc.third.share.callback.IShareCallBack;
import com.lc.third.share.wx.WXShare;
import com.lc.third.share.wx.WXShareBean;

import java.util.List;

public class MyCodeActivity extends BaseActivity<ActivityCodeBinding> {
    /**
     * Absolute code image address, empty until iniData's reply; saveCode uses its emptiness to
     * tell that the code has not loaded.
     */
    String url = "";
    String shareUrl = "";

    @Override
    protected void iniClick() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCode(url, binding.ppRl);
            }
        });

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShare();
            }
        });
    }

    /**
     * The share outcome is reported only by a toast for success, failure or cancel.
     */
    private void doShare(){
        if (wxShareBean == null)
            return;
        WXShare.INSTANCE.share(this, wxShareBean, new IShareCallBack() {
            @Override
            public void success() {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void failed(int errorCode, String errorInfo) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void cancel() {
                ToastUtils.showShort("分享取消");
            }
        });
    }

    public static void start(Context context,String id) {
        Intent starter = new Intent(context, MyCodeActivity.class);
        starter.putExtra("id",id);
        context.startActivity(starter);
    }

    @Override
    protected void iniView() {
        binding.titleBar
                .setTitle("我的二维码")
                .setTypeface(Typeface.DEFAULT_BOLD);
        // The title bar is transparent with a white back icon, so the layout behind it shows
        // through.
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_transparent));

        binding.titleBar.addLeftImageButton(R.mipmap.ic_white_back, R.id.tv_name)
                .setOnClickListener(v -> finish());
    }
    /**
     * Built from share_url, the app name, share_text and the app logo bitmap; it stays null until
     * iniData's reply.
     */
    private WXShareBean wxShareBean;

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new CodeApi())
                .request(new OnHttpListener<CodeApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(CodeApi.DataBean result) {
                        binding.tvName.setText(result.data.m_nickname + "的二维码");
                        GlideEngine.createGlideEngine().loadImage(MyCodeActivity.this, result.data.m_img, binding.ivHeader, 1);

                        GlideEngine.createGlideEngine().loadImage(MyCodeActivity.this, result.data.code_img, binding.ivCode, 2);
                        String codeUrl = result.data.code_img;
                        // A relative path gets the app host prepended, while any string containing
                        // "http" is kept as it is.
                        if (!codeUrl.contains("http")){
                            codeUrl = "http://app.sample.example"+codeUrl;
                        }
                        url = codeUrl;
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                        wxShareBean = new WXShareBean(result.data.share_url,getResources().getString(R.string.app_name),result.data.share_text,logo,null,0);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * url serves only as the loaded check; the saved image comes from rl.
     */
    private void saveCode(String url, RelativeLayout rl) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("没有二维码");
            return;
        }
        checkPermission(rl);
    }

    private void checkPermission(RelativeLayout rl) {
        String[] permission;
        // The permission set depends on both the app's target SDK and the device. If either is at
        // TIRAMISU or later, it asks for READ_MEDIA_IMAGES. Otherwise a device at R or later asks
        // for MANAGE_EXTERNAL_STORAGE, and older devices ask for READ_EXTERNAL_STORAGE.
        // WRITE_EXTERNAL_STORAGE is requested in every case.
        int targetSdkVersion = getApplicationContext().getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{
                    Permission.READ_MEDIA_IMAGES,
                    Permission.WRITE_EXTERNAL_STORAGE,
            };
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permission = new String[]{
                        Permission.MANAGE_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                };
            } else {
                permission = new String[]{
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE,
                };
            }
        }

        XXPermissions.with(this)
                .permission(permission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Saves only when every requested permission was granted, so a partial
                        // grant does nothing. The file name comes from the current time in
                        // milliseconds, which gives each save a new name.
                        if (all) {
                            Bitmap viewBitmap = getBitmap(rl);
                            ImageUtil.saveImageToGallery(MyCodeActivity.this, viewBitmap, System.currentTimeMillis() + ".jpg");
                            ToastUtils.showShort("保存成功");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial falls through to the library's default handling, with no toast
                        // from this screen.
                        OnPermissionCallback.super.onDenied(permissions, never);

                    }
                });
    }

    /**
     * Draws the view at its current laid-out size, so the view must already have a non-zero width
     * and height, because createBitmap rejects zero dimensions.
     */
    public Bitmap getBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }
}
