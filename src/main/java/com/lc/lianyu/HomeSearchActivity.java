/*
 * Searches user profiles by keyword and shows them in a paged list that includes distance. Each
 * HomeApi request carries the saved coordinates and the search text, and the page counter decides
 * whether the reply replaces the rows or is appended. A keyboard search and pull-to-refresh
 * restart at page 1, load-more moves to the next page while the server reports more, and cancel
 * clears the box and the rows. Tapping a row opens that user's profile, or the login screen when
 * no token is stored.
 */
package com.lc.lianyu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.lc.lianyu.api.HomeApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.HomeBean;
import com.lc.lianyu.databinding.ActivityHomeSearchBinding;
import com.lc.lianyu.util.GlideEngine;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity<ActivityHomeSearchBinding> {

    BaseQuickAdapter<HomeBean, QuickViewHolder> adapter;
    List<HomeBean> list = new ArrayList<>();
    /**
     * iniView fills lng and lat from MMKV; they stay empty strings if nothing was saved.
     */
    String lng = "";
    String lat = "";
    /**
     * page is the next page to request. currPage and lastPage come from the latest response; they
     * start at 0 and 1, but load-more also needs rows on screen.
     */
    int page = 1;
    int lastPage = 1;
    int currPage = 0;

    @Override
    protected void iniClick() {
    }

    public static void start(Context context, String id){
        Intent intent = new Intent(context, HomeSearchActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void iniView() {
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back,R.id.tv_name).setOnClickListener(view -> finish());

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<HomeBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_home_search, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, HomeBean item) {
                GlideEngine.createGlideEngine().loadImage(getContext(), item.m_img, holder.getView(R.id.iv_header), 1);
                // juli is divided by 1000 and shown with two decimals before "km", so 1234 becomes
                // "1.23km"; age, height and home come before it, separated by bars.
                holder.setText(R.id.tv_name, item.m_nickname).setText(R.id.tv_des, item.m_age + "岁 | " + item.m_height + "cm | " + item.m_home + " | " + String.format("%.02f", item.juli / 1000.0) + "km");
            }
        });

        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist while rows are shown and the reported current page differs from
                // the last page. For example, current 2 and last 5 lead to a request for page 3.
                if (lastPage != currPage && !list.isEmpty()) {
                    // page is raised before the request, so requestList asks for the next page and
                    // appends it. The indicator is finished right away, not when the reply
                    // arrives.
                    page++;
                    requestList();
                    binding.fresh.finishLoadMore();
                } else {
                    binding.fresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.fresh.finishRefresh();
                //刷新
                page = 1;
                // With page reset to 1, requestList replaces the rows instead of appending them.
                requestList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HomeBean>() {
            @Override
            public void onClick(BaseQuickAdapter<HomeBean, ?> baseQuickAdapter, View view, int position) {
                // An empty or missing token means no login, so the profile is not opened.
                // Otherwise the row's m_id is read from list, the list given to the adapter.
                if (MMKV.defaultMMKV().getString("token", "").isEmpty()) {
                    LoginActivity.start(HomeSearchActivity.this, "");
                    return;
                }
                UserInfoActivity.start(HomeSearchActivity.this, list.get(position).m_id);
            }
        });

        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        lng = MMKV.defaultMMKV().getString("lng", "");
        lat = MMKV.defaultMMKV().getString("lat", "");
        binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled and consumed. An empty box shows the hint
                // instead of sending a request, and resetNoMoreData turns load-more back on after
                // an earlier search reached its last page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.edSearch.getText().toString().isEmpty()) {
                        ToastUtils.showShort(binding.edSearch.getHint().toString());
                    } else {
                        page = 1;
                        binding.fresh.resetNoMoreData();
                        requestList();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box is cleared and page reset so the next search starts fresh; currPage and
                // lastPage keep their values until the next reply.
                binding.edSearch.setText("");
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void iniData() {
        super.iniData();
    }

    private void requestList() {
        // All arguments are sent as strings: the coordinates, the page, a fixed page size of 10
        // and the box's current text.
        EasyHttp.post(this).api(new HomeApi(lng, lat, page + "", "10", binding.edSearch.getText().toString())).request(new OnHttpListener<HomeApi.DataBean>() {
            @Override
            public void onHttpSuccess(HomeApi.DataBean result) {
                // The page numbers are saved for the onLoadMore check. Page 1 replaces list with
                // the reply's rows; later pages are appended to it in place and redrawn.
                currPage = result.data.current_page;
                lastPage = result.data.last_page;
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
