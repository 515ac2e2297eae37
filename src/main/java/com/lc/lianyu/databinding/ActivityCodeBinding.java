/*
 * Binds the layout R.layout.activity_code, which has save and share buttons, two ImageFilterViews,
 * a name label and the title bar. inflate builds the tree and passes its root to bind. bind looks
 * up six views by ID and takes the seventh, ppRl, from the root itself. A missing view stops bind
 * with a NullPointerException naming it; otherwise every field of the returned binding is
 * non-null.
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ShapeButton btnShare;

  @NonNull
  public final ImageFilterView ivCode;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final RelativeLayout ppRl;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvName;

  private ActivityCodeBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnSave,
      @NonNull ShapeButton btnShare, @NonNull ImageFilterView ivCode,
      @NonNull ImageFilterView ivHeader, @NonNull RelativeLayout ppRl,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ivCode = ivCode;
    this.ivHeader = ivHeader;
    this.ppRl = ppRl;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root requires attachToRoot false; the view is attached separately
    // below when requested.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // The last assigned id is the one reported if a break leaves the labeled block below.
    int id;
    missingId: {
      id = R.id.btn_save;
      ShapeButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ShapeButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageFilterView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root carries the ppRl ID, so it is taken by
      // cast, and this entry can never be reported missing.
      RelativeLayout ppRl = (RelativeLayout) rootView;

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ppRl; both casts need the root to
      // be a RelativeLayout.
      return new ActivityCodeBinding((RelativeLayout) rootView, btnSave, btnShare, ivCode,
          ivHeader, ppRl, titleBar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the thrown message names the first ID in lookup order that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
