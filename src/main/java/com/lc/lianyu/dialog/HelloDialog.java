/*
 * Shows a popup that lists users from VipOneApi data in a RecyclerView, each row with a
 * Glide-loaded avatar and a nickname. setData hands a new list to the adapter, and the adapter
 * binds rows as they are needed. The close icon dismisses the popup. The image button reports
 * onCall without closing, so the callback must be set before that button is tapped.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lc.lianyu.R;
import com.lc.lianyu.api.VipOneApi;
import com.lc.lianyu.databinding.DialogHelloBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HelloDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    List<VipOneApi.DataBean.Data> list = new ArrayList<>();
    DialogHelloBinding binding;
    BaseQuickAdapter<VipOneApi.DataBean.Data, QuickViewHolder> adapter;

    public HelloDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hello);
        binding = DialogHelloBinding.bind(getContentView());
        binding.icClose.setOnClickListener(view -> dismiss());
        binding.ivBtn.setOnClickListener(view -> {
            onCustomClicker.onCall();
        });
        // The adapter is kept in a field so that setData can later submit lists to it.
        binding.rv.setAdapter(adapter = new BaseQuickAdapter<VipOneApi.DataBean.Data, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hello_rv, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, VipOneApi.DataBean.Data item) {
                ImageFilterView iv = holder.getView(R.id.iv_header);
                // Avatar paths are relative, so the server host is prefixed before logging and
                // loading. For example, an m_img path becomes the host string followed by that
                // path.
                Log.e("---头像路径", "http://app.service-host.example" + item.m_img);
                Glide.with(context).load("http://app.service-host.example" + item.m_img).into(iv);
                // An empty nickname shows a placeholder text instead.
                holder.setText(R.id.tv_name, item.m_nickname.isEmpty()?"暂无昵称":item.m_nickname);
            }
        });
    }

    /**
     * Keeps the list reference and submits it. notifyDataSetChanged then makes every row bind
     * again.
     */
    public void setData(List<VipOneApi.DataBean.Data> list) {
        this.list = list;
        adapter.submitList(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void onCall();
    }
}
