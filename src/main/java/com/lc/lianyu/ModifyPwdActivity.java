/*
 * Runs one screen that, through one phone, code and password form, can change a password, recover
 * a forgotten one, bind a phone number, or reset a 4-digit numeric password, chosen by the "id"
 * extra set in start(). iniView titles the screen through getTitle, which also reshapes the
 * password fields in mode "4", and prefills the phone field in mode "1". iniClick wires the
 * send-code button, which asks the server for a code and starts a countdown, and the confirm
 * button, which validates the form and then posts one request per mode. Mode "3" stores the
 * returned session in MMKV and SharedPreferences, logs into TUI and then routes on; the other
 * modes show the server message and close.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.BindPhoneApi;
import com.lc.lianyu.Conn.Constant;
import com.lc.lianyu.api.ChildSetPwdPhoneApi;
import com.lc.lianyu.api.ForgetPwdApi;
import com.lc.lianyu.api.RegisterApi;
import com.lc.lianyu.api.SendYzmApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityModifyPwdBinding;
import com.lc.lianyu.util.SessionUtil;
import com.lc.lianyu.util.Util;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> {
    // Tencent IM SDKAppID
    private static final int IM_SDK_APP_ID = Constant.IM_SDK_ID;

    int type = 1;

    /**
     * Both handlers read the fields at click time and make no request until every check before it
     * passes.
     */
    @Override
    protected void iniClick() {
        // Checks run in order, empty phone first and then format, so an empty field shows the
        // "enter phone" toast and not the format one.
        binding.tvYzm.setOnClickListener(view -> {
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
                            // The countdown starts only after a successful send, so a failed
                            // request leaves the button usable for a retry.
                            binding.tvYzm.startCountDown();
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        });

        // The checks run in a fixed order (phone empty, phone format, code, password, password
        // rule, confirmation, match), and the first failure shows its toast and returns without
        // sending anything.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Mode "4" skips the 8 to 16 letter-and-digit rule because its password is the
                // 4-digit numeric code set up in getTitle. Every check here calls equals on the
                // "id" extra, so the screen expects to be opened through start() with a non-null
                // id.
                if (!getIntent().getStringExtra("id").equals("4")) {
                    if (!Util.isPasswordForm(binding.edPwd.getText().toString())) {
                        ToastUtils.showShort("密码8~16位数字和字母组成");
                        return;
                    }
                }
                if (binding.edPwdAgain.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // The comparison is exact string equality, so a trailing space in one field counts
                // as a mismatch.
                if (!binding.edPwdAgain.getText().toString().equals(binding.edPwd.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                    return;
                }
                // Mode "3" sends the "openid" extra given to start() together with the form
                // values; this is the only branch that reads that extra.
                if (getIntent().getStringExtra("id").equals("3")) {
                    EasyHttp.post(ModifyPwdActivity.this)
                            .api(new BindPhoneApi(getIntent().getStringExtra("openid"),
                                    binding.edTel.getText().toString(),
                                    binding.edYzm.getText().toString(),
                                    binding.edPwd.getText().toString()))
                            .request(new OnHttpListener<BindPhoneApi.DataBean>() {
                                @Override
                                public void onHttpSuccess(BindPhoneApi.DataBean result) {
                                    // The token is written to both MMKV and the "data"
                                    // SharedPreferences; commit() writes synchronously, so the
                                    // value is on disk before the next steps run.
                                    MMKV.defaultMMKV().encode("token", result.data.token);
                                    SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("token", result.data.token);
                                    editor.commit();
                                    // The member id and sig stored here are the same values used
                                    // for the IM login below, and "tel" is what iniView later
                                    // prefills in mode "1".
                                    MMKV.defaultMMKV().encode("id", result.data.m_id);
                                    MMKV.defaultMMKV().encode("sig", result.data.sig);
                                    MMKV.defaultMMKV().encode("tel", binding.edTel.getText().toString());
                                     // Runs after the token is written, so it sees the new session
                                     // values in storage.
                                     BaseApplication.initHttp(getApplication());
                                    EventBus.getDefault().post(new EventLogin());
                                    //登陆IM
                                    TUILogin.login(ModifyPwdActivity.this, IM_SDK_APP_ID, result.data.m_id, result.data.sig, new TUICallback() {
                                        @Override
                                        public void onError(final int code, final String desc) {
                                            ToastUtils.showShort(desc);
                                            Log.e("---im login", "error:" + desc);
                                        }

                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.showShort("IM登录成功");
                                            Log.e("---im login", "onSuccess:IM登录成功");
                                        }
                                    });
                                    // A type of 1 opens UpdateInfoActivity with the new member id
                                    // and true; any other value opens MainActivity with an empty
                                    // string. Both paths finish this screen, so back does not
                                    // return to the form.
                                    if (result.data.type==1){
                                        UpdateInfoActivity.start(ModifyPwdActivity.this, result.data.m_id,true);
                                        finish();
                                    }else {
                                        MainActivity.start(ModifyPwdActivity.this, "");
                                        finish();
                                    }
                                }

                                @Override
                                public void onHttpFail(Exception e) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                }  else if (getIntent().getStringExtra("id").equals("4")) {
                    EasyHttp.post(ModifyPwdActivity.this)
                            .api(new ChildSetPwdPhoneApi(
                                    binding.edTel.getText().toString(),
                                    binding.edYzm.getText().toString(),
                                    binding.edPwd.getText().toString()))
                            .request(new OnHttpListener<ChildSetPwdPhoneApi.DataBean>() {
                                @Override
                                public void onHttpSuccess(ChildSetPwdPhoneApi.DataBean result) {
                                    ToastUtils.showShort(result.message);
                                    finish();
                                }

                                @Override
                                public void onHttpFail(Exception e) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                } else {
                    // This branch takes "1", "2" and any other id. The mode sent is 1 only for
                    // "1"; for example "2" gives 2, and an unexpected "5" also gives 2.
                    EasyHttp.post(ModifyPwdActivity.this)
                            .api(new ForgetPwdApi(getIntent().getStringExtra("id").equals("1") ? 1 : 2,
                                    binding.edTel.getText().toString(),
                                    binding.edYzm.getText().toString(),
                                    binding.edPwd.getText().toString()))
                            .request(new OnHttpListener<RegisterApi.DataBean>() {
                                @Override
                                public void onHttpSuccess(RegisterApi.DataBean result) {
                                    ToastUtils.showShort(result.getMessage());
                                    // After changing the password in mode "1", the session is
                                    // cleared and a login event is posted.
                                    if (getIntent().getStringExtra("id").equals("1")) {
                                        SessionUtil.clear(ModifyPwdActivity.this);
                                        EventBus.getDefault().post(new EventLogin());
                                    }
                                    // Reached for both "1" and other ids, so a successful request
                                    // always closes the screen.
                                    finish();
                                }

                                @Override
                                public void onHttpFail(Exception e) {
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                }
            }
        });

    }

    /**
     * The "id" extra picks the mode and must be non-null because every branch calls equals on it.
     * The "openid" extra is read only in mode "3", so callers in other modes may pass any value.
     */
    public static void start(Context context, String id, String openid) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("openid", openid);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        // getTitle is called here for its side effects as well, since in mode "4" it reconfigures
        // the password fields before the user types.
        binding.titleBar.setTitle(getTitle(getIntent().getStringExtra("id"))).setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The back button gets R.id.tv_name as its view id, and tapping it only closes the screen.
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> {
            finish();
        });
        // Only mode "1" prefills the phone, from the "tel" key that mode "3" stores, with "" if
        // the key is absent; every other mode starts blank.
        binding.edTel.setText(getIntent().getStringExtra("id").equals("1")?MMKV.defaultMMKV().getString("tel",""):"");
    }

    /**
     * An unknown id returns an empty title and leaves the fields as they are; a null id throws
     * NullPointerException from equals.
     */
    private String getTitle(String id) {
        String title = "";
        if (id.equals("1")) {
            title = "修改密码";
        } else if (id.equals("2")) {
            title = "忘记密码";
        } else if (id.equals("3")) {
            title = "绑定手机号";
        } else if (id.equals("4")) {
            // setFilters replaces any filters already on the fields, so the 4-character cap is the
            // only input filter left.
            binding.edPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            binding.edPwdAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            // TYPE_CLASS_NUMBER without a password variation would show the digits, so the
            // transformation is set afterwards to keep them masked. Swapping these steps would let
            // setInputType undo the masking.
            binding.edPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.edPwdAgain.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.edPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            title = "重置青少年模式密码";
        }
        return title;
    }
}
