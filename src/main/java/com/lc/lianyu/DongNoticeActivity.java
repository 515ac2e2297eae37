/*
 * Shows a paged list of notices (avatar, nickname, text and time) fetched ten at a time from
 * NoticeListApi, with pull-to-refresh and load-more. iniView builds the adapter and the refresh
 * listeners, and each gesture sets page before calling iniData. iniData posts the request for
 * page. Its success handler replaces the list on page 1, appends on later pages, and records the
 * server's current_page and last_page, which decide whether another page is requested. Tapping a
 * row opens DongDetailActivity with that notice's c_id.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.NoticeListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.NoticeBean;
import com.lc.lianyu.databinding.ActivityDongNoticeBinding;
import com.lc.lianyu.util.GlideEngine;
import com.lc.lianyu.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DongNoticeActivity extends BaseActivity<ActivityDongNoticeBinding> {
    /**
     * Launches this screen with the given id stored under the "id" extra.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, DongNoticeActivity.class).putExtra("id", id));
    }

    @Override
    protected void iniClick() {

    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("提醒").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());

        // The adapter is assigned to the field inline, so the empty-view setup, the click listener
        // and iniData's callbacks below all use this same instance.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<NoticeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                // Inflated against the parent without attaching it, so RecyclerView attaches the
                // row itself.
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_msg, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, NoticeBean noticeBean) {
                // The red badge in the shared item_msg row is hidden on every notice row.
                quickViewHolder.getView(R.id.btn_red).setVisibility(View.GONE);

                GlideEngine.createGlideEngine().loadImage(DongNoticeActivity.this, noticeBean.m_img, quickViewHolder.getView(R.id.iv_header), 1);
                quickViewHolder.setText(R.id.tv_name, noticeBean.m_nickname)
                        .setText(R.id.tv_des, noticeBean.r_content)
                        .setText(R.id.tv_time, Util.getTimeStr(noticeBean.create_at));
            }
        });


        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging follows the server's own counters. With last_page 3 and current_page 2,
                // page 3 is requested. Once page 3 arrives both are 3, and the footer shows that
                // there is no more data. Both start at 1, so load-more before any response ends
                // immediately.
                if (curPage != lastPage) {
                    // The page after the last one shown, so a failed page is asked for again.
                    page = curPage + 1;
                    // The footer closes when the response arrives.
                    iniData();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler replace the list instead of appending
                // to it.
                page = 1;
                // The header closes when the response arrives.
                iniData();
            }
        });

        // The empty layout is shown whenever the adapter holds no items, including before the
        // first response.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NoticeBean>() {
            @Override
            public void onClick(BaseQuickAdapter<NoticeBean, ?> adapter, View view, int position) {
                // Reads from the list field, which after page 1 is the list handed to the adapter,
                // with later pages appended to it, so row positions match its indexes.
                DongDetailActivity.start(DongNoticeActivity.this, list.get(position).c_id);
            }
        });
    }

    BaseQuickAdapter<NoticeBean, QuickViewHolder> adapter;
    List<NoticeBean> list = new ArrayList<>();
    /**
     * page is the page being requested, while curPage and lastPage come from the last successful
     * response.
     */
    int page = 1;
    int lastPage = 1;
    int curPage = 1;


    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new NoticeListApi("" + page, "10"))
                .request(new OnHttpListener<NoticeListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(NoticeListApi.DataBean result) {
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;

                        // Branches on the requested page, not the reported one, so a refresh
                        // always replaces the list even if the server reports another page.
                        if (page == 1) {
                            list = result.data.data;
                            adapter.submitList(list);
                        } else {
                            // Appends into the same list object given to submitList, then redraws
                            // the whole list.
                            list.addAll(result.data.data);
                            adapter.notifyDataSetChanged();
                        }
                        // Both indicators are closed because either gesture may have started this
                        // request.
                        binding.fresh.finishRefresh();
                        binding.fresh.finishLoadMore();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // On failure page keeps its value, but curPage is unchanged, so the next
                        // load-more requests the same page again.
                        ToastUtils.showShort(e.getMessage());
                        binding.fresh.finishRefresh();
                        binding.fresh.finishLoadMore();
                    }
                });

    }
}
