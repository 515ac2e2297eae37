/*
 * Shows the membership purchase screen: it fetches the user's avatar and nickname and a list of
 * VIP plans, shows the plans as selectable cards, and buys the selected plan through a payment
 * dialog. The plan list, the selected r_id and the adapter are fields shared by the list request
 * and the item click handler. Each of those two marks one plan as checked, stores its r_id and
 * refreshes the summary texts. Paying needs the agreement checkbox, then a MemberBuyApi order
 * request whose result goes to AliPay or WXPay, depending on the method picked in PayDialog.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.lc.lianyu.api.MemberBuyApi;
import com.lc.lianyu.api.MemberBuyInfoApi;
import com.lc.lianyu.api.VIPListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventLogin;
import com.lc.lianyu.bean.VipBean;
import com.lc.lianyu.databinding.ActivityVipBinding;
import com.lc.lianyu.dialog.PayDialog;
import com.lc.third.pay.PayUtils;
import com.lc.third.pay.ali.AliPay;
import com.lc.third.pay.ali.AliPayInfoImp;
import com.lc.third.pay.callback.IPayCallBack;
import com.lc.third.pay.wx.WXPay;
import com.lc.third.pay.wx.WXPayInfoImp;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding> {
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {
        // The agreement checkbox gates the whole purchase flow; while it is unchecked, only a
        // toast asks the user to agree and no dialog opens.
        binding.btnPay.setOnClickListener(v -> {
            if (binding.check.isChecked()) {
                PayDialog dialog = new PayDialog(this);
                dialog.showPopupWindow();
                // pay is the method code chosen in the dialog. It is sent to the server as a
                // string and then picks the client flow: 1 goes to AliPay, 2 to WXPay, and 3
                // finishes without any client SDK step. Any other code places the order but does
                // nothing with the response.
                dialog.setOnCustomClicker((pay) -> {
                    // An empty r_id means no plan is selected yet, because the list has not loaded
                    // or came back empty, so no order request is sent.
                    if (r_id.isEmpty()) return;
                    EasyHttp.post(this)
                            .api(new MemberBuyApi(pay + "", r_id))
                            .request(new OnHttpListener<MemberBuyApi.ReuseltBean>() {
                                @Override
                                public void onHttpSuccess(MemberBuyApi.ReuseltBean result) {
                                    if (pay == 1) {
                                        // AliPay needs only the single order string that the
                                        // server returns in result.data.str.
                                        PayUtils.INSTANCE.pay(new AliPay(), VipActivity.this, new AliPayInfoImp(result.data.str), new IPayCallBack() {
                                            @Override
                                            public void success() {
                                                ToastUtils.showShort("支付成功");
                                                // Posting EventLogin lets any EventBus subscribers
                                                // refresh before this screen closes; the same three
                                                // steps end each successful branch.
                                                EventBus.getDefault().post(new EventLogin());
                                                finish();
                                            }

                                            @Override
                                            public void failed(int i, String s) {
                                                ToastUtils.showShort("支付失败");
                                            }

                                            @Override
                                            public void cancel() {
                                                ToastUtils.showShort("支付取消");
                                            }

                                        });
                                    } else if (pay == 2) {
                                        // WXPay needs the server's signed order fields passed one
                                        // by one, and their argument order must match the
                                        // WXPayInfoImp constructor.
                                        WXPayInfoImp wxPayInfoImp = new WXPayInfoImp(result.data.sign, result.data.timeStamp, result.data.partnerid, result.data.package_a, result.data.appId, result.data.nonceStr, result.data.prepayid);
                                        WXPay.INSTANCE.pay(VipActivity.this, wxPayInfoImp, new IPayCallBack() {
                                            @Override
                                            public void success() {
                                                ToastUtils.showShort("支付成功");
                                                EventBus.getDefault().post(new EventLogin());
                                                finish();
                                            }

                                            @Override
                                            public void failed(int i, String s) {
                                                // Failure and cancel only show a toast and leave the
                                                // screen open, so the user can pick a method and pay
                                                // again.
                                                ToastUtils.showShort("支付失败");
                                            }

                                            @Override
                                            public void cancel() {
                                                ToastUtils.showShort("支付取消");
                                            }

                                        });
                                    }else if (pay == 3) {
                                        // With code 3, the order request succeeding is itself
                                        // treated as the payment succeeding; no SDK callback is
                                        // awaited.
                                        ToastUtils.showShort("支付成功");
                                        EventBus.getDefault().post(new EventLogin());
                                        finish();
                                    }
                                }

                                @Override
                                public void onHttpFail(Exception e) {
                                    // Order request errors show the exception message and leave
                                    // the dialog flow without any other change.
                                    ToastUtils.showShort(e.getMessage());
                                }
                            });
                });

            } else {
                ToastUtils.showShort("请先同意协议");
            }
        });
    }


    @Override
    protected void iniView() {
        binding.titleBar.setTitle("开通会员").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> {
            finish();
        });
        // The adapter is assigned inline, so the field is already set when submitList and the list
        // request's callback use it.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<VipBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_vip_pay, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, VipBean item) {
                ShapeRelativeLayout rl = holder.getView(R.id.rl_pay);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvPriceTag = holder.getView(R.id.tv_price_tag);
                holder.setText(R.id.tv_title, item.r_title)
                        .setText(R.id.tv_price_origin, "￥" + item.r_market_price)
                        .setText(R.id.tv_price, item.r_money);
                TextView tvOrigin = holder.getView(R.id.tv_price_origin);
                // Setting the paint flags to strike-through draws the market price crossed out
                // next to the real price.
                tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The check flag drives styling. A checked card gets a pink border and fill, pink
                // price text and a visible fl_r view; the others get grey and white. Both branches
                // set every property because recycled holders keep the previous row's look.
                if (item.check) {
                    rl.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#E183DD")).intoBackground();
                    rl.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FCF2FC")).intoBackground();
                    holder.getView(R.id.fl_r).setVisibility(View.VISIBLE);
                    tvPrice.setTextColor(Color.parseColor("#E183DD"));
                    tvPriceTag.setTextColor(Color.parseColor("#E183DD"));
                } else {
                    rl.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F0F0F0")).intoBackground();
                    rl.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ffffff")).intoBackground();
                    holder.getView(R.id.fl_r).setVisibility(View.GONE);
                    tvPrice.setTextColor(Color.parseColor("#222222"));
                    tvPriceTag.setTextColor(Color.parseColor("#222222"));
                }
                // Both prices must parse as numbers, or binding throws NumberFormatException. For
                // example, a market price of "98" and a price of "68" give 30.0, shown as
                // "立省30.0元" and as "立省" over 30.0 in the tag.
                double lf = Double.parseDouble(item.r_market_price) - Double.parseDouble(item.r_money);
                holder.setText(R.id.tv_price_leave, "立省" + lf + "元")
                        .setText(R.id.tv_tag, "立省\n" + lf);
            }
        });
        // This submits the still-empty initial list; the VIPListApi callback later submits the
        // list the server returns.
        adapter.submitList(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<VipBean>() {
            @Override
            public void onClick(BaseQuickAdapter<VipBean, ?> adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one plan
                // checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).check = false;
                }
                list.get(position).check = true;
                r_id = list.get(position).r_id;
                binding.tvTips.setText(list.get(position).r_tip);
                binding.tvMoney.setText("支付" + list.get(position).r_money + "元可开通" + list.get(position).r_title);
                // Both the old and the new selection change style, so all rows are rebound rather
                // than one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This holds the id of the selected plan; it stays empty until a plan is selected, and
     * purchase is blocked while it is empty.
     */
    String r_id = "";
    /**
     * This field is replaced by the server's list, so the click handler always indexes into the
     * same list the adapter shows.
     */
    List<VipBean> list = new ArrayList<>();
    BaseQuickAdapter<VipBean, QuickViewHolder> adapter;

    @Override
    public void iniData() {
        super.iniData();
        // The member info and plan list requests run independently; either can finish first.
        EasyHttp.post(this).api(new MemberBuyInfoApi()).request(new OnHttpListener<MemberBuyInfoApi.DataBean>() {
            @Override
            public void onHttpSuccess(MemberBuyInfoApi.DataBean result) {
                // The server's avatar value is a relative path, so a fixed base address is put in
                // front of it before Glide loads it.
                Glide.with(VipActivity.this).load("http://app.example" + result.data.avatar).into(binding.ivHeader);
                binding.tvNick.setText(result.data.m_nickname);
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
        EasyHttp.post(this).api(new VIPListApi()).request(new OnHttpListener<VIPListApi.DataBean>() {
            @Override
            public void onHttpSuccess(VIPListApi.DataBean result) {
                list = result.data;
                // The first plan is selected by default, which mirrors the click handler. An empty
                // list leaves r_id empty, so the pay button does nothing.
                if (list.size() > 0) {
                    list.get(0).check = true;
                    r_id = list.get(0).r_id;
                    binding.tvMoney.setText("支付" + list.get(0).r_money + "元可开通" + list.get(0).r_title);
                    binding.tvTips.setText(list.get(0).r_tip);
                }
                // This relies on iniView having created the adapter before this response arrives.
                adapter.submitList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
}
