/*
 * Lists the user's greeting phrases and lets them add, edit or delete one. iniData fetches the
 * list with GreetListApi, and onResume and both pull gestures call it, so the list reloads after
 * GreetAddActivity closes. A row's edit button opens GreetAddActivity with that row's bean. Its
 * delete button asks for confirmation in a CustomDialog, then posts GreetDelApi and removes the
 * row from the adapter.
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
import com.lc.lianyu.Conn.HttpData;
import com.lc.lianyu.api.GreetDelApi;
import com.lc.lianyu.api.GreetListApi;
import com.lc.lianyu.base.BaseActivity;
import com.lc.lianyu.bean.GreetBean;
import com.lc.lianyu.databinding.ActivityMyGreetlistBinding;
import com.lc.lianyu.dialog.CustomDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GreetListActivity extends BaseActivity<ActivityMyGreetlistBinding> {
    
    BaseQuickAdapter<GreetBean, QuickViewHolder> adapter;
    List<GreetBean> list = new ArrayList<>();

    @Override
    protected void iniClick() {
        // Passing null starts GreetAddActivity in add mode.
        binding.btnAdd.setOnClickListener(view -> GreetAddActivity.start(this, null));
    }

    public static void start(Context context, String id){
        Intent intent = new Intent(context, GreetListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // iniData runs on every resume, the first included, so the list is current whenever an add
        // or edit screen closes.
        super.onResume();
        iniData();
    }

    @Override
    protected void iniView() {
        binding.titleBar.setTitle("打招呼语设置").setTypeface(Typeface.DEFAULT_BOLD);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titleBar.addLeftImageButton(R.mipmap.ic_black_back,R.id.tv_name).setOnClickListener(view -> finish());
        // Rows are inflated from item_greet; the adapter is kept in a field because the delete
        // callback and iniData both use it.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<GreetBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_greet, parent, false));
            }
            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, GreetBean item) {
                holder.setText(R.id.tv_name, item.p_title);
                // The listeners are set again at each bind, so they capture that bind's item and
                // position for the edit and delete actions.
                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GreetAddActivity.start(GreetListActivity.this, item);
                    }
                });
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomDialog dialog = new CustomDialog(GreetListActivity.this);
                        dialog.setText("提示","确定要删除打招呼语吗？","取消","确定");
                        // Cancel leaves the list untouched; only Sure sends the delete request for
                        // this row's p_id.
                        dialog.setOnCustomClicker(new CustomDialog.OnCustomClicker() {
                            @Override
                            public void OnCancel() {
                            }

                            @Override
                            public void OnSure() {
                                EasyHttp.post(GreetListActivity.this).api(new GreetDelApi(item.p_id)).request(new OnHttpListener<HttpData<String>>() {
                                    @Override
                                    public void onHttpSuccess(HttpData<String> result) {
                                        // The row is removed locally only after the server
                                        // confirms, so a failed delete keeps it on screen and
                                        // shows the error.
                                        adapter.remove(item);
                                        adapter.notifyItemChanged(position);
                                        ToastUtils.showShort(result.getMessage());
                                    }

                                    @Override
                                    public void onHttpFail(Exception e) {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                });
                            }
                        });
                        dialog.showPopupWindow();
                    }
                });
            }
        });
        // Both gestures reload the whole list, since GreetListApi is built with no page argument.
        // Each gesture finishes its indicator as soon as the request starts, not when the reply
        // arrives.
        binding.fresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                iniData();
                binding.fresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                iniData();
                binding.fresh.finishRefresh();
            }
        });
        // The empty layout appears whenever the submitted list has no rows.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.layout_empty);
    }

    @Override
    public void iniData() {
        super.iniData();

        EasyHttp.post(this).api(new GreetListApi()).request(new OnHttpListener<GreetListApi.DataBean>() {
            @Override
            public void onHttpSuccess(GreetListApi.DataBean result) {
                // The reply's data replaces the list field and is submitted whole, so the adapter
                // shows the latest server list; a failure keeps the current rows and shows the
                // error.
                list=result.data;
                adapter.submitList(list);
            }

            @Override
            public void onHttpFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
        
    }
}
