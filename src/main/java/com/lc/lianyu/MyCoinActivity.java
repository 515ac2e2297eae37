/*
 * Shows the coin packages fetched from the server, lets the user pick one and pay for it, and
 * reloads the member's profile each time the screen resumes. iniData fills the shared list,
 * preselects the first package and records its id in cid; tapping a row moves the selection,
 * updates cid and the pay button text. The pay button needs the agreement checkbox ticked, then
 * opens PayDialog, whose confirm callback calls toPay only when cid is non-empty. toPay posts
 * PayCoinApi and sends the reply to Alipay, WeChat Pay or straight to success, depending on the
 * chosen method code.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.api.CoinListApi;
import com.lc.lianyu.api.MemberBuyApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.PayCoinApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.BalanceBean;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.databinding.ActivityMyCoinBinding;
import com.lc.lianyu.dialog.PayDialog;
import com.lc.lianyu.util.GlideEngine;
import com.lc.third.pay.PayUtils;
import com.lc.third.pay.ali.AliPay;
import com.lc.third.pay.ali.AliPayInfoImp;
import com.lc.third.pay.callback.IPayCallBack;
import com.lc.third.pay.wx.WXPay;
import com.lc.third.pay.wx.WXPayInfoImp;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCoinActivity extends BaseActivity<ActivityMyCoinBinding> {

    /**
     * Assigned in iniView; iniData's success callback calls submitList on it, so it must already
     * exist when the package list arrives.
     */
    BaseQuickAdapter<BalanceBean, QuickViewHolder> adapter;
    /**
     * Replaced wholesale by the server result in iniData and handed to the adapter, so a clicked
     * position indexes the same objects that are drawn.
     */
    List<BalanceBean> list = new ArrayList<>();
    /**
     * Id of the selected package; empty means nothing is selected, which OnSure rejects. It stays
     * empty when the server returns no packages.
     */
    String cid = "";

    @Override
    protected void iniClick() {
        binding.btnDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBalanceActivity.start(MyCoinActivity.this,"");
            }
        });

        binding.tvDet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        binding.tvP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(MyCoinActivity.this, "隐私协议", "http://app.coinshop.example/api/Obtain/agree_view?title=privacy_agreement");
            }
        });

        binding.btnPay.setOnClickListener(view -> {
            // The agreement checkbox is checked before the dialog opens, so no payment starts
            // without it.
            if (!binding.cbUser.isChecked()) {
                ToastUtils.showShort("请先阅读同意协议");
                return;
            }
            PayDialog dialog = new PayDialog(this);
            dialog.setOnCustomClicker(new PayDialog.OnCustomClicker() {
                @Override
                public void OnSure(int pay) {
                    // Checked inside the dialog callback because the selection can still be empty
                    // after the list failed to load or came back empty.
                    if (cid.isEmpty()) {
                        ToastUtils.showShort("请先选择金币套餐");
                        return;
                    }
                    toPay(pay);
                }
            });
            dialog.showPopupWindow();
        });

        binding.tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(MyCoinActivity.this, "充值协议", "http://app.coinshop.example/api/Obtain/agree_view?title=recharge");
            }
        });
    }

    /**
     * Sends the method code as a string together with cid, e.g. pay 2 and cid "5" are posted as
     * "2" and "5"; what happens next depends on the same code.
     */
    private void toPay(int pay) {
        EasyHttp.post(this)
                .api(new PayCoinApi("" + pay, cid))
                .request(new OnHttpListener<MemberBuyApi.ReuseltBean>() {
                    @Override
                    public void onHttpSuccess(MemberBuyApi.ReuseltBean result) {
                        // 1 = Alipay, 2 = WeChat Pay, 3 = completed on the server
                        if (pay == 1) {
                            // Alipay needs only the order string in result.data.str.
                            PayUtils.INSTANCE.pay(new AliPay(), MyCoinActivity.this, new AliPayInfoImp(result.data.str), new IPayCallBack() {
                                @Override
                                public void success() {
                                    ToastUtils.showShort("支付成功");
                                    // On success any EventBus subscribers receive EventLogin and
                                    // the screen closes; failure and cancel only show a toast and
                                    // keep the screen open for another try.
                                    EventBus.getDefault().post(new EventLogin());
                                    finish();
                                }

                                @Override
                                public void failed(int code, String msg) {
                                    ToastUtils.showShort("支付失败");
                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.showShort("支付取消");
                                }
                            });
                        } else if (pay == 2) {
                            // Seven response fields are passed positionally, so their order must
                            // match the WXPayInfoImp constructor.
                            WXPayInfoImp info = new WXPayInfoImp(result.data.sign, result.data.timeStamp, result.data.partnerid,
                                    result.data.package_a, result.data.appId, result.data.nonceStr, result.data.prepayid);
                            WXPay.INSTANCE.pay(MyCoinActivity.this, info, new IPayCallBack() {
                                @Override
                                public void success() {
                                    ToastUtils.showShort("支付成功");
                                    // Same success handling as the Alipay branch: notify
                                    // subscribers, then close.
                                    EventBus.getDefault().post(new EventLogin());
                                    finish();
                                }

                                @Override
                                public void failed(int code, String msg) {
                                    ToastUtils.showShort("支付失败");
                                }

                                @Override
                                public void cancel() {
                                    ToastUtils.showShort("支付取消");
                                }
                            });

                        }else if (pay == 3) {
                            // Code 3 needs no client payment SDK, so the HTTP success alone counts
                            // as paid; any other code returns without showing anything.
                            ToastUtils.showShort("支付成功");
                            EventBus.getDefault().post(new EventLogin());
                            finish();
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Request errors are shown with the exception message only.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Launches this screen and stores the given id under the "id" extra.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyCoinActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("我的金币").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name)
                .setOnClickListener(view -> finish());

        // Created empty; rows appear only after iniData's request calls submitList.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<BalanceBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_coin, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, BalanceBean item) {
                // Price is shown with a yuan sign prepended, e.g. c_money "6" displays as "￥6".
                holder.setText(R.id.tv_coin, item.c_coin)
                        .setText(R.id.tv_money, "￥" + item.c_money);
                ShapeLinearLayout view = holder.getView(R.id.ll_coin);
                // Rows are recycled, so both branches set stroke colour and alpha; the unchecked
                // branch hides ll_iv with alpha 0 while it still takes up its layout space.
                if (item.check) {
                    view.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#e183dd"))
                            .intoBackground();
                    holder.getView(R.id.ll_iv).setAlpha(1);
                } else {
                    view.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F5F5F5"))
                            .intoBackground();
                    holder.getView(R.id.ll_iv).setAlpha(0);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<BalanceBean>() {
            @Override
            public void onClick(BaseQuickAdapter<BalanceBean, ?> adapter, View view, int position) {
                // Clearing every flag before setting one keeps exactly one row selected;
                // notifyDataSetChanged redraws all rows because both the old and the new row
                // change.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).check = false;
                }
                list.get(position).check = true;
                cid = list.get(position).c_id;
                binding.btnPay.setText("立即支付￥" + list.get(position).c_money);
                MyCoinActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // A stored "switch" value of "1" hides the btnDet button; a missing key falls back to ""
        // and leaves it visible.
        if (MMKV.defaultMMKV().getString("switch", "").equals("1")) {
            binding.btnDet.setVisibility(View.GONE);
        }
    }

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new CoinListApi())
                .request(new OnHttpListener<CoinListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(CoinListApi.DataBean result) {
                        // Server flags are reset, then the first package is preselected so cid is
                        // set whenever at least one package exists, e.g. with three packages index
                        // 0 is checked and the button shows its price.
                        list = result.data;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).check = false;
                        }
                        if (list.size() > 0) {
                            list.get(0).check = true;
                            binding.btnPay.setText("立即支付￥" + list.get(0).c_money);
                            cid = list.get(0).c_id;
                        }
                        adapter.submitList(list);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returning from a payment or from MyBalanceActivity, so
        // the shown coin count is refetched each time.
        EasyHttp.post(this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {
                        GlideEngine.createGlideEngine().loadImage(MyCoinActivity.this, result.data.member.img, binding.ivHeader, 1);
                        binding.tvNick.setText(result.data.member.nickname);
                        // The header shows member.coin, while the "money" cache key below stores
                        // member.balance.
                        binding.tvMoney.setText(result.data.member.coin);

                        // Caches nickname, balance, avatar and coin count in the default MMKV
                        // instance under the keys nick, money, header and coin.
                        MMKV.defaultMMKV().encode("nick",result.data.member.nickname);
                        MMKV.defaultMMKV().encode("money",result.data.member.balance);
                        MMKV.defaultMMKV().encode("header",result.data.member.img);
                        MMKV.defaultMMKV().encode("coin",result.data.member.coin);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
