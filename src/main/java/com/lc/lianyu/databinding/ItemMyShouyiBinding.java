/*
 * Wraps the item_my_shouyi layout. It either inflates the layout or takes an existing view tree,
 * looks up five child views by ID, and holds them in public final fields next to a
 * ShapeRelativeLayout root. Both inflate overloads end in bind, so every instance comes from bind
 * after all five lookups have succeeded. A missing child makes bind throw instead of returning a
 * binding with null fields.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.lc.lianyu.R;

public final class ItemMyShouyiBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the other fields are descendants found under it.
     */
    private final ShapeRelativeLayout rootView;
    public final ImageFilterView ivPic;
    public final TextView tvMoney;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvType;

    private ItemMyShouyiBinding(ShapeRelativeLayout rootView, ImageFilterView ivPic, TextView tvMoney, TextView tvTime, TextView tvTitle, TextView tvType) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeRelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyShouyiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets layout params suited to that parent.
     * Attaching is done separately with addView, so parent must be non-null when attachToParent is
     * true.
     */
    public static ItemMyShouyiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_shouyi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyShouyiBinding bind(View rootView) {
        // id always holds the ID of the lookup currently being checked, so when a check fails the
        // exception below names exactly that first missing view. For example, if tv_time is
        // absent, id is R.id.tv_time when control falls through.
        int id = R.id.iv_pic;
        ImageFilterView ivPic = rootView.findViewById(R.id.iv_pic);
        if (ivPic != null) {
            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(R.id.tv_money);
            if (tvMoney != null) {
                id = R.id.tv_time;
                TextView tvTime = rootView.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.tv_type;
                        TextView tvType = rootView.findViewById(R.id.tv_type);
                        if (tvType != null) {
                            // The cast needs the view tree's root to be a ShapeRelativeLayout; any
                            // other type throws ClassCastException.
                            return new ItemMyShouyiBinding((ShapeRelativeLayout) rootView, ivPic, tvMoney, tvTime, tvTitle, tvType);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
