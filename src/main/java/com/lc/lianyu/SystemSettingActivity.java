/*
 * Builds a settings screen whose rows lead to password change, account cancellation, about,
 * greetings, fee settings, child-mode password, cache clearing and beauty-filter setup. Values in
 * the default MMKV store decide what appears and where taps go: "sex" and "switch" control the
 * auth and fee rows, "auth" chooses between a prompt and direct navigation, and an empty "token"
 * sends account actions to login instead. EventBus is registered in iniView and unregistered in
 * onDestroy, so an EventClose posted while the screen lives closes it.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.LoginOffApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.EventClose;
import com.lc.lianyu.bean.EventHome;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivitySysSettingBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.DataCleanManager;
import com.lc.lianyu.util.SessionUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSettingActivity extends BaseActivity<ActivitySysSettingBinding>{


    /**
     * Puts the given id under the "id" extra and starts this screen from the given context.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SystemSettingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread, so finish runs where Activity calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventClose event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in iniView; without it the bus would keep a reference to
        // the destroyed Activity and still deliver EventClose to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("设置").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        EventBus.getDefault().register(this);


        // Only a stored "sex" of 2 shows the auth and fee rows; any other value, including the
        // default 0 when the key is unset, hides both.
        if (MMKV.defaultMMKV().getInt("sex", 0)==2){

            String onlineSwitch = MMKV.defaultMMKV().getString("switch", "");

            // The fee row is hidden only when "switch" is exactly "1"; a missing key reads as ""
            // and leaves the row visible.
            if (onlineSwitch.equals("1")){
                binding.tvFee.setVisibility(View.GONE);
            }else {
                binding.tvFee.setVisibility(View.VISIBLE);
            }

            binding.tvAuth.setVisibility(View.VISIBLE);
            // Read once here and captured by the click lambda, so a change to "auth" after the
            // screen opens is not seen until iniView runs again.
            int auth = MMKV.defaultMMKV().getInt("auth", 0);

            binding.tvAuth.setOnClickListener(v ->{
                // With auth 2 the user first sees a prompt: confirming opens AuthActivity, while
                // declining closes this screen and posts EventHome. Any other value opens
                // AuthActivity directly.
                if (auth==2){
                    CustomDialog customDialog =new CustomDialog(this);
                    customDialog.setText("实名认证","玉相逢提倡真实交友通过【真人认证】后才可以愉快交友哦~","暂不认证","立即认证");
                    customDialog.showPopupWindow();
                    customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                        @Override
                        public void OnSure() {
                            AuthActivity.start(SystemSettingActivity.this,"");
                        }

                        @Override
                        public void OnCancel() {
                            finish();
                            EventBus.getDefault().post(new EventHome());
                        }
                    });
                }else {
                    AuthActivity.start(SystemSettingActivity.this,"");
                }
            });

        }else {
            binding.tvAuth.setVisibility(View.GONE);

            binding.tvFee.setVisibility(View.GONE);

        }
    }

    @Override
    protected void iniClick() {

        binding.tvUpdatePwd.setOnClickListener(v ->{

            // An empty or missing token counts as logged out, so the user goes to login; otherwise
            // the password screen opens with "1" as its first argument.
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(this,"");
            }else {
                ModifyPwdActivity.start(this, "1","");
            }

        });

        binding.tvLoginOff.setOnClickListener(v ->{

            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(this,"");
            }else {

                // Nothing is sent to the server until the user confirms; the cancel handler is
                // empty, so declining just leaves the screen as it was.
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.setLogout();
                customDialog.setText("提示","确定要注销账号吗？","取消","确认协议并注销");
                customDialog.showPopupWindow();

                customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                    @Override
                    public void OnSure() {
                        // This runs only after the user confirms. On success the session is
                        // cleared (token "", read as logged out above), then EventLogin is posted
                        // and the screen closes. On failure the token is kept and the screen stays
                        // open.
                        EasyHttp.post(SystemSettingActivity.this).api(new LoginOffApi()).request(new OnHttpListener<BaseResBean>() {
                            @Override
                            public void onHttpSuccess(BaseResBean result) {
                                SessionUtil.clear(SystemSettingActivity.this);
                                ToastUtils.showShort(result.message);
                                EventBus.getDefault().post(new EventLogin());
                                finish();
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        });

                    }

                    @Override
                    public void OnCancel() {

                    }
                });

            }

        });

        binding.tvAbout.setOnClickListener(v -> {
            AboutUsActivity.start(this,"");
        });

        binding.tvGreet.setOnClickListener(v -> {
            GreetListActivity.start(this,"");
        });

        binding.tvFee.setOnClickListener(v -> {
            FeeSettingActivity.start(this,"");
        });

        binding.tvChild.setOnClickListener(v -> {
            // The child-mode screen opens and this one closes, so going back from there skips the
            // settings screen.
            SetPwdActivity.start(this,"");
            finish();
        });

        binding.tvCache.setOnClickListener(v ->{
            // Only the image_manager_disk_cache folder under the external cache directory is
            // handed to DataCleanManager; the toast appears as soon as the call returns.
            DataCleanManager.cleanApplicationData(this, getExternalCacheDir().getAbsolutePath() + File.separator + "image_manager_disk_cache");
            ToastUtils.showShort("清除完成");
        });


        binding.llMeihu.setOnClickListener(v ->{
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setText("提示","需要获取您的手机文件存储权限，摄像头权限拍摄照片以便您设置美颜","取消","确定");
            // Here the listener is attached before showPopupWindow; MeiYanSetActivity opens only
            // after the user taps "确定", and cancelling does nothing.
            customDialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                @Override
                public void OnSure() {
                    MeiYanSetActivity.start(SystemSettingActivity.this, "");
                }

                @Override
                public void OnCancel() {

                }
            });
            customDialog.showPopupWindow();
        });

    }
}
