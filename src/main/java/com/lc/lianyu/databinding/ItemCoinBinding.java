/*
 * Binds the item_coin layout, whose root is a ShapeLinearLayout, to fields for a nested
 * LinearLayout and two text views. inflate produces the view tree, and bind resolves the children
 * in order, throwing on the first missing id. The root itself doubles as the llCoin field. Every
 * success path ends in the private constructor, so each field of a returned instance is non-null.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;

public final class ItemCoinBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout llCoin;

    @NonNull
    public final LinearLayout llIv;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvMoney;

    private ItemCoinBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeLinearLayout llCoin,
            @NonNull LinearLayout llIv, @NonNull TextView tvCoin, @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.llCoin = llCoin;
        this.llIv = llIv;
        this.tvCoin = tvCoin;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means default layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root pointing at the layout's own root view, which
        // bind needs. The optional addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // llCoin and the root end up as the same object. No lookup is done, so llCoin cannot
            // trigger the missing-view error, only a ClassCastException if the root type changes.
            ShapeLinearLayout llCoin = (ShapeLinearLayout) rootView;

            id = R.id.ll_iv;
            LinearLayout llIv = rootView.findViewById(id);
            if (llIv == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as llCoin, so getRoot() and
            // llCoin return the same view.
            return new ItemCoinBinding((ShapeLinearLayout) rootView, llCoin, llIv, tvCoin, tvMoney);
        }
        // id holds the last lookup tried; for example, if tv_coin is missing, ll_iv has already
        // passed and the message names tv_coin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
