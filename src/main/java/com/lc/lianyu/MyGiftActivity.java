/*
 * Shows a paged list of gift records in two tabs: gifts received (type 1) and gifts sent (type 2).
 * Each row shows a title, the other user's nickname with wording that depends on the tab, a coin
 * amount and an image. iniView builds the adapter, the refresh and load-more handlers and the two
 * tab clicks, and each of these sets page and calls iniData. iniData posts the request for the
 * current tab and page. The reply replaces the list on page 1 or appends to it on later pages, and
 * updates curPage and lastPage, which decide whether load-more asks again. type, page, list and
 * the page counters are shared between the handlers and the asynchronous replies.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.GiftGetListApi;
import com.lc.lianyu.api.GiftSendListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.GiftBean;
import com.lc.lianyu.databinding.ActivityMyGiftBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity<ActivityMyGiftBinding> {

    public static void start(Context context,String id) {
        Intent intent = new Intent(context, MyGiftActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Rows shown by the adapter. A tab switch or a page-1 reply puts a new list here, and later
     * pages grow it in place.
     */
    List<GiftBean> list = new ArrayList<>();

    BaseQuickAdapter<GiftBean, QuickViewHolder> adapter;

    /**
     * Selected tab: 1 fetches received gifts and any other value fetches sent gifts.
     * onBindViewHolder reads it when each row is bound, so the wording of every row follows the
     * current tab rather than the tab its data came from.
     */
    int type = 1;

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("礼物记录").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<GiftBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_gift, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, GiftBean item) {
                // On the received tab the nickname comes before the word for gave; on the sent tab
                // the text reads gave-to followed by the nickname.
                holder.setText(R.id.tv_title, item.g_title)
                        .setText(R.id.tv_time, (type == 1 ? item.m_nickname + "赠送" : "赠送给" + item.m_nickname) )
                        .setText(R.id.tv_money, item.g_coin + "金币");

                GlideEngine.createGlideEngine().loadImage(MyGiftActivity.this, item.g_img, holder.<ImageView>getView(R.id.iv_pic), 2);
            }
        });
        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is allowed while the last reply's current_page differs from its
                // last_page. Once a reply brings current_page 2 and last_page 2, it marks no more
                // data instead. finishLoadMore closes the spinner at once, without waiting for the
                // reply.
                if (curPage != lastPage){
                    page++;
                    iniData();
                    binding.fresh.finishLoadMore();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1. Any load-more reply still in flight is then
                // dropped by the sentPage check in iniData.
                page = 1;
                iniData();
                binding.fresh.finishRefresh();
            }
        });

        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
        adapter.setEmptyViewEnable(true);

        binding.ll1.setOnClickListener(v->{
            type = 1;
            binding.line1.setAlpha(1);
            binding.line2.setAlpha(0);
            binding.tv1.setTextColor(Color.parseColor("#222222"));
            binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv2.setTextColor(Color.parseColor("#888888"));
            binding.tv2.setTypeface(Typeface.DEFAULT);
            // Empties the list so the other tab's rows are not shown under this tab's wording
            // while its data loads.
            adapter.submitList(list = new ArrayList<>());
            page = 1;
            // The previous tab may have ended in no-more-data, which would block load-more here.
            // These calls reset that so paging starts fresh for the new tab.
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setNoMoreData(false);
            binding.fresh.setEnableLoadMore(true);
            iniData();
        });
        binding.ll2.setOnClickListener(v->{
            type = 2;
            binding.line1.setAlpha(0);
            binding.line2.setAlpha(1);
            binding.tv2.setTextColor(Color.parseColor("#222222"));
            binding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv1.setTextColor(Color.parseColor("#888888"));
            binding.tv1.setTypeface(Typeface.DEFAULT);
            adapter.submitList(list = new ArrayList<>());
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setNoMoreData(false);
            binding.fresh.setEnableLoadMore(true);
            page = 1;
            iniData();
        });
    }


    /**
     * page is the page to request next. curPage and lastPage come from the last successful
     * response. A reply for the other tab, or for a later page than a refresh has since gone
     * back to, is dropped; a failed load-more steps page back so the next one asks again.
     */
    int page = 1;
    /**
     * Starting at 0 against curPage 1 keeps the two different until the first reply arrives, so
     * load-more is not blocked before then.
     */
    int lastPage = 0;
    int curPage = 1;

    @Override
    public void iniData() {
        super.iniData();
        // Records which tab and page this request is for. The callbacks compare these with the
        // live fields, which clicks, refresh and load-more may change before the reply arrives.
        int sentType = type, sentPage = page;

        // 判断是收入还是付出
        if (type == 1){
            // 获取收礼列表
            EasyHttp.post(this).api(new GiftGetListApi(page+"","10")).request(new OnHttpListener<GiftGetListApi.DataBean>() {
                @Override
                public void onHttpSuccess(GiftGetListApi.DataBean result) {
                    // Example: load-more sends page 3, then a refresh sets page to 1. The page-3
                    // reply has sentPage 3 > 1 and is ignored. A switch to the other tab makes
                    // type differ and drops the reply too.
                    if (type != sentType || sentPage > page) {
                        return;
                    }
                    lastPage = result.data.last_page;
                    curPage = result.data.current_page;
                    // Page 1 swaps in the response list as the new list. Later pages append to
                    // that same object and then redraw every row.
                    if (page == 1){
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
                    // The increment is undone only if this is still the latest request: same tab,
                    // page unchanged since sending, and past page 1. Example: page 3 fails, page
                    // becomes 2, and the next load-more asks for page 3 again.
                    if (type == sentType && page == sentPage && page > 1) {
                        page--;
                    }
                }
            });
        } else {
            // 获取送礼列表
            EasyHttp.post(this).api(new GiftSendListApi(page+"","10")).request(new OnHttpListener<GiftSendListApi.DataBean>() {
                @Override
                public void onHttpSuccess(GiftSendListApi.DataBean result) {
                    if (type != sentType || sentPage > page) {
                        return;
                    }
                    lastPage = result.data.last_page;
                    curPage = result.data.current_page;
                    if (page == 1){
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
                    if (type == sentType && page == sentPage && page > 1) {
                        page--;
                    }
                }
            });
        }

        
    }

    /**
     * All click handling is set up in iniView, so nothing is added here.
     */
    @Override
    protected void iniClick() {

    }
}
