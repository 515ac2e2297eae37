/*
 * Inflates or binds the item_team layout, a RelativeLayout root with an ImageFilterView and three
 * TextViews found by ID. bind checks iv_header, tv_des, tv_name and tv_time in that order. It
 * stops at the first one not found and throws a NullPointerException carrying its resource name;
 * only when all four are found does it construct the binding.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

public final class ItemTeamBinding implements ViewBinding {
    public final ImageFilterView ivHeader;
    private final RelativeLayout rootView;
    public final TextView tvDes;
    public final TextView tvName;
    public final TextView tvTime;

    private ItemTeamBinding(RelativeLayout rootView, ImageFilterView ivHeader, TextView tvDes, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the root layout params specific to that parent. Attaching is done afterwards
     * with addView, so parent must be non-null if attachToParent is true.
     */
    public static ItemTeamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTeamBinding bind(View rootView) {
        // id is set before each lookup so the exception path can report which one failed. A
        // missing tv_name leaves id at R.id.tv_name and skips the tv_time lookup.
        int id = R.id.iv_header;
        ImageFilterView ivHeader = rootView.findViewById(R.id.iv_header);
        if (ivHeader != null) {
            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(R.id.tv_des);
            if (tvDes != null) {
                id = R.id.tv_name;
                TextView tvName = rootView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_time;
                    TextView tvTime = rootView.findViewById(R.id.tv_time);
                    if (tvTime != null) {
                        // Requires the root to be a RelativeLayout; otherwise the cast throws
                        // ClassCastException.
                        return new ItemTeamBinding((RelativeLayout) rootView, ivHeader, tvDes, tvName, tvTime);
                    }
                }
            }
        }
        // getResourceName converts the stored integer ID into a readable resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
