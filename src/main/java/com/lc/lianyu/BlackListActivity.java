/*
 * Shows a paged list of blocked users and lets each one be unblocked. iniView builds the title
 * bar, the row adapter and the pull-to-refresh listener. iniData posts BlackListApi for the
 * current page with the stored lng and lat and a page size of 10, then either replaces list (page
 * 1) or appends to it. The paging fields page, curPage and lastPage are shared between the
 * listener and the reply handler. remove sends BlackRemoveApi for one row and drops that row from
 * the adapter once the server confirms.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.BlackListApi;
import com.lc.lianyu.api.BlackRemoveApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.BlackBean;
import com.lc.lianyu.databinding.ActivityMyBlacklistBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The users I have blocked, paged; each can be removed from the list.
 */
public class BlackListActivity extends BaseActivity<ActivityMyBlacklistBinding> {

    /**
     * Assigned inside the setAdapter call in iniView so that the refresh listener and the reply
     * handlers can reach it.
     */
    BaseQuickAdapter<BlackBean, QuickViewHolder> adapter;
    List<BlackBean> list = new ArrayList<>();
    /**
     * Page number to request next; a refresh resets it to 1 and each load-more raises it by one.
     */
    int page = 1;
    /**
     * Hold last_page and current_page from the latest reply. Because they start at 0 and 1 they
     * differ, so a load-more before any reply still asks for the next page.
     */
    int lastPage = 0;
    int curPage = 1;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BlackListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("黑名单").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<BlackBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_blacklist, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, BlackBean item) {
                holder.setText(R.id.tv_name, item.m_nickname)
                        .setText(R.id.tv_des, item.age + "岁 | " + item.m_height + "cm | " + item.m_home);
                GlideEngine.createGlideEngine().loadImage(BlackListActivity.this, item.m_img, holder.getView(R.id.iv_header), 1);
                // The listener is set again on every bind, so it always captures this row's
                // current item and not one left over in a recycled view.
                holder.getView(R.id.btn_remove).setOnClickListener(v -> BlackListActivity.this.remove(item));
            }
        });
        // Opens the blocked user's profile by b_m_id, looked up in list at the tapped position.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                UserInfoActivity.start(this, list.get(position).b_m_id));

        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: a reply with current_page 2 and last_page 3 lets this pull request page
                // 3; once a reply says 3 of 3, the next pull only shows the no-more-data footer.
                // finishLoadMore runs right after the request is sent, not when the reply arrives.
                if (lastPage != curPage) {
                    page++;
                    iniData();
                    binding.fresh.finishLoadMore();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes at once; page 1 is then fetched again and its reply
                // replaces the whole list.
                binding.fresh.finishRefresh();
                page = 1;
                iniData();
            }
        });
        // When the adapter has no rows, layout_empty is shown in their place.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
    }

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new BlackListApi(MMKV.defaultMMKV().getString("lng", ""), MMKV.defaultMMKV().getString("lat", ""), page + "", "10"))
                .request(new OnHttpListener<BlackListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(BlackListApi.DataBean result) {
                        // The page counters are taken from every reply, so the load-more test
                        // always compares against the latest page the server reports.
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        // Page 1 swaps in the reply's list as list and hands it to the adapter;
                        // later pages are appended to that same list and the adapter is told to
                        // redraw every row.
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
                        // Failures, including replies whose code is not 200 that the shared
                        // handler turns into exceptions, show the server's message; lastPage and
                        // curPage keep their earlier values.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /** Unblocks the user and drops the row, showing the server's message. */
    private void remove(BlackBean item) {
        EasyHttp.post(this).api(new BlackRemoveApi(item.b_m_id)).request(new OnHttpListener<BlackRemoveApi.DataBean>() {
            @Override
            public void onHttpSuccess(BlackRemoveApi.DataBean result) {
                // The row leaves the adapter only after the server accepts the removal; on failure
                // it stays and only the message is shown.
                ToastUtils.showShort(result.message);
                adapter.remove(item);
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    protected void iniClick() {

    }
}
