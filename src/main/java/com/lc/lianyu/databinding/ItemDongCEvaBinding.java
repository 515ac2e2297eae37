/*
 * Binds item_dong_c_eva, rooted in a LinearLayout, to six child views: two ImageFilterViews, an
 * ImageView and three TextViews. Either inflate overload builds the tree and calls bind. bind
 * resolves the children in a fixed order and throws a NullPointerException naming the first absent
 * id; on success it ends in the private constructor. Its fields are those of ItemDongEvaBinding
 * without crv and tvNum, so each layout keeps its own binding.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

public final class ItemDongCEvaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageFilterView ivHeader;

    @NonNull
    public final ImageView ivKing;

    @NonNull
    public final ImageFilterView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNick;

    /**
     * Private; every argument reaching here has passed a null check in bind.
     */
    private ItemDongCEvaBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivHeader,
            @NonNull ImageView ivKing, @NonNull ImageFilterView ivSex, @NonNull TextView tvAge,
            @NonNull TextView tvContent, @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivKing = ivKing;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.tvNick = tvNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, not a copy looked up again.
        return rootView;
    }

    @NonNull
    public static ItemDongCEvaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is detached and gets default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDongCEvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so root is the inflated layout itself. Adding to parent happens only
        // on request, and parent must be non-null then.
        View root = inflater.inflate(R.layout.item_dong_c_eva, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDongCEvaBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and lands on the error path with id still set to the lookup
        // that failed.
        missingId: {
            id = R.id.iv_header;
            ImageFilterView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_king;
            ImageView ivKing = rootView.findViewById(id);
            if (ivKing == null) {
                break missingId;
            }

            // ivSex is an ImageFilterView while ivKing is a plain ImageView. Each lookup's target
            // type must match the view class in the layout, or the assignment throws
            // ClassCastException.
            id = R.id.iv_sex;
            ImageFilterView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemDongCEvaBinding((LinearLayout) rootView, ivHeader, ivKing, ivSex, tvAge,
                    tvContent, tvNick);
        }
        // Example: if only tv_nick is missing, the five lookups before it succeed, id is
        // R.id.tv_nick, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
