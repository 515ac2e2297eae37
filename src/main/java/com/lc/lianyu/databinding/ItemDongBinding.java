/*
 * Binds the item_dong layout, under a ShapeLinearLayout root, to sixteen typed child fields: two
 * buttons, a RecyclerView, four image views, eight text views and a StandardGSYVideoPlayer.
 * inflate turns the layout into views and passes the root to bind. bind searches for each child in
 * declaration order and throws on the first one absent, and only when all sixteen are found does
 * it call the private constructor. A holder of the binding can then reuse those references without
 * further lookups.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ItemDongBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeButton btnDel;

    @NonNull
    public final ShapeButton btnReport;

    /**
     * Only the reference is held; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView crv;

    @NonNull
    public final ImageFilterView ivHeader;

    @NonNull
    public final ImageView ivKing;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageFilterView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVip;

    /**
     * The view with id videoPlayer must be a StandardGSYVideoPlayer or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Private, so bind is the only way in, and bind passes arguments only after all sixteen null
     * checks succeed.
     */
    private ItemDongBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeButton btnDel,
            @NonNull ShapeButton btnReport, @NonNull RecyclerView crv,
            @NonNull ImageFilterView ivHeader, @NonNull ImageView ivKing,
            @NonNull ImageView ivNotice, @NonNull ImageFilterView ivSex, @NonNull TextView tvAge,
            @NonNull TextView tvContent, @NonNull TextView tvHeight, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull TextView tvStart, @NonNull TextView tvTime,
            @NonNull TextView tvVip, @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnReport = btnReport;
        this.crv = crv;
        this.ivHeader = ivHeader;
        this.ivKing = ivKing;
        this.ivNotice = ivNotice;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.tvHeight = tvHeight;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
        this.tvVip = tvVip;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDongBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that root is the layout's own root, as bind expects. If
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_dong, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDongBinding bind(@NonNull View rootView) {
        int id;
        // With sixteen lookups, the labeled block lets every failure share one error path. id is
        // rewritten before every search, so at a break it holds the id that was not found.
        missingId: {
            id = R.id.btn_del;
            ShapeButton btnDel = rootView.findViewById(id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_report;
            ShapeButton btnReport = rootView.findViewById(id);
            if (btnReport == null) {
                break missingId;
            }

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

            id = R.id.iv_notice;
            ImageView ivNotice = rootView.findViewById(id);
            if (ivNotice == null) {
                break missingId;
            }

            // ivSex is typed as ImageFilterView while ivKing and ivNotice are plain ImageView;
            // each target type must match the class used in the layout.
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

            id = R.id.tv_height;
            TextView tvHeight = rootView.findViewById(id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // This is the only camel-case id. The lookup uses R.id.videoPlayer exactly, so the
            // layout must declare that same spelling.
            id = R.id.videoPlayer;
            StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast requires the item_dong root to be a ShapeLinearLayout.
            return new ItemDongBinding((ShapeLinearLayout) rootView, btnDel, btnReport, crv,
                    ivHeader, ivKing, ivNotice, ivSex, tvAge, tvContent, tvHeight, tvName, tvNum,
                    tvStart, tvTime, tvVip, videoPlayer);
        }
        // Example: if tv_num is absent, the eleven lookups before it succeed, id is R.id.tv_num,
        // the lookups after it never run, and the message names tv_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
