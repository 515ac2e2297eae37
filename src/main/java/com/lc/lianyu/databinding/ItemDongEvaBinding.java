/*
 * Binds item_dong_eva, rooted in a LinearLayout, to eight children: a RecyclerView, two
 * ImageFilterViews, an ImageView and four TextViews. inflate builds the tree and delegates to
 * bind. bind checks each child in the order crv, iv_header, iv_king, iv_sex, tv_age, tv_content,
 * tv_nick, tv_num and throws on the first absent one. Only a full set reaches the private
 * constructor. Its fields are those of ItemDongCEvaBinding plus crv and tvNum.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

public final class ItemDongEvaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the reference is stored; nothing in this class configures the list.
     */
    @NonNull
    public final RecyclerView crv;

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

    @NonNull
    public final TextView tvNum;

    /**
     * Private, reached only from bind after all eight lookups succeed, so no field is ever null.
     */
    private ItemDongEvaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView crv,
            @NonNull ImageFilterView ivHeader, @NonNull ImageView ivKing,
            @NonNull ImageFilterView ivSex, @NonNull TextView tvAge, @NonNull TextView tvContent,
            @NonNull TextView tvNick, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.crv = crv;
        this.ivHeader = ivHeader;
        this.ivKing = ivKing;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.tvNick = tvNick;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Same object that bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ItemDongEvaBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDongEvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false makes inflate return the layout root instead of parent. When
        // attachToParent is true the root is added here, and parent must not be null.
        View root = inflater.inflate(R.layout.item_dong_eva, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDongEvaBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so whichever break fires, id names the first missing
        // view.
        missingId: {
            // crv is checked first. If the layout lacks crv and any later id, the message names
            // crv only.
            id = R.id.crv;
            RecyclerView crv = rootView.findViewById(id);
            if (crv == null) {
                break missingId;
            }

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

            // tv_num is checked last, so it is reported only when every other child was found.
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast requires the item_dong_eva root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ItemDongEvaBinding((LinearLayout) rootView, crv, ivHeader, ivKing, ivSex,
                    tvAge, tvContent, tvNick, tvNum);
        }
        // Example: if iv_sex is absent, crv, iv_header and iv_king pass, id is R.id.iv_sex, and
        // getResourceName supplies its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
