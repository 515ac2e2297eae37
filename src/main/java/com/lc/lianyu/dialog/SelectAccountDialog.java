/*
 * Shows a list of payout accounts, with a confirm button, where an account can be picked, edited
 * or deleted, or a new one added. The list, the adapter and the bean field share the selection.
 * setData checks the first account and stores it in bean, and a row tap moves both the check and
 * bean to that row. Confirm sends bean through OnSure and closes only when an account is selected.
 * Delete, edit and add only report to the listener, and the dialog itself never removes or changes
 * items.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;
import com.lc.lianyu.bean.AccountBean;
import com.lc.lianyu.databinding.DialogSelectAccountBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectAccountDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    List<AccountBean> list = new ArrayList<>();
    DialogSelectAccountBinding binding;
    BaseQuickAdapter<AccountBean, QuickViewHolder> adapter;
    AccountBean bean;

    public SelectAccountDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_account);
        binding = DialogSelectAccountBinding.bind(getContentView());
        // Tapping the title closes the popup with no callback.
        binding.tvTitle.setOnClickListener(view -> {
            dismiss();
        });

        binding.btnPay.setOnClickListener(view -> {
            // With no accounts, bean stays null and the tap does nothing, so the popup stays open.
            if (bean != null) {
                onCustomClicker.OnSure(bean);
                dismiss();
            }
        });

        binding.tvAdd.setOnClickListener(view -> {
            onCustomClicker.onAdd();
        });

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<AccountBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account, parent, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, AccountBean account) {

                // Every bind sets both the stroke colour and the crossfade, so a recycled row
                // never keeps the highlight of the account it showed before.
                ShapeLinearLayout sll = holder.getView(R.id.ll_pay);
                ImageFilterView iv = holder.getView(R.id.iv);
                iv.setClickable(false);

                if (account.check) {
                    sll.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#e183dd")).intoBackground();
                    iv.setCrossfade(1f);
                } else {
                    sll.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#ffffff")).intoBackground();
                    iv.setCrossfade(0f);
                }

                // The label joins the name and the account number, for example name A and number
                // 123 show as A(123).
                holder.setText(R.id.tv_pay, account.name + "(" + account.alipay_num + ")");

                // These listeners are set again on every bind, so a recycled row reports the
                // account it now shows rather than an earlier one.
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCustomClicker.OnDel(account);
                    }
                });

                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCustomClicker.onEdit(account);
                    }
                });

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AccountBean>() {
            @Override
            public void onClick(BaseQuickAdapter<AccountBean, ?> adapter, View view, int position) {

                // Single choice: all flags are cleared, then the tapped row is checked and kept in
                // bean. For example, tapping position 2 of three accounts leaves the flags false,
                // false, true, and bean holds the third account.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).check = false;
                }
                list.get(position).check = true;
                bean = list.get(position);
                adapter.notifyDataSetChanged();

            }
        });

        // Starts empty, so the empty layout shows until setData supplies accounts.
        list.clear();
        adapter.submitList(list);
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(getContext(), R.layout.layout_empty);

    }

    /**
     * The first account becomes checked and is stored in bean. Other items keep their incoming
     * check flags. An empty list leaves no account selected.
     */
    public void setData(List<AccountBean> list) {
        // The dialog keeps the caller's list object, so later row taps change the check flags on
        // the caller's beans.
        this.list = list;
        bean = null;
        if (list.size() > 0) {
            bean = list.get(0);
            list.get(0).check = true;
        }
        adapter.submitList(list);
        // A full rebind redraws the check state of every row after the new list arrives.
        adapter.notifyDataSetChanged();
    }

    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void OnSure(AccountBean bean);
        void OnDel(AccountBean bean);
        void onEdit(AccountBean bean);
        void onAdd();
    }
}
