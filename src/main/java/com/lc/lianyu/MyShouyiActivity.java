/*
 * Shows a paged income list in two tabs. The selected tab's type is sent as the first argument of
 * a single list request rather than choosing between two APIs. Each row shows a nickname, a
 * creation time, a coin amount with a leading plus sign, a title and an image. Tab clicks, refresh
 * and load-more each set page and call iniData. The reply replaces the list on page 1 or appends
 * to it on later pages, and updates curPage and lastPage, which gate further load-more. type,
 * page, list and the page counters are shared between these handlers and the asynchronous
 * callbacks.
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
import com.lc.lianyu.api.ShouyiListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.ShouyiBean;
import com.lc.lianyu.databinding.ActivityMyShouyiBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyShouyiActivity extends BaseActivity<ActivityMyShouyiBinding> {

    public static void start(Context context,String id) {
        Intent intent = new Intent(context, MyShouyiActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    List<ShouyiBean> list = new ArrayList<>();

    BaseQuickAdapter<ShouyiBean, QuickViewHolder> adapter;

    /**
     * Selected tab, sent to ShouyiListApi as a string. Row binding does not read it.
     */
    int type = 1;

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("收益明细").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<ShouyiBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_shouyi, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ShouyiBean item) {
                holder.setText(R.id.tv_title, item.nickname)
                        .setText(R.id.tv_time, item.create_at)
                        .setText(R.id.tv_money, "+" + item.d_coin)
                        .setText(R.id.tv_type, item.d_title);

                GlideEngine.createGlideEngine().loadImage(MyShouyiActivity.this, item.img, holder.<ImageView>getView(R.id.iv_pic), 2);
            }
        });
        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is allowed while the last reply's current_page differs from its
                // last_page, and also before any reply, when the values are 1 against 0. The
                // spinner closes at once rather than when the reply lands.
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
                // Refresh restarts at page 1. A load-more reply still in flight is then dropped by
                // the sentPage check.
                page = 1;
                iniData();
                binding.fresh.finishRefresh();
            }
        });

        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
        adapter.setEmptyViewEnable(true);

        binding.ll1.setOnClickListener(v->{
            type = 1;
            binding.line1.setAlpha(1f);
            binding.line2.setAlpha(0f);
            binding.tv1.setTextColor(Color.parseColor("#222222"));
            binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv2.setTextColor(Color.parseColor("#888888"));
            binding.tv2.setTypeface(Typeface.DEFAULT);
            // Only redraws the current rows. The old tab's rows stay on screen until the new tab's
            // page-1 reply replaces them, and they remain if that request fails.
            adapter.notifyDataSetChanged();
            page = 1;
            // Clears any no-more-data state left by the old tab so load-more works again for this
            // one.
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setNoMoreData(false);
            binding.fresh.setEnableLoadMore(true);
            iniData();
        });
        binding.ll2.setOnClickListener(v->{
            type = 2;
            binding.line1.setAlpha(0f);
            binding.line2.setAlpha(1f);
            binding.tv2.setTextColor(Color.parseColor("#222222"));
            binding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tv1.setTextColor(Color.parseColor("#888888"));
            binding.tv1.setTypeface(Typeface.DEFAULT);
            adapter.notifyDataSetChanged();
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setNoMoreData(false);
            binding.fresh.setEnableLoadMore(true);
            page = 1;
            iniData();
        });
    }


    /**
     * page is the page to request next. curPage and lastPage mirror the last successful response.
     * A reply for the other tab, or for a later page than a refresh has since gone back to, is
     * dropped; a failed load-more steps page back so the next one asks again.
     */
    int page = 1;
    int lastPage = 0;
    int curPage = 1;

    @Override
    public void iniData() {
        super.iniData();
        // Records the tab and page this request is for, so a late reply can be checked against the
        // live fields.
        int sentType = type, sentPage = page;
        // 获取收益列表
        EasyHttp.post(this).api(new ShouyiListApi(type+"",page+"","10")).request(new OnHttpListener<ShouyiListApi.DataBean>() {
            @Override
            public void onHttpSuccess(ShouyiListApi.DataBean result) {
                // Example: page 4 is requested, then a refresh sets page to 1. The page-4 reply
                // has sentPage 4 > 1 and is ignored, as is any reply for the tab no longer
                // selected.
                if (type != sentType || sentPage > page) {
                    return;
                }
                lastPage = result.data.last_page;
                curPage = result.data.current_page;
                // The page-1 reply becomes the list itself. Later replies append to it and redraw
                // all rows.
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
                // Steps page back only for the latest load-more past page 1, so the next load-more
                // requests the same page again.
                if (type == sentType && page == sentPage && page > 1) {
                    page--;
                }
            }
        });
        
    }

    /**
     * Clicks are all wired in iniView, so this override does nothing.
     */
    @Override
    protected void iniClick() {

    }
}
