/*
 * Wraps the item_account layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by id, checks it is present and builds the instance through the
 * private constructor. A caller that already holds an inflated view can call bind directly, and
 * the binding does no further lookups once built.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;

public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageFilterView iv;

    @NonNull
    public final ShapeLinearLayout llPay;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvPay;

    private ItemAccountBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageFilterView iv,
            @NonNull ShapeLinearLayout llPay, @NonNull TextView tvDel, @NonNull TextView tvEdit, 
            @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.iv = iv;
        this.llPay = llPay;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvPay = tvPay;
    }

    /**
     * Returns the same object passed to bind, typed as the layout's root class.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so LayoutInflater returns the inflated root rather than the
        // parent, which bind needs. The parent is used only for layout params, and attaching is
        // done separately below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // holding the first id not found, and the code after the block turns it into the exception
        // message.
        missingId: {
            id = R.id.iv;
            ImageFilterView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // llPay is not looked up: it is the root itself, so it can never be missing. The cast
            // throws ClassCastException if the layout root is not a ShapeLinearLayout.
            ShapeLinearLayout llPay = (ShapeLinearLayout) rootView;

            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = rootView.findViewById(id);
            if (tvPay == null) {
                break missingId;
            }

            return new ItemAccountBinding((ShapeLinearLayout) rootView, iv, llPay, tvDel, tvEdit,
                    tvPay);
        }
        // Reached only through a break. For example, if tv_edit is absent, iv and tv_del pass, id
        // is R.id.tv_edit, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
