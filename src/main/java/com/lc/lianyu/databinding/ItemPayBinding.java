/*
 * Wraps the item_pay layout. It inflates or accepts a view tree, finds an ImageFilterView, an
 * ImageView and a TextView by ID, and exposes them with the ShapeLinearLayout root. llPay is not
 * looked up; bind reuses the root itself for it, so llPay and getRoot return the same object. Any
 * missing looked-up child stops bind with a NullPointerException naming it.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;

public final class ItemPayBinding implements ViewBinding {
    private final ShapeLinearLayout rootView;
    public final ImageFilterView iv;
    public final ImageView ivPay;
    public final ShapeLinearLayout llPay;
    public final TextView tvPay;

    private ItemPayBinding(ShapeLinearLayout rootView, ImageFilterView iv, ImageView ivPay, ShapeLinearLayout llPay, TextView tvPay) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivPay = ivPay;
        this.llPay = llPay;
        this.tvPay = tvPay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShapeLinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The inflater itself is always told not to
     * attach, and addView does the attaching afterwards.
     */
    public static ItemPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPayBinding bind(View rootView) {
        // Each id assignment comes before its lookup, so the failure path reports the view whose
        // lookup failed.
        int id = R.id.iv;
        ImageFilterView iv = (ImageFilterView) rootView.findViewById(R.id.iv);
        if (iv != null) {
            id = R.id.iv_pay;
            ImageView ivPay = (ImageView) rootView.findViewById(R.id.iv_pay);
            if (ivPay != null) {
                // There is no lookup for llPay: the root is cast and reused, so this field can't
                // be missing, and id is not updated for it.
                ShapeLinearLayout llPay = (ShapeLinearLayout) rootView;
                id = R.id.tv_pay;
                TextView tvPay = (TextView) rootView.findViewById(R.id.tv_pay);
                if (tvPay != null) {
                    return new ItemPayBinding((ShapeLinearLayout) rootView, iv, ivPay, llPay, tvPay);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
