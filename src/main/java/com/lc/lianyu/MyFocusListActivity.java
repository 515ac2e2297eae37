/*
 * Shows two lists of members in one RecyclerView: the people the user follows (type 1) and the
 * user's fans (type 2). The ll1 and ll2 tab clicks set type, restyle the tabs, rebind rows and
 * call iniData. iniData fetches FocusListApi or FansListApi according to type and swaps in the
 * whole returned list. Which row buttons appear depends on type and is_follow, and each button
 * posts FocusApi for that row's member and then reloads the current tab. type is the shared state
 * that row binding, request choice and the stale-response checks all read.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.FansListApi;
import com.lc.lianyu.api.FocusApi;
import com.lc.lianyu.api.FocusListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.FocusBean;
import com.lc.lianyu.databinding.ActivityMyFocusBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFocusListActivity extends BaseActivity<ActivityMyFocusBinding> {


    /**
     * Built in iniView; the tab handlers, requestFocus and iniData's callbacks all redraw through
     * it.
     */
    BaseQuickAdapter<FocusBean, QuickViewHolder> adapter;

    /**
     * The object last passed to submitList; item clicks index it by adapter position.
     */
    List<FocusBean> list = new ArrayList<>();
    /**
     * 1 for the follows tab, 2 for fans. Rows read it when bound, so a change needs
     * notifyDataSetChanged before buttons update.
     */
    int type = 1;
    int page = 1;
    int lastPage = 1;
    int curPage = 1;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyFocusListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {


    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("关注").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<FocusBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_my_focus, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, FocusBean item) {
                // For example, m_age 25, m_height 170 and address "Beijing" show as
                // "25岁|170cm|Beijing".
                holder.setText(R.id.tv_title, item.m_nickname)
                        .setText(R.id.tv_time, item.m_age + "岁|" + item.m_height + "cm|" + item.address);
                GlideEngine.createGlideEngine().loadImage(MyFocusListActivity.this, item.m_img, holder.getView(R.id.iv_pic), 2);
                // The cancel button appears only on the follows tab.
                holder.getView(R.id.btn_cancel).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                //如果这个人是我的粉丝
                if (type == 2) {
                    // On the fans tab, is_follow == 1 shows btn_focus and any other value shows
                    // btn_all; on the follows tab both stay hidden.
                    if (item.is_follow == 1) {
                        holder.getView(R.id.btn_focus).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btn_all).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.btn_focus).setVisibility(View.GONE);
                        holder.getView(R.id.btn_all).setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.getView(R.id.btn_focus).setVisibility(View.GONE);
                    holder.getView(R.id.btn_all).setVisibility(View.GONE);
                }
                // All three buttons get listeners on every bind, even when hidden, and each posts
                // the same FocusApi request for this row's member.
                holder.getView(R.id.btn_focus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFocus(item.m_id);
                    }
                });
                holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFocus(item.m_id);
                    }
                });

                holder.getView(R.id.btn_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestFocus(item.m_id);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<FocusBean>() {
            @Override
            public void onClick(BaseQuickAdapter<FocusBean, ?> adapter, View v, int position) {
                //启动主页
                UserInfoActivity.start(MyFocusListActivity.this,list.get(position).m_id);
            }
        });


        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both lists come whole in one reply, so curPage and lastPage stay equal at 1 and
                // load-more reports that there is no more data.
                if (curPage != lastPage) {
                    page++;
                    iniData();
                    // The footer closes right after the request is sent, without waiting for the
                    // reply.
                    binding.fresh.finishLoadMore();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                iniData();
                // The header closes right after sending, not when the reply lands.
                binding.fresh.finishRefresh();
            }
        });

        adapter.setEmptyViewLayout(this, R.layout.layout_empty);

        adapter.setEmptyViewEnable(true);

        // type is set before notifyDataSetChanged, so the rebound rows switch to follows-tab
        // buttons at once while still showing the old list until iniData's reply replaces it.
        // Clearing no-more-data makes load-more active again.
        binding.ll1.setOnClickListener(v -> {
            type = 1;
            binding.line1.setAlpha(1f);
            binding.line2.setAlpha(0f);
            binding.tv1.setTextColor(Color.parseColor("#222222"));
            binding.tv1.setTypeface(Typeface.DEFAULT_BOLD);

            binding.tv2.setTextColor(Color.parseColor("#888888"));
            binding.tv2.setTypeface(Typeface.DEFAULT);
            adapter.notifyDataSetChanged();
            page=1;
            binding.fresh.setEnableRefresh(true);
            binding.fresh.setNoMoreData(false);
            binding.fresh.setEnableLoadMore(true);
            iniData();
        });
        // Does the same as the ll1 handler for the fans tab, with type 2 and the tab styles
        // swapped.
        binding.ll2.setOnClickListener(v -> {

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

            page=1;
            iniData();
        });
    }

    /**
     * Posts FocusApi for member mid. On success it reloads the current tab through iniData, so the
     * rebound rows show the server's new is_follow values; a failure only shows a toast.
     */
    private void requestFocus(String mid) {
        EasyHttp.post(MyFocusListActivity.this).api(new FocusApi(mid)
        ).request(new OnHttpListener<FocusApi.DataBean>() {
            @Override
            public void onHttpSuccess(FocusApi.DataBean result) {
                iniData();
                ToastUtils.showShort(result.message);
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void iniData() {
        super.iniData();
        // Neither request takes page parameters. Each response replaces the list outright,
        // unless the user has switched tabs since it was sent.
        if (type == 1) {
            EasyHttp.post(this).api(new FocusListApi(
            )).request(new OnHttpListener<FocusListApi.DataBean>() {
                @Override
                public void onHttpSuccess(FocusListApi.DataBean result) {
                    // For example, tapping the fans tab while the follows reply is still in flight
                    // sets type to 2, so that reply is dropped here and the fans reply fills the
                    // list.
                    if (type != 1) {
                        return;
                    }
                    list = result.data;
                    adapter.submitList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onHttpFail(Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }
            });

        } else {
            EasyHttp.post(this).api(new FansListApi(
            )).request(new OnHttpListener<FansListApi.DataBean>() {
                @Override
                public void onHttpSuccess(FansListApi.DataBean result) {
                    // Same guard for the fans tab: a reply that arrives after a switch to follows
                    // is ignored.
                    if (type != 2) {
                        return;
                    }
                    list = result.data;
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
}
