/*
 * Shows the user's coin ledger and withdrawal history in one paged list, and the type field picks
 * which of the two is shown. iniView builds the adapter, wires pull-to-refresh, load-more and the
 * two tab rows, and the adapter's bind code reads type to choose titles, amounts and withdrawal
 * status badges. iniData sends the request for the current type. requestMoney and requestWithdraw
 * each post the current page with a page size of 10, then either replace list on page 1 or append
 * to it. page, curPage and lastPage are shared by the listeners and both reply handlers, while
 * onResume separately reloads the profile header and caches it in MMKV.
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
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.api.BalanceListApi;
import com.lc.lianyu.api.MyApi;
import com.lc.lianyu.api.WithdrawListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.BalanceBean;
import com.lc.lianyu.databinding.ActivityMyBalanceBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseActivity<ActivityMyBalanceBinding> {

    /**
     * Created once in iniView; the same instance serves both list types because its bind code
     * branches on type at every bind.
     */
    BaseQuickAdapter<BalanceBean, QuickViewHolder> adapter;

    /**
     * Page number last reported by the server; it starts at 0, so the first load-more check
     * against lastPage of 1 passes before any reply has arrived.
     */
    int curPage;
    /**
     * Backing list handed to the adapter: a page-1 reply replaces it with the reply's list, and
     * later pages are appended to it in place.
     */
    List<BalanceBean> list = new ArrayList<>();
    int type = 1;    // 1明细 2提现

    /**
     * Page to request next, sent as a string; refresh and both tab rows reset it to 1, load-more
     * increments it, and each reply overwrites it with the server's current_page.
     */
    int page = 1;
    int lastPage = 1;

    @Override
    protected void iniClick() {
        binding.btnWithdraw.setOnClickListener(view -> {
            WithdrawActivity.start(this,"");
        });
    }

    /**
     * The id extra is put on the intent, but nothing in this class reads it.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, MyBalanceActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void iniView() {
        binding.titleBar
                .setTitle("金币明细")
                .setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name)
                .setOnClickListener(v -> finish());

        // decodeInt yields 0 for a missing key, so only a stored value of 1 hides llTag; any other
        // value shows it.
        if (MMKV.defaultMMKV().decodeInt("sex")==1){
            binding.llTag.setVisibility(View.GONE);
        }else {
            binding.llTag.setVisibility(View.VISIBLE);

        }

        binding.rv.setAdapter(adapter=new BaseQuickAdapter<BalanceBean, QuickViewHolder>() {


            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_balance,parent,false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, BalanceBean item) {

                // Rows are recycled, so both views get their visibility set on every bind rather
                // than only for withdrawal rows.
                holder.getView(R.id.btn_state).setVisibility(type==1?View.GONE:View.VISIBLE);
                holder.getView(R.id.ll_reason).setVisibility(type==1?View.GONE:View.VISIBLE);

                // Worked values: with type 1, mb_type 1 and coin 5 the amount reads "+5", and any
                // other mb_type gives "-5"; with type 2 the title is fixed and the amount is
                // always "-" followed by balance.
                holder
                        .setText(R.id.tv_title,type==1?item.mb_title:"提现")
                        .setText(R.id.tv_time,item.create_at)
                        .setText(R.id.tv_money,type==1?(item.mb_type==1?"+"+item.coin:"-"+item.coin):("-"+item.balance));
                //1待审核,2已到账,3提现失败
                if (type == 2){
                    ShapeButton stateTxt = holder.getView(R.id.btn_state);
                    // A status outside 1–3 matches no branch, so the badge keeps whatever text and
                    // colours the recycled view last had.
                    if (item.examine_status==1){
                        stateTxt.setText("待审核");
                        stateTxt.setTextColor(Color.parseColor("#888888"));
                        stateTxt.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#888888")).setSolidColor(Color.parseColor("#ffffff")).intoBackground();

                    }else if (item.examine_status==2){
                        stateTxt.setText("已到账");
                        stateTxt.setTextColor(Color.parseColor("#222222"));
                        stateTxt.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#222222")).setSolidColor(Color.parseColor("#ffffff")).intoBackground();

                    }else if (item.examine_status==3){
                        stateTxt.setText("提现失败");
                        stateTxt.setTextColor(Color.parseColor("#ffffff"));
                        stateTxt.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#e183dd")).setSolidColor(Color.parseColor("#e183dd")).intoBackground();

                    }

                    // Overrides the visibility set above, so the reason row appears only for
                    // failed withdrawals (status 3).
                    holder.getView(R.id.ll_reason).setVisibility(item.examine_status==3?View.VISIBLE:View.GONE);
                    // The listener captures this row's item, so the dialog shows that row's
                    // examine_msg; confirming opens WithdrawActivity with an empty id, and
                    // cancelling only closes the dialog.
                    holder.getView(R.id.ll_reason).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomDialog dialog = new CustomDialog(getContext());
                            dialog.setText("提示", "提现失败原因："+item.examine_msg, "取消", "重新提现");

                            dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                                @Override
                                public void OnSure() {
                                    WithdrawActivity.start(getContext(),"");
                                }

                                @Override
                                public void OnCancel() {

                                }
                            });
                            dialog.showPopupWindow();
                        }
                    });
                }
            }
        });

        // Submitting the initially empty list lets the empty-view layout show before the first
        // reply.
        adapter.submitList(list);

        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues while curPage differs from lastPage. For example, after a
                // reply with current_page 2 and last_page 3, the next load asks for page 3, and
                // once that reply sets curPage to 3 the footer switches to no-more-data.
                // finishLoadMore runs right after the request is sent, not when the reply arrives.
                if (lastPage != curPage){
                    page++;
                    iniData();
                    binding.fresh.finishLoadMore();
                }else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes before the page-1 request goes out; the list
                // updates later, when the reply arrives.
                binding.fresh.finishRefresh();
                page = 1;
                iniData();
            }
        });

        adapter.setEmptyViewLayout(this,R.layout.layout_empty);
        adapter.setEmptyViewEnable(true);


        // type is set before iniData so the request goes to requestMoney. notifyDataSetChanged
        // redraws the rows already shown under the new type until the page-1 reply replaces list.
        // setNoMoreData(false) re-arms the footer after an earlier no-more-data state.
        binding.ll1.setOnClickListener(view -> {
            binding.titleBar
                    .setTitle("金币明细")
                    .setTypeface(Typeface.DEFAULT_BOLD);
            type =1 ;
            binding.line1.setAlpha(1);
            binding.line2.setAlpha(0);
            binding.tv1.setTextColor(Color.parseColor("#222222"));
            binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv2.setTextColor(Color.parseColor("#888888"));
            binding.tv2.setTypeface(Typeface.DEFAULT);
            adapter.notifyDataSetChanged();
            page = 1;
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setEnableLoadMore(true);
            binding.fresh.setNoMoreData(false);
            iniData();
        });

        // Mirrors the ledger tab with type 2, so iniData routes to requestWithdraw and rows bind
        // with withdrawal titles and badges.
        binding.ll2.setOnClickListener(view -> {
            binding.titleBar
                    .setTitle("我的提现")
                    .setTypeface(Typeface.DEFAULT_BOLD);
            type =2 ;
            binding.line2.setAlpha(1);
            binding.line1.setAlpha(0);
            binding.tv2.setTextColor(Color.parseColor("#222222"));
            binding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv1.setTextColor(Color.parseColor("#888888"));
            binding.tv1.setTypeface(Typeface.DEFAULT);
            adapter.notifyDataSetChanged();
            page = 1;
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setEnableLoadMore(true);
            binding.fresh.setNoMoreData(false);
            iniData();
        });
    }

    @Override
    public void iniData() {
        super.iniData();
        // Only type 1 loads the ledger; any other value loads withdrawals.
        if (type==1){
            requestMoney();
        }else {
            requestWithdraw();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyHttp.post(this)
                .api(new MyApi())
                .request(new OnHttpListener<MyApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(MyApi.DataBean result) {
                        GlideEngine.createGlideEngine().loadImage(MyBalanceActivity.this,result.data.member.img,binding.ivHeader,1);
                        binding.tvNick.setText(result.data.member.nickname);
                        binding.tvMoney.setText(result.data.member.balance);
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


    /**
     * Requests the ledger page held in page, sending a page size of "10".
     */
    private void requestMoney() {
        EasyHttp.post(this)
                .api(new BalanceListApi(page+"","10"))
                .request(new OnHttpListener<BalanceListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(BalanceListApi.DataBean result)  {
                        // A reply that arrives after the user switched tabs is dropped.
                        if (type != 1) {
                            return;
                        }
                        // page is synced to the server's current_page, so the next load-more
                        // increments from the page actually returned.
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        page = curPage;

                        // On page 1 the list reference is swapped and resubmitted, so the adapter
                        // holds the new object. Later pages append in place and rely on the
                        // adapter still holding that same object.
                        if (page == 1) {
                            list = result.data.data;
                            adapter.submitList(list);
                        } else {
                            list.addAll(result.data.data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as requestMoney but for WithdrawListApi, and the reply is kept only while type is
     * still 2.
     */
    private void requestWithdraw() {
        EasyHttp.post(this)
                .api(new WithdrawListApi(page+"","10"))
                .request(new OnHttpListener<WithdrawListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(WithdrawListApi.DataBean result) {
                        if (type != 2) {
                            return;
                        }
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        page = curPage;

                        if (page == 1) {
                            list = result.data.data;
                            adapter.submitList(list);
                        } else {
                            list.addAll(result.data.data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


}
