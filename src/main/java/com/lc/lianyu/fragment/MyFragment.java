/*
 * Shows the user's profile page and sends each of its entries to another screen or action. iniData
 * is the one refresh path. With no token in default MMKV, it resets the views and some cached MMKV
 * values to a logged-out state. Otherwise it posts MyApi, fills the views, caches the profile in
 * MMKV and the "data" SharedPreferences, and sends the nickname and avatar to the IM SDK.
 * Pull-to-refresh, an EventLogin event, logout and a successful account cancellation all call it
 * again. Every click handler checks the token on each tap; the fields sex, tel and chatId carry
 * values from the last successful load to those handlers.
 */
package com.lc.lianyu.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.AboutUsActivity;
import com.lc.lianyu.BlackListActivity;
import com.lc.lianyu.FXCenterActivity;
import com.lc.lianyu.FeedbackActivity;
import com.lc.lianyu.LoginActivity;
import com.lc.lianyu.ModifyPwdActivity;
import com.lc.lianyu.MyBalanceActivity;
import com.lc.lianyu.MyCoinActivity;
import com.lc.lianyu.MyCoinGrilActivity;
import com.lc.lianyu.MyDongListActivity;
import com.lc.lianyu.MyGiftActivity;
import com.lc.lianyu.R;
import com.lc.lianyu.SystemSettingActivity;
import com.lc.lianyu.UpdateInfoActivity;
import com.lc.lianyu.VipActivity;
import com.lc.lianyu.api.LoginOffApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.base.BaseFragment;
import com.lc.lianyu.base.BaseResBean;
import com.lc.lianyu.bean.EventIm;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.FragmentMyBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.SessionUtil;
import com.lc.lianyu.util.Util;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

/**
 * Profile tab fragment; the view binding comes from BaseFragment, and the lifecycle hooks iniView,
 * iniClick and iniData are overridden here.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {
    /**
     * Member sex from the last profile load, where 1 picks the male variants below; it stays 0
     * until a load succeeds, so an early coin tap opens MyCoinGrilActivity.
     */
    int sex = 0;


    /**
     * Customer-service phone number from the profile response, dialed by both llKefu and tvKefu;
     * it is emptied in the logged-out branch of iniData.
     */
    String tel = "";
    /**
     * IM user id of customer service, filled from customer_id; while it is empty the IM entry
     * ignores taps.
     */
    String chatId = "";
    String chatName;
    /**
     * Face URL passed to the chat screen; the profile load always sets it to an empty string.
     */
    String header = "";

    /**
     * Registers for EventBus and wires pull-to-refresh to iniData, so a swipe and a login event
     * both reload the same way.
     */
    @Override
    public void iniView() {
        // The subscriber must be unregistered in onDestroy, because EventBus otherwise keeps a
        // reference to this fragment and keeps delivering events to it.
        EventBus.getDefault().register(this);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                iniData();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so iniData can update views directly when another screen
     * reports a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin message) {
        iniData();

    }

    /**
     * Attaches every tap handler. Each handler reads the token at tap time rather than caching it,
     * so a logout or cancellation takes effect on the next tap.
     */
    @Override
    public void iniClick() {
        super.iniClick();
        binding.llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An absent token reads as the default "", so a first-run user and a logged-out
                // user both go to LoginActivity.
                if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                    LoginActivity.start(getActivity(), "");
                } else {
                    MyBalanceActivity.start(getActivity(), "");
                }
            }
        });
        binding.tvCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                    LoginActivity.start(getActivity(), "");
                } else {
                    // Only sex 1 opens MyCoinActivity; 0 (not yet loaded), 2 and any other value
                    // open MyCoinGrilActivity.
                    if (sex == 1) {
                        MyCoinActivity.start(getActivity(), "");
                    } else {
                        MyCoinGrilActivity.start(getActivity(), "");
                    }
                }
            }
        });
        binding.tvGift.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                MyGiftActivity.start(getActivity(), "");
            }
        });
        binding.tvDong.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                MyDongListActivity.start(getActivity(), "", "");
            }
        });
        binding.tvFx.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                FXCenterActivity.start(getActivity(), "");
            }
        });
        binding.tvBlack.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                BlackListActivity.start(getActivity(), "");
            }
        });
        binding.tvFeedback.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                FeedbackActivity.start(getActivity(), "");
            }
        });
        binding.tvAbout.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                AboutUsActivity.start(getActivity(), "");
            }
        });
        binding.tvPwd.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                ModifyPwdActivity.start(getActivity(), "1", "");
            }
        });

        binding.llKefu.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                // tel is whatever the last profile load stored; it can be an empty string if the
                // loaded customer value was empty.
                Util.dial(getActivity(), tel);
            }
        });
        binding.llKefuIm.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                // chatId is filled only by a successful profile load, so before that the tap does
                // nothing.
                if (chatId.isEmpty()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatId);
                bundle.putString("chatName", chatName);
                bundle.putInt("chatType", 1);
                bundle.putString("faceUrl", header);
                Log.e("----准备聊天了啊a", "chatid:" + chatId + ":" + chatName + "\n");
                // commit writes synchronously, so "give id" is already stored in the "data" prefs
                // when the chat activity starts.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();//获取编辑器
                editor.putString("give id", chatId);
                editor.commit();//提交修改
                // Opens the C2C chat screen through TUICore by name; chatType 1 and the bundle
                // keys are what that screen receives.
                TUICore.startActivity("TUIC2CChatActivity", bundle);
            }
        });
        binding.tvExit.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                CustomDialog dialog = new CustomDialog(getActivity());
                dialog.setText("提示", "确定要退出登录吗？", "取消", "确定");
                dialog.showPopupWindow();
                dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                    @Override
                    public void OnSure() {
                        // The token is cleared in both stores before iniData runs, because iniData
                        // chooses its logged-out branch from the MMKV token alone.
                        MMKV.defaultMMKV().encode("token", "");
                        SharedPreferences.Editor editor = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit();//获取编辑器
                        editor.putString("token", "");
                        editor.putString("id", "");
                        editor.commit();//提交修改
                        iniData();
                        // EventIm is posted for other subscribers after the local state is reset.
                        EventBus.getDefault().post(new EventIm());
                        // IM logout runs last, and both of its callbacks are empty, so an IM
                        // logout error does not change the local logout already done.
                        TUILogin.logout(new TUICallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {

                            }
                        });
                    }

                    @Override
                    public void OnCancel() {

                    }
                });
            }
        });
        binding.btnInfo.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                UpdateInfoActivity.start(getContext(), "", false);
            }
        });
        binding.rlInfo.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                UpdateInfoActivity.start(getContext(), "", false);
            }
        });

        binding.btnVip.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                VipActivity.start(getContext(), "");
            }
        });
        binding.tvKefu.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                Util.dial(getActivity(), tel);
            }
        });
        binding.tvOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                    LoginActivity.start(getActivity(), "");
                } else {
                    CustomDialog dialog = new CustomDialog(getActivity());
                    dialog.setText("提示", "确定要注销账号吗？", "取消", "确定");
                    dialog.showPopupWindow();
                    dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                        @Override
                        public void OnSure() {
                            // Account cancellation posts LoginOffApi only after the user confirms;
                            // on success SessionUtil.clear runs before iniData, which then reads
                            // the token again to pick its branch.
                            EasyHttp.post(getActivity())
                                    .api(new LoginOffApi())
                                    .request(new OnHttpListener<BaseResBean>() {
                                        @Override
                                        public void onHttpSuccess(BaseResBean result) {
                                            SessionUtil.clear(getContext());
                                            iniData();
                                            ToastUtils.showShort(result.message);
                                        }

                                        @Override
                                        public void onHttpFail(Exception e) {
                                            // On failure only the exception message is shown; the
                                            // session and views are left as they were.
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void OnCancel() {

                        }
                    });
                }
            }
        });
        binding.tvSetting.setOnClickListener(v -> {
            if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                LoginActivity.start(getActivity(), "");
            } else {
                SystemSettingActivity.start(getActivity(), "");
            }
        });
    }

    /**
     * Rebuilds the page from the token state. Views are filled either with fixed logged-out
     * defaults or with the MyApi response, and every path ends the refresh spinner.
     */
    @Override
    public void iniData() {
        super.iniData();
        if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
            // The spinner is stopped here too, since a pull-to-refresh while logged out never
            // starts a request.
            if (binding.refresh.isRefreshing()) {
                binding.refresh.setRefreshing(false);
            }
            GlideEngine.createGlideEngine().loadImage(getContext(), "", binding.ivHeader, 1);
            binding.tvName.setText("请登录");
            binding.tvTel.setText("");

            binding.tvMoney.setText("0");
            binding.tvVipContent.setText("会员升级有特权");
            binding.btnVip.setText("立即升级");
            binding.tvKefu.setText("");
            binding.llSex.setVisibility(View.GONE);
            binding.llLevel.setVisibility(View.GONE);
            binding.tvFx.setVisibility(View.GONE);
            // Only tel, nick, money, header and coin are reset here; sex, chatId and the other
            // cached MMKV keys keep the values from the last load.
            tel = "";

            MMKV.defaultMMKV().encode("nick", "");
            MMKV.defaultMMKV().encode("money", "0");
            MMKV.defaultMMKV().encode("header", "");
            MMKV.defaultMMKV().encode("coin", "0");
        } else {
            // The request is bound to the host activity through EasyHttp.post(getActivity()), and
            // the listener callbacks below update the views.
            EasyHttp.post(getActivity())
                    .api(new MyApi())
                    .request(new OnHttpListener<MyApi.DataBean>() {
                        @Override
                        public void onHttpSuccess(MyApi.DataBean result) {
                            // The refresh spinner is stopped here, on failure and in the
                            // logged-out branch.
                            if (binding.refresh.isRefreshing()) {
                                binding.refresh.setRefreshing(false);
                            }
                            // These rows are hidden in the logged-out branch, so they must be
                            // shown again on every successful load.
                            binding.llSex.setVisibility(View.VISIBLE);
                            binding.llLevel.setVisibility(View.VISIBLE);

                            GlideEngine.createGlideEngine().loadImage(getContext(), result.data.member.img, binding.ivHeader, 1);
                            binding.tvName.setText(result.data.member.nickname);
                            binding.tvTel.setText("手机号：" + result.data.member.phone);

                            binding.tvMoney.setText(result.data.member.balance);
                            // is_vip 2 shows "会员到期日期" followed by vip_time, and the button reads
                            // "立即开通"; any other value shows the default upgrade text. For example,
                            // is_vip 2 with vip_time "X" gives "会员到期日期X".
                            binding.tvVipContent.setText(result.data.member.is_vip == 2 ? "会员到期日期" + result.data.member.vip_time : "会员升级有特权");
                            binding.btnVip.setText(result.data.member.is_vip == 2 ? "立即开通" : "立即升级");
                            binding.tvKefu.setText(result.data.customer);
                            binding.tvAge.setText(result.data.member.m_age);
                            // m_sex 1 picks the male icon and the color #7468FF; any other value
                            // picks the female icon and #D65495.
                            binding.ivSex.setImageResource(result.data.member.m_sex == 1 ? R.mipmap.sex_m_white : R.mipmap.sex_w_white);
                            binding.llSex.getShapeDrawableBuilder().setSolidColor(Color.parseColor(result.data.member.m_sex == 1 ? "#7468FF" : "#D65495")).intoBackground();
                            binding.tvVip.setText(result.data.level.title);
                            binding.tvFx.setVisibility(result.data.member.m_sex == 1 ? View.GONE : View.VISIBLE);

                            // tel and sex are copied into fields here because the click handlers
                            // read them later, outside this callback.
                            tel = result.data.customer;
                            sex = result.data.member.m_sex;
                            //state为1，在线模式为不显示IM客服
                            if (result.data.online_switch.equals("1")) {
                                binding.tvFx.setVisibility(View.GONE);
                                // online_switch "1" shows the phone row and hides the IM row. Any
                                // other value hides the phone row, and shows the IM row unless sex
                                // is 2, in which case the IM row and its divider are both hidden.
                                binding.llKefu.setVisibility(View.VISIBLE);
                                binding.llKefuIm.setVisibility(View.GONE);
                            } else {
                                binding.llKefu.setVisibility(View.GONE);
                                if (sex == 2) {
                                    binding.llKefuIm.setVisibility(View.GONE);
                                    binding.lineKefu.setVisibility(View.GONE);
                                } else {
                                    binding.llKefuIm.setVisibility(View.VISIBLE);
                                }
                                // Outside online mode, the distribution entry follows
                                // is_distribution: 1 shows it, and any other value hides it.
                                binding.tvFx.setVisibility(result.data.member.is_distribution == 1 ? View.VISIBLE : View.GONE);
                            }

                            // chatId and chatName are set together here, so when llKefuIm passes
                            // its empty-chatId check, chatName is non-null too.
                            chatId = result.data.customer_id;
                            chatName = "客服";
                            header = "";
                            // The auth flag is written only for m_sex 2; for other members any
                            // earlier stored value is kept.
                            if (result.data.member.m_sex == 2) {
                                MMKV.defaultMMKV().encode("auth", result.data.member.is_auth);
                            }
                            // Caches profile fields in default MMKV under these keys; the
                            // logged-out branch resets only nick, money, header and coin.
                            MMKV.defaultMMKV().encode("nick", result.data.member.nickname);
                            MMKV.defaultMMKV().encode("money", result.data.member.balance);
                            MMKV.defaultMMKV().encode("header", result.data.member.img);
                            MMKV.defaultMMKV().encode("coin", result.data.member.coin);
                            MMKV.defaultMMKV().encode("sex", result.data.member.m_sex);
                            MMKV.defaultMMKV().encode("about", result.data.member.about);
                            MMKV.defaultMMKV().encode("child", result.data.member.is_children);
                            MMKV.defaultMMKV().encode("child_pwd", result.data.member.children_pass);
                            MMKV.defaultMMKV().encode("switch", result.data.online_switch);
                            // Also writes sex, kefu_id and the MMKV "id" into the "data" prefs.
                            // When MMKV has no "id", an empty string is stored.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();//获取编辑器
                            editor.putInt("sex", result.data.member.m_sex);
                            editor.putString("id", MMKV.defaultMMKV().getString("id", ""));
                            editor.putString("kefu_id", result.data.customer_id);
                            editor.commit();//提交修改
                            // The IM face URL is a fixed host prefix joined to member.img, so a
                            // relative path such as "/a.jpg" becomes that prefix followed by
                            // "/a.jpg".
                            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                            info.setFaceUrl("http://media-host.example" + result.data.member.img);
                            info.setNickname(result.data.member.nickname);
                            // The result of setSelfInfo is only logged; a failure leaves the
                            // profile page unchanged.
                            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("im设置头像", "成功");
                                }

                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("im设置头像", "失败" + desc);
                                }
                            });
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            ToastUtils.showShort(e.getMessage());
                            // setRefreshing(false) is called without checking isRefreshing, so a
                            // failed load started by a login event also passes through this call.
                            binding.refresh.setRefreshing(false);
                            // A refusal of the profile request clears the stored token, so the
                            // next tap on any entry routes to login even though the UI still shows
                            // the last loaded data. A network failure leaves the session.
                            if (!(e instanceof IOException)) {
                                MMKV.defaultMMKV().encode("token", "");
                            }
                        }
                    });
        }
    }
}
