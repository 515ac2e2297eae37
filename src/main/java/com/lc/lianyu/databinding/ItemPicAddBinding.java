/*
 * Wraps the item_pic_add layout: a RelativeLayout root holding a ShapeButton, an ImageFilterView
 * and an ImageView, each found by ID in bind. inflate creates the view tree and hands it to bind.
 * bind checks the three lookups in order and returns a binding only when all succeed; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class ItemPicAddBinding implements ViewBinding {
    public final ShapeButton btnDel;
    public final ImageFilterView ivImg;
    public final ImageView ivPlay;
    /**
     * Private and exposed only through getRoot; the three public fields are children found under
     * it.
     */
    private final RelativeLayout rootView;

    private ItemPicAddBinding(RelativeLayout rootView, ShapeButton btnDel, ImageFilterView ivImg, ImageView ivPlay) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemPicAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflated root. It needs to be non-null only when
     * attachToParent is true, where addView is invoked on it.
     */
    public static ItemPicAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pic_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPicAddBinding bind(View rootView) {
        // Lookups run btn_del, iv_img, iv_play, and id trails them. So a missing iv_img leaves id
        // at R.id.iv_img, and the message names iv_img even if iv_play is also absent.
        int id = R.id.btn_del;
        ShapeButton btnDel = rootView.findViewById(R.id.btn_del);
        if (btnDel != null) {
            id = R.id.iv_img;
            ImageFilterView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg != null) {
                id = R.id.iv_play;
                ImageView ivPlay = rootView.findViewById(R.id.iv_play);
                if (ivPlay != null) {
                    return new ItemPicAddBinding((RelativeLayout) rootView, btnDel, ivImg, ivPlay);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
