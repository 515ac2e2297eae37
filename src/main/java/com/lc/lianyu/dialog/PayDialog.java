/*
 * Shows a payment method picker with two options in a RecyclerView and a pay button. The list and
 * the pay field share state: tapping a row clears every check flag, checks that row and sets pay
 * to its position plus one, and the rebind then redraws the highlight. The pay button reports the
 * current pay value through OnCustomClicker and closes the popup. Tapping the title only closes
 * it.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;
import com.lc.lianyu.bean.CheckBean;
import com.lc.lianyu.databinding.DialogPayBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PayDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    List<CheckBean> list = new ArrayList<>();
    DialogPayBinding binding;
    BaseQuickAdapter<CheckBean, QuickViewHolder> adapter;
    // 1 支付宝 2 微信
    int pay = 1;

    public PayDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay);
        binding = DialogPayBinding.bind(getContentView());
        binding.tvTitle.setOnClickListener(view -> {
            dismiss();
        });

        binding.btnPay.setOnClickListener(view -> {
            // pay is read at click time, so it holds the last row tapped, or 1 if no row was
            // tapped.
            onCustomClicker.OnSure(pay);
            dismiss();
        });

        binding.rv.setAdapter(adapter = new BaseQuickAdapter<CheckBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
                return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay, viewGroup, false));
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int i, CheckBean checkBean) {

                // A checked row gets a coloured stroke and a crossfade of 1 on its check image. An
                // unchecked row gets a white stroke and a crossfade of 0. Every bind sets both
                // values, so recycled views never keep an old state.
                ShapeLinearLayout sll = holder.getView(R.id.ll_pay);
                ImageFilterView iv = holder.getView(R.id.iv);
                // Not clickable, so the icon does not take the tap for itself.
                iv.setClickable(false);

                if (checkBean.check) {
                    sll.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#e183dd")).intoBackground();
                    iv.setCrossfade(1f);
                } else {
                    sll.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#ffffff")).intoBackground();
                    iv.setCrossfade(0f);
                }
                ImageView imageView = holder.getView(R.id.iv_pay);
                imageView.setImageResource(checkBean.srcId);

                holder.setText(R.id.tv_pay, checkBean.title);

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CheckBean>() {
            @Override
            public void onClick(BaseQuickAdapter<CheckBean, ?> adapter, View view, int position) {

                // Only one option can be checked, so all flags are cleared first. For example,
                // tapping position 1 leaves the flags false, true and sets pay to 2.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).check = false;
                }
                list.get(position).check = true;

                pay = position + 1;

                // A full refresh is needed because two rows change at once: the old choice and the
                // new one.
                adapter.notifyDataSetChanged();

            }
        });

        // The order of these entries defines the pay codes, so reordering these lines changes
        // which code each option sends.
        list.clear();
        list.add(new CheckBean(true, R.mipmap.pay_zhi, "支付宝支付"));
        list.add(new CheckBean(false, R.mipmap.pay_wx, "微信支付"));

        adapter.submitList(list);

    }

    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void OnSure(int pay);
    }
}
