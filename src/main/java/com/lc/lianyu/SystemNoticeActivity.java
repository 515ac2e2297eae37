/*
 * Shows a paged list of system notices fetched from ImSysListApi ten at a time, with
 * pull-to-refresh and load-more. page is the page to request, while curPage and lastPage hold what
 * the last response reported. The refresh-layout callbacks change page and then call iniData,
 * which replaces the list for page 1 and appends to it otherwise. Unread notices get a red badge
 * on their description, and tapping a row opens SysDetailActivity with that notice's mm_id.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.ImSysListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.EventNotice;
import com.lc.lianyu.bean.SysBean;
import com.lc.lianyu.databinding.ActivitySystemNoticeBinding;
import com.lc.lianyu.util.Util;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemNoticeActivity extends BaseActivity<ActivitySystemNoticeBinding> {
    BaseQuickAdapter<SysBean, QuickViewHolder> adapter;
    List<SysBean> list = new ArrayList<>();
    int page = 1;
    /**
     * lastPage starts at 0 and curPage at 1, so the two differ until a response arrives and
     * load-more is allowed before the first load finishes.
     */
    int lastPage = 0;
    int curPage = 1;
    public static void start(Context context,String id) {
        Intent intent = new Intent(context,SystemNoticeActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void iniClick() {

    }

    @Override
    protected void iniView() {
        binding.titleBar.setOnClickListener(view -> {
            finish();
        });


        binding.rv.setAdapter(adapter = new BaseQuickAdapter<SysBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {

                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_msg,parent,false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, SysBean item) {
                // Rows reuse the item_msg layout with its red button hidden and a fixed ring icon
                // in iv_header.
                holder.getView(R.id.btn_red).setVisibility(View.GONE);
                ImageView imageView = holder.getView(R.id.iv_header);
                imageView.setImageResource(R.mipmap.ic_im_ring);
                TextView tvDes = holder.getView(R.id.tv_des);
                // The badge is attached once the text view has been laid out, after the badge of
                // an earlier bind of this recycled row is removed.
                tvDes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Clearing the overlay drops whatever badge an earlier bind attached. A
                        // new badge is attached only when mm_status is 1, so for any other value
                        // the row is left with no badge. The listener removes itself after its
                        // first call.
                        tvDes.getOverlay().clear();
                        BadgeDrawable badgeDrawable = BadgeDrawable.create(getContext());
                        badgeDrawable.setBackgroundColor(Color.parseColor("#D90000"));
                        badgeDrawable.setMaxCharacterCount(2);
                        badgeDrawable.setVerticalOffset(20);
                        badgeDrawable.setBadgeTextColor(Color.WHITE);
                        if (item.mm_status == 1) {
                            BadgeUtils.attachBadgeDrawable(badgeDrawable, tvDes);
                            badgeDrawable.setVisible(true);
                        } else {
                            badgeDrawable.setVisible(false);
                        }
                        tvDes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                holder.setText(R.id.tv_name,item.m_title)
                        .setText(R.id.tv_des,item.m_msg)
                        .setText(R.id.tv_time, Util.getTimeStr(item.create_at));
            }
        });

        // Starts with the empty field list; iniData swaps in the first page's list object once it
        // arrives.
        adapter.submitList(list);
        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes on while the reported current page differs from the last page.
                // For example, current_page 2 of last_page 3 requests page 3, and after that
                // response 3 equals 3, so the footer shows no more data. The footer is finished at
                // once, before the request returns.
                if (curPage != lastPage) {
                    page++;
                    iniData();
                    binding.fresh.finishLoadMore();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, which makes iniData replace the list instead of
                // appending to it; the header also closes without waiting for the response.
                page = 1;
                iniData();
                binding.fresh.finishRefresh();
            }
        });

        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SysBean>() {
            @Override
            public void onClick(BaseQuickAdapter<SysBean, ?> adapter, View view, int position) {
                // Reads from the list field, which after a page-1 response is the same object the
                // adapter holds, so positions match the rows.
                SysDetailActivity.start(SystemNoticeActivity.this,list.get(position).mm_id);
            }
        });
    }

    @Override
    public void iniData() {
        super.iniData();
        EasyHttp.post(this)
                .api(new ImSysListApi(page + "", "10"))
                .request(new OnHttpListener<ImSysListApi.DataBean>() {
                    @Override
                    public void onHttpSuccess(ImSysListApi.DataBean result) {
                        lastPage = result.data.last_page;
                        curPage = result.data.current_page;
                        if (page == 1) {
                            // Page 1 makes the response list both the field and the adapter's
                            // list, so later pages append to it in place and only need
                            // notifyDataSetChanged.
                            list = result.data.data;

                            adapter.submitList(list);
                        } else {
                            list.addAll(result.data.data);
                            adapter.notifyDataSetChanged();
                        }

                        // Every successful load, first page or later, posts EventNotice to
                        // EventBus.
                        EventBus.getDefault().post(new EventNotice());
                    }

                    // A failure leaves the list as it was and steps back a load-more's page, with no
                    // message.
                    @Override
                    public void onHttpFail(Exception e) {
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
