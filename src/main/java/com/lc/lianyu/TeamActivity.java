/*
 * Shows the user's team as a paged list fetched from TeamListApi, 100 members per page, with
 * pull-to-refresh and load-more. page holds the page to request next, while curPage and lastPage
 * come from the last successful response and decide whether load-more may fetch again. A response
 * for page 1 replaces the list; responses for later pages are appended to it.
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
import com.lc.lianyu.api.TeamListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.TeamBean;
import com.lc.lianyu.databinding.ActivityMyTeamBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseActivity<ActivityMyTeamBinding>{

    BaseQuickAdapter<TeamBean, QuickViewHolder> adapter;
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TeamActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    List<TeamBean> list = new ArrayList<>();

    int type = 1;
    int page = 1;
    /**
     * Starting lastPage at 0 and curPage at 1 makes them differ before any response, so the first
     * load-more is allowed to try page 2.
     */
    int lastPage = 0;
    int curPage = 1;
    @Override
    protected void iniView() {

        binding.titleBar.setTitle("我的团队").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back, R.id.tv_name).setOnClickListener(v -> finish());

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<TeamBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_team, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, TeamBean item) {

                // Each row shows the nickname, "注册时间" with the time on a second line, and the
                // avatar loaded through GlideEngine into iv_header.
                holder.setText(R.id.tv_name,item.m_nickname).setText(R.id.tv_time,"注册时间\n"+item.time);
                GlideEngine.createGlideEngine().loadImage(TeamActivity.this,item.m_img,holder.getView(R.id.iv_header),1);

            }
        });

        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a response with current_page 2 and last_page 3, load-more raises
                // page to 3 and requests it; once a response reports current_page 3 the two match
                // and the footer shows no more data.
                if (lastPage!=curPage){
                    page++;
                    iniData();
                    // Called right after the request is started, not when it returns, so the
                    // footer closes before the new rows arrive.
                    binding.fresh.finishLoadMore();
                }else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes before the request; page goes back to 1 so the response
                // replaces the list instead of being appended.
                binding.fresh.finishRefresh();
                page=1;
                iniData();
            }
        });

        // The empty layout appears whenever the adapter holds no rows, such as when the team has
        // no members.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);

    }

    @Override
    public void iniData() {
        super.iniData();

        EasyHttp.post(this)
                .api(new TeamListApi(page+"","100"))
                .request(new OnHttpListener<TeamListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(TeamListApi.DataBean result) {
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;

                        // The branch is chosen by page at the time the response arrives. Page 1
                        // replaces list with the response data and submits it; later pages are
                        // added to that same list object, then notifyDataSetChanged redraws every
                        // row.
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
                        // page goes back to the last page received, so the next load-more asks
                        // for the failed page again.
                        page = curPage;
                    }
                });


    }


    @Override
    protected void iniClick() {

    }
}
