/*
 * Registers a new account. The user enters a phone number, requests a verification code, enters
 * and confirms a password, and accepts the agreements. The form is then posted through
 * RegisterApi. On success the returned token, member id and sig are persisted, HTTP is
 * reinitialised and an EventLogin is broadcast. IM login then starts and the user moves on to
 * UpdateInfoActivity. The send-code button and the register button each validate the phone number
 * on their own before any request goes out.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.api.RegisterApi;
import com.lc.lianyu.api.SendYzmApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityRegisterBinding;
import com.lc.lianyu.util.Util;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    // Tencent IM SDKAppID
    private static final int IM_SDK_APP_ID = Constant.IM_SDK_ID;

    @Override
    protected void iniClick() {
        // Both agreement links open WebActivity with a title and a page address, so the user can
        // read what the cbUser checkbox asks them to accept.
        binding.tvUser.setOnClickListener(v ->
                WebActivity.start(this, "用户协议", "http://app.sample.example/api/Obtain/agree_view?title" +
                        "=agreement"));
        binding.tvPrivate.setOnClickListener(v ->
                WebActivity.start(this, "隐私协议", "http://app.sample.example/api/Obtain/agree_view?title" +
                        "=privacy"));
        // Switching to login finishes this screen so it is not left underneath in the back stack.
        binding.llLogin.setOnClickListener(v -> {
            LoginActivity.start(this, "");
            finish();
        });
        // Repeats the register button's two phone checks before asking the server for a code. The
        // tvYzm countdown starts only after the server reports success; on failure only the error
        // message is shown.
        binding.tvYzm.setOnClickListener(v -> {
            if (binding.edTel.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (!Util.isTel(binding.edTel.getText().toString())) {
                ToastUtils.showShort("请输入合法手机号");
                return;
            }
            EasyHttp.post(this)
                    .api(new SendYzmApi(binding.edTel.getText().toString()))
                    .request(new OnHttpListener<SendYzmApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(SendYzmApi.DataBean result) {
                            binding.tvYzm.startCountDown();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        });
        // Checks run in a fixed order, and the first that fails shows its toast and stops. The
        // order is: phone present, phone valid per Util.isTel, code present, password present,
        // password format per Util.isPasswordForm, confirmation present, confirmation equal to
        // password, agreement ticked. For example, a valid phone with an empty code stops at the
        // third check and no request is sent.
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.edTel.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!Util.isTel(binding.edTel.getText().toString())) {
                    ToastUtils.showShort("请输入合法手机号");
                    return;
                }
                if (binding.edYzm.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (binding.edPwd.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (!Util.isPasswordForm(binding.edPwd.getText().toString())){
                    ToastUtils.showShort("密码8~16位数字和字母组成");
                    return;
                }
                if (binding.edPwdAgain.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (!binding.edPwdAgain.getText().toString().equals(binding.edPwd.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                    return;
                }
                if (!binding.cbUser.isChecked()) {
                    ToastUtils.showShort("请先同意协议");
                    return;
                }
                EasyHttp.post(RegisterActivity.this)
                        .api(new RegisterApi(binding.edTel.getText().toString(), binding.edYzm.getText().toString(), binding.edPwd.getText().toString()))
                        .request(new OnHttpListener<RegisterApi.DataBean>() {
                            // Stores token, member id, sig and the typed phone number in the
                            // default MMKV, and stores the token again in the private "data"
                            // SharedPreferences. commit writes synchronously, so that value is
                            // saved before initHttp and the later steps run.
                            @Override
                            public void onHttpSuccess(RegisterApi.DataBean result) {
                                MMKV.defaultMMKV().encode("token", result.data.token);
                                MMKV.defaultMMKV().encode("id", result.data.m_id);
                                MMKV.defaultMMKV().encode("sig", result.data.sig);
                                MMKV.defaultMMKV().encode("tel", binding.edTel.getText().toString());
                                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);

                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("token", result.data.token);
                                editor.commit();
                                // Logs only whether the token read back from MMKV is empty or
                                // saved, not the token itself.
                                Log.e("---???", (MMKV.defaultMMKV().getString("token", "").isEmpty() ? "empty" : "saved") + "///");
                                BaseApplication.initHttp(getApplication());
                                // Tells EventBus subscribers of EventLogin that a login happened.
                                EventBus.getDefault().post(new EventLogin());
                                ToastUtils.showShort(result.getMessage());
                                // IM login runs asynchronously with the returned member id and
                                // sig. Its outcome is only logged, and the screen moves to
                                // UpdateInfoActivity and finishes without waiting for it.
                                TUILogin.login(RegisterActivity.this, IM_SDK_APP_ID, result.data.m_id, result.data.sig, new TUICallback() {
                                    @Override
                                    public void onError(final int code, final String desc) {
                                        Log.e("---im login", "error:" + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        Log.e("---im login", "onSuccess:IM登录成功");
                                    }
                                });
                                UpdateInfoActivity.start(RegisterActivity.this, result.data.m_id, true);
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

    /**
     * Launches this screen from any Context, carrying id under the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Title bar setup: bold title, transparent background, and a back button that finishes the
     * activity.
     */
    @Override
    protected void iniView() {
        binding.titleBar.setTitle("注册").
                setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.

                setBackgroundColor(getResources().

                        getColor(R.color.color_transparent));
        binding.titleBar.

                addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name)
                .setOnClickListener(v ->

                        finish());
    }
}
