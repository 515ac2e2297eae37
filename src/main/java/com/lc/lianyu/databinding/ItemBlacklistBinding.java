/*
 * Wraps the item_blacklist layout, whose root is a RelativeLayout, and exposes a button, an image
 * view and two text views as typed fields. The inflate overloads turn the layout into a view tree
 * and pass its root to bind. bind checks the four children in a fixed order and fails on the first
 * missing one, so a returned binding has every field set. Callers that inflate elsewhere can go
 * straight to bind.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class ItemBlacklistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeButton btnRemove;

    @NonNull
    public final ImageFilterView ivHeader;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so instances come only from bind, after every argument has been checked against
     * null.
     */
    private ItemBlacklistBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeButton btnRemove, @NonNull ImageFilterView ivHeader,
            @NonNull TextView tvDes, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.ivHeader = ivHeader;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the inflated root and not the parent. When
        // requested, the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_blacklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlacklistBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks decides which id is reported: btn_remove is tried first, so if
        // both btn_remove and tv_name are absent, only btn_remove is named.
        missingId: {
            id = R.id.btn_remove;
            ShapeButton btnRemove = rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageFilterView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ItemBlacklistBinding((RelativeLayout) rootView, btnRemove, ivHeader, tvDes,
                    tvName);
        }
        // getResourceName turns the int id into its full resource name so the message can be read.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
