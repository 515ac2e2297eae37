/*
 * Inflates or binds the item_pic layout, a LinearLayout root with one required ImageFilterView
 * under iv_pic. bind throws a NullPointerException naming iv_pic if it is absent; otherwise llP
 * and the root field hold the same view.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

public final class ItemPicBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageFilterView ivPic;
    public final LinearLayout llP;

    private ItemPicBinding(LinearLayout rootView, ImageFilterView ivPic, LinearLayout llP) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llP = llP;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching lets the root get layout params typed for that parent.
     * addView then attaches only on request and needs parent non-null.
     */
    public static ItemPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPicBinding bind(View rootView) {
        ImageFilterView ivPic = rootView.findViewById(R.id.iv_pic);
        // With a single required child, the ID is used directly here rather than tracked in a
        // variable.
        if (ivPic == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_pic);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is reused rather than looked up; a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout llP = (LinearLayout) rootView;
        return new ItemPicBinding((LinearLayout) rootView, ivPic, llP);
    }
}
