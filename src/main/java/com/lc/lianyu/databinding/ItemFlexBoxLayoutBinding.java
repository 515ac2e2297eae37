/*
 * Binds item_flex_box_layout, a LinearLayout root holding a ShapeLinearLayout and a TextView, into
 * typed fields. inflate creates the tree, and bind finds ll_s and then tv_topic, throwing on the
 * first one missing. Otherwise the private constructor stores both children with the root.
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

public final class ItemFlexBoxLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout llS;

    @NonNull
    public final TextView tvTopic;

    private ItemFlexBoxLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout llS, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.llS = llS;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFlexBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: default layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFlexBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps root as the inflated layout for bind. Attaching happens only when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_flex_box_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFlexBoxLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Only two lookups, checked ll_s first. If both are missing, the message names ll_s.
        missingId: {
            id = R.id.ll_s;
            ShapeLinearLayout llS = rootView.findViewById(id);
            if (llS == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout root is a LinearLayout.
            return new ItemFlexBoxLayoutBinding((LinearLayout) rootView, llS, tvTopic);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
