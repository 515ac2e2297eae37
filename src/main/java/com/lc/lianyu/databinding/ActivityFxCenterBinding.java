/*
 * Binds the activity_fx_center layout: after inflation, bind finds a button, an ImageFilterView, a
 * QMUI top bar and eight TextViews by ID and stores them in public final fields. The two inflate
 * methods share one path: the short form delegates to the long one, which inflates unattached,
 * optionally adds the root to parent, then calls bind. bind checks the IDs one at a time and
 * either builds the binding with all eleven views or throws, naming the first ID it could not
 * find.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFxCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDetail;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeam;

  /**
   * Takes every view already resolved; it performs no lookups or checks of its own.
   */
  private ActivityFxCenterBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnDetail,
      @NonNull ImageFilterView ivHeader, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCode,
      @NonNull TextView tvDes, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivHeader = ivHeader;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCode = tvCode;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers get LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityFxCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, not parent; bind
    // depends on that.
    View root = inflater.inflate(R.layout.activity_fx_center, parent, false);
    if (attachToParent) {
      // Adding here instead of through inflate's own attach flag keeps the return value pointing
      // at the layout root; a true flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxCenterBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants, so each view may sit at any depth; if
    // two views share one ID, the first match found is bound.
    missingId: {
      id = R.id.btn_detail;
      ShapeButton btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The assignment casts the found view to ImageFilterView, so a view with this ID but of
      // another type throws ClassCastException instead of reaching the missing-ID message.
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The three numbered IDs are checked in order tv_1, tv_2, tv_3, matching the field order in
      // the constructor call below.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      // Only reachable when none of the eleven lookups broke out of the block.
      return new ActivityFxCenterBinding((LinearLayout) rootView, btnDetail, ivHeader, titleBar,
          tv1, tv2, tv3, tvCode, tvDes, tvMoney, tvName, tvTeam);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
