/*
 * Drives a four-digit password screen for the account's child mode, which can be in one of three
 * states. iniData loads the member profile through MyApi. From the stored child password, the
 * is_children flag and the "id" extra, it picks whether the screen sets a new password, turns the
 * mode on or turns it off. It then relabels the title, texts and confirm button, and wires that
 * button to the matching request. iniView mirrors the password field into four display boxes as
 * the user types, and after the profile loads the member fields are cached in the default MMKV
 * store whichever state was picked.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.SetChildApi;
import com.lc.lianyu.api.SetChildPwdApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.EventChild;
import com.lc.lianyu.bean.EventChildOpen;
import com.lc.lianyu.databinding.ActivitySetPwdBinding;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class SetPwdActivity extends BaseActivity<ActivitySetPwdBinding> {
    @Override
    protected void iniClick() {
        // Finishes this screen before opening ModifyPwdActivity, so going back from there does not
        // return here.
        binding.tvForget.setOnClickListener(view -> {
            finish();
            ModifyPwdActivity.start(SetPwdActivity.this,"4","");
        });
    }

    /**
     * Any non-empty id forces the set-password state in iniData, while an empty id, as passed
     * after a password is saved, lets the stored password decide.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(view -> finish());
        // Copies the password field into the four boxes ed1 to ed4 on each change of its text.
        binding.edPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each case first empties all four boxes and refills them from the current text,
                // so deleting a digit also clears the box it filled; box n receives the text from
                // index n-1 onward. The next box is only made focusable, not given focus. An empty
                // field (case 0) and lengths above four change nothing, so the boxes keep their
                // last contents.
                switch (text.length()) {
                    case 0:
                        break;
                    case 1:
                        clearAllEd();
                        binding.ed1.setText(binding.edPwd.getText().toString().substring(0));
                        binding.ed2.setFocusable(true);
                        break;
                    case 2:
                        clearAllEd();
                        binding.ed1.setText(binding.edPwd.getText().toString().substring(0));
                        binding.ed2.setText(binding.edPwd.getText().toString().substring(1));
                        binding.ed3.setFocusable(true);
                        break;
                    case 3:
                        clearAllEd();
                        binding.ed1.setText(binding.edPwd.getText().toString().substring(0));
                        binding.ed2.setText(binding.edPwd.getText().toString().substring(1));
                        binding.ed3.setText(binding.edPwd.getText().toString().substring(2));
                        binding.ed4.setFocusable(true);
                        break;
                    case 4:
                        clearAllEd();
                        binding.ed1.setText(binding.edPwd.getText().toString().substring(0));
                        binding.ed2.setText(binding.edPwd.getText().toString().substring(1));
                        binding.ed3.setText(binding.edPwd.getText().toString().substring(2));
                        binding.ed4.setText(binding.edPwd.getText().toString().substring(3));
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Used before each refill so that boxes past the current text length end up empty.
     */
    private void clearAllEd() {
        binding.ed1.setText("");
        binding.ed2.setText("");
        binding.ed3.setText("");
        binding.ed4.setText("");
    }

    @Override
    public void iniData() {
        super.iniData();
        //获取是否有设置子账户密码,有的话根据动态参数显示
        EasyHttp.post(this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {
                        // These two fields pick the state: an empty or null children_pass means no
                        // child password exists yet, and is_children 2 leads to the turn-on state
                        // while 1 leads to the turn-off state.
                        String child_pwd = result.data.member.children_pass;
                        int isChild = result.data.member.is_children;
                        // A non-empty "id" extra discards the stored password, so the set-password
                        // state shows even when one exists; a missing or empty extra keeps it.
                        // Example: start(this, "") after a save leaves child_pwd as the newly
                        // stored value, so the on/off branches run instead.
                        if (getIntent().getStringExtra("id") != null && !getIntent().getStringExtra("id").isEmpty()) {
                            child_pwd = "";
                        }
                        // Set-password state: the button sends the typed text through
                        // SetChildPwdApi, and only an empty field is rejected before the request,
                        // so the length is not checked here.
                        if (child_pwd == null || child_pwd.isEmpty()) {//设置密码
                            binding.titleBar.setTitle("设置密码").setTypeface(Typeface.DEFAULT_BOLD);
                            binding.tvDes.setText("设置密码");
                            binding.tvDesSub.setText("请设置四位密码");
                            binding.btnSure.setText("确认设置");
                            binding.btnSure.setOnClickListener(view -> {
                                if (binding.edPwd.getText().toString().isEmpty()) {
                                    ToastUtils.showShort("请输入密码");
                                    return;
                                }
                                EasyHttp.post(SetPwdActivity.this)
                                        .api(new SetChildPwdApi(binding.edPwd.getText().toString()))
                                        .request(new OnHttpListener<BaseResBean>() {


                                            @Override
                                            public void onHttpSuccess(BaseResBean result) {
                                                ToastUtils.showShort(result.message);
                                                // Finishes and relaunches with an empty id, so a
                                                // fresh profile load that now has a stored password
                                                // moves the screen to the on or off state when
                                                // is_children is 2 or 1.
                                                finish();
                                                start(SetPwdActivity.this,"");
                                            }

                                            // Request failures show the exception message and keep
                                            // the screen open for another try.
                                            @Override
                                            public void onHttpFail(Exception e) {
                                                ToastUtils.showShort(e.getMessage());
                                            }
                                        });
                            });
                        }else {//已经设置密码
                            // is_children 2: the button sends the typed password with "1" to
                            // SetChildApi and, on success, posts EventChildOpen to EventBus
                            // subscribers before closing.
                            if (isChild == 2) {//已经关闭
                                binding.titleBar.setTitle("开启青少年模式").setTypeface(Typeface.DEFAULT_BOLD);
                                binding.tvDes.setText("开启青少年模式");
                                binding.tvDesSub.setText("再次输入密码");
                                binding.btnSure.setText("确认开启");
                                binding.btnSure.setOnClickListener(view -> {
                                    if (binding.edPwd.getText().toString().isEmpty()) {
                                        ToastUtils.showShort("请输入密码");
                                        return;
                                    }
                                    EasyHttp.post(SetPwdActivity.this)
                                            .api(new SetChildApi(binding.edPwd.getText().toString(), "1"))
                                            .request(new OnHttpListener<BaseResBean>() {


                                                @Override
                                                public void onHttpSuccess(BaseResBean result) {
                                                    Log.e("-----send","00000");
                                                    EventBus.getDefault().post(new EventChildOpen());
                                                    Log.e("-----send","1111");

                                                    Log.e("-----send","3333");
                                                    finish();
                                                }

                                                @Override
                                                public void onHttpFail(Exception e) {
                                                    ToastUtils.showShort(e.getMessage());
                                                }
                                            });

                                });
                            }else  if (isChild == 1){//开启
                                // is_children 1: the same flow with "2" that posts EventChild
                                // instead. With a stored password and any other is_children value
                                // neither branch runs, no labels are set here and btnSure gets no
                                // listener in this code.
                                binding.titleBar.setTitle("关闭青少年模式").setTypeface(Typeface.DEFAULT_BOLD);
                                binding.tvDes.setText("关闭青少年模式");
                                binding.tvDesSub.setText("请输入密码确认");
                                binding.btnSure.setText("确认关闭");
                                binding.btnSure.setOnClickListener(view -> {
                                    if (binding.edPwd.getText().toString().isEmpty()) {
                                        ToastUtils.showShort("请输入密码");
                                        return;
                                    }
                                    EasyHttp.post(SetPwdActivity.this)
                                            .api(new SetChildApi(binding.edPwd.getText().toString(), "2"))
                                            .request(new OnHttpListener<BaseResBean>() {


                                                @Override
                                                public void onHttpSuccess(BaseResBean result) {
                                                    EventBus.getDefault().post(new EventChild());
                                                    finish();
                                                }

                                                @Override
                                                public void onHttpFail(Exception e) {
                                                    ToastUtils.showShort(e.getMessage());
                                                }
                                            });

                                });
                            }
                        }

                        // Runs after whichever state was picked. child_pwd is cached from the
                        // server's children_pass, not from the local copy the "id" extra may have
                        // blanked, so the cache keeps the server's value.
                        MMKV.defaultMMKV().encode("nick",result.data.member.nickname);
                        MMKV.defaultMMKV().encode("money",result.data.member.balance);
                        MMKV.defaultMMKV().encode("header",result.data.member.img);
                        MMKV.defaultMMKV().encode("coin",result.data.member.coin);
                        MMKV .defaultMMKV().encode("sex",result.data.member.m_sex);
                        MMKV.defaultMMKV().encode("about",result.data.member.about);
                        MMKV.defaultMMKV().encode("child",result.data.member.is_children);
                        MMKV.defaultMMKV().encode("child_pwd",result.data.member.children_pass);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                        // A refused profile load clears the cached token; a network failure
                        // leaves it.
                        if (!(e instanceof IOException)) {
                            MMKV.defaultMMKV().encode("token", "");
                        }
                    }
                });



    }
}
