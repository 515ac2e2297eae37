/*
 * Shows an about screen with a white title bar whose left button closes it, a text block read from
 * the default MMKV store under the key "about", and the app's versionName from the package
 * manager. Three text rows each open WebActivity with their own title and a fixed agreement page
 * address.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.databinding.ActivityAboutBinding;
import com.tencent.mmkv.MMKV;

public class AboutUsActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    protected void iniClick() {
        binding.tvUser.setOnClickListener(v -> {
            WebActivity.start(this, "用户协议", "http://app.service.example/api/Obtain/agree_view?title=agreement");
        });
        binding.tvPrivate.setOnClickListener(v -> {
            WebActivity.start(this, "隐私协议", "http://app.service.example/api/Obtain/agree_view?title=privacy");
        });
        binding.tvChild.setOnClickListener(v -> {
            WebActivity.start(this, "儿童隐私保护指引", "http://app.service.example/api/Obtain/agree_view?title=privacy_agreement");
        });
    }

    /**
     * The string is passed as the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("关于玉相逢").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        // The text is whatever an earlier screen stored under "about". The empty default leaves
        // the view blank if nothing was saved.
        binding.tvAbout.setText(MMKV.defaultMMKV().getString("about", ""));
        try {
            // The lookup is for this app's own package name. If it throws, the version view keeps
            // its layout text and the stack trace is only printed.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


}
