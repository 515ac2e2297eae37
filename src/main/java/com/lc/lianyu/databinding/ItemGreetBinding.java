/*
 * Binds the item_greet layout, rooted in a ShapeLinearLayout, to three TextView fields. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up tv_del, tv_edit
 * and tv_name in that order and throws a NullPointerException naming the first missing id. Only a
 * complete set reaches the private constructor.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;

public final class ItemGreetBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvName;

    private ItemGreetBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvDel,
            @NonNull TextView tvEdit, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGreetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGreetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that root is the layout's own root. The optional addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_greet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGreetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup; a break therefore leaves the failing id in place for the
        // message below.
        missingId: {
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

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a ShapeLinearLayout, or ClassCastException is
            // thrown.
            return new ItemGreetBinding((ShapeLinearLayout) rootView, tvDel, tvEdit, tvName);
        }
        // Example: if tv_edit is absent, tv_del passes, id is R.id.tv_edit, and the message names
        // tv_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
