/*
 * Logs a member in by phone and password, by phone and SMS code, or through WeChat. The type
 * field, set by setType from the two tabs, decides which fields are shown and which request login
 * sends. Every successful path ends in onLogin, which writes token, id, sig and tel to MMKV and
 * the token also to the "data" preferences. It then rebuilds the HTTP setup, posts the login
 * events, starts the IM login and opens the next screen before finishing. A WeChat open id that
 * the server answers with status 1 is sent to ModifyPwdActivity in mode "3" instead.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.api.LoginApi;
import com.lc.lianyu.api.LoginYzmApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.SendYzmApi;
import com.lc.lianyu.api.WxLoginApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventChildOpen2;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityLoginBinding;
import com.lc.lianyu.util.Util;
import com.lc.third.login.bean.UserInfoBean;
import com.lc.third.login.wx.WXLogin;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen: phone with password (tab 1) or with an SMS code (tab 2), or WeChat. On success the
 * credentials are stored as RegisterActivity stores them and the next screen opens.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /** 1 password, 2 SMS code. */
    int type = 1;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("登录").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        // Starts on the password tab, so type and the visible fields agree from the first frame.
        setType(1);
    }

    /** Shows the fields of the chosen way in and marks its tab. */
    private void setType(int type) {
        // Stored first because login reads type both to choose which field to check and to choose
        // the request.
        this.type = type;
        binding.llPwd.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.llYzm.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the unselected marker's space, so the tabs do not shift
        // when switching.
        binding.ivLogin1.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.ivLogin2.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.tvLogin1.setTextColor(Color.parseColor(type == 1 ? "#222222" : "#888888"));
        binding.tvLogin2.setTextColor(Color.parseColor(type == 2 ? "#222222" : "#888888"));
    }

    @Override
    protected void iniClick() {
        binding.llLogin1.setOnClickListener(v -> setType(1));
        binding.llLogin2.setOnClickListener(v -> setType(2));
        binding.tvUser.setOnClickListener(v ->
                WebActivity.start(this, "用户协议", "http://app.sample.example/api/Obtain/agree_view?title=agreement"));
        binding.tvPrivate.setOnClickListener(v ->
                WebActivity.start(this, "隐私协议", "http://app.sample.example/api/Obtain/agree_view?title=privacy"));
        // Forgot password opens ModifyPwdActivity in mode "2" with an empty open id.
        binding.tvForget.setOnClickListener(v -> ModifyPwdActivity.start(this, "2", ""));
        // Registration replaces this screen instead of stacking on top of it.
        binding.llRegister.setOnClickListener(v -> {
            RegisterActivity.start(this, "");
            finish();
        });
        // A code is requested only for a non-empty phone that passes Util.isTel. The countdown
        // starts only after the server accepts, so a failed send leaves the button ready to try
        // again.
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
        binding.btnLogin.setOnClickListener(v -> login());
        // This path checks only the agreement box; the phone field is not looked at here.
        binding.ivWxLogin.setOnClickListener(v -> {
            if (!binding.cbUser.isChecked()) {
                ToastUtils.showShort("请先同意协议");
                return;
            }
            WXLogin.login(this, new WXLogin.Callback() {
                @Override
                public void success(UserInfoBean user) {
                    // Only the open id from the WeChat profile is sent on to the server.
                    wxLogin(user.getOpenId());
                }

                @Override
                public void failed(int code, String msg) {
                    ToastUtils.showShort(msg);
                }
            });
        });
    }

    /** The same checks as registration, in order, then the request of the chosen way. */
    private void login() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty phone, invalid phone, empty password on tab 1 or empty code on tab 2, then an
        // unchecked agreement box. Only the current tab's field is checked, so an empty password
        // does not block a code login.
        String tel = binding.edTel.getText().toString();
        if (tel.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!Util.isTel(tel)) {
            ToastUtils.showShort("请输入合法手机号");
            return;
        }
        if (type == 1 && binding.edPwd.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (type == 2 && binding.edYzm.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!binding.cbUser.isChecked()) {
            ToastUtils.showShort("请先同意协议");
            return;
        }
        if (type == 1) {
            // Both requests pass the same reply fields to onLogin, together with the phone typed
            // here, which becomes the stored tel.
            EasyHttp.post(this).api(new LoginApi(tel, binding.edPwd.getText().toString()))
                    .request(new OnHttpListener<LoginApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(LoginApi.DataBean result) {
                            onLogin(result.getMessage(), result.data.token, result.data.m_id, result.data.sig, result.data.type, tel);
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        } else {
            EasyHttp.post(this).api(new LoginYzmApi(tel, binding.edYzm.getText().toString()))
                    .request(new OnHttpListener<LoginYzmApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(LoginYzmApi.DataBean result) {
                            onLogin(result.getMessage(), result.data.token, result.data.m_id, result.data.sig, result.data.type, tel);
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        }
    }

    /** An open id not yet bound to a phone goes to bind-phone; a bound one is logged in. */
    private void wxLogin(String openId) {
        EasyHttp.post(this).api(new WxLoginApi(openId)).request(new OnHttpListener<WxLoginApi.DataBean>() {
            @Override
            public void onHttpSuccess(WxLoginApi.DataBean result) {
                // Status 1 ends here, handing the open id to ModifyPwdActivity. Any other status
                // is treated as a completed login.
                if (result.data.status == 1) {
                    ModifyPwdActivity.start(LoginActivity.this, "3", openId);
                    finish();
                } else {
                    // onLogin first stores tel as "". The MyApi reply below then overwrites it
                    // with the member's phone; if that request fails, tel stays empty.
                    onLogin(result.getMessage(), result.data.token, result.data.m_id, result.data.sig, result.data.type, "");
                    // The WeChat answer carries no phone; the member's own record holds it. The
                    // login screen has finished, so the request belongs to the process.
                    EasyHttp.post(ProcessLifecycleOwner.get()).api(new MyApi()).request(new OnHttpListener<MyApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(MyApi.DataBean my) {
                            MMKV.defaultMMKV().encode("tel", my.data.member.phone);
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                        }
                    });
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Stores the session where the app reads it (MMKV and SharedPreferences "data"), logs in to IM
     * and opens the profile editor (type 1) or the main screen.
     */
    private void onLogin(String message, String token, String mId, String sig, int type, String tel) {
        // Written before initHttp and the events below, so requests and subscribers started from
        // here see the new session.
        MMKV.defaultMMKV().encode("token", token);
        MMKV.defaultMMKV().encode("id", mId);
        MMKV.defaultMMKV().encode("sig", sig);
        MMKV.defaultMMKV().encode("tel", tel);
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        editor.putString("token", token);
        // commit writes synchronously, so the token is on disk before the screen changes.
        editor.commit();
        // Rebuilds the EasyHttp setup with the same server, token-header interceptor and reply
        // handler as at start-up.
        BaseApplication.initHttp(getApplication());
        EventBus.getDefault().post(new EventLogin());
        // Posted sticky, so a subscriber that registers after this screen has closed still
        // receives it.
        EventBus.getDefault().postSticky(new EventChildOpen2());
        ToastUtils.showShort(message);
        // The IM login runs in the background and only logs its outcome. The navigation below does
        // not wait for it, and an IM failure does not undo the app login.
        TUILogin.login(this, Constant.IM_SDK_ID, mId, sig, new TUICallback() {
            @Override
            public void onSuccess() {
                Log.e("---im login", "onSuccess:IM登录成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("---im login", "error:" + desc);
            }
        });
        // Reply type 1 opens UpdateInfoActivity for this member with the flag true; any other
        // value opens MainActivity. In both cases this screen then finishes.
        if (type == 1) {
            UpdateInfoActivity.start(this, mId, true);
        } else {
            MainActivity.start(this, "");
        }
        finish();
    }
}
