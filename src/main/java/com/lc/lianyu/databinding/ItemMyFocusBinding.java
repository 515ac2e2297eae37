/*
 * Wraps the item_my_focus layout: a ShapeRelativeLayout root with three ShapeButton children, one
 * ImageFilterView and two text views. Creation goes through inflate, then bind, then the private
 * constructor. bind resolves the six ids in order and either returns a fully populated binding or
 * throws a NullPointerException naming the first absent id.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class ItemMyFocusBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * btnAll, btnCancel and btnFocus share the ShapeButton type, so only their ids keep them apart;
   * swapping ids in the layout would silently swap the fields.
   */
  @NonNull
  public final ShapeButton btnAll;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnFocus;

  @NonNull
  public final ImageFilterView ivPic;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyFocusBinding(@NonNull ShapeRelativeLayout rootView, @NonNull ShapeButton btnAll,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnFocus,
      @NonNull ImageFilterView ivPic, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCancel = btnCancel;
    this.btnFocus = btnFocus;
    this.ivPic = ivPic;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout params; call the three-argument
    // overload when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and the id names it in the error.
    int id;
    // If btn_cancel is the only missing id, btn_all is found, then the break leaves id set to
    // btn_cancel and the error names that id. Later ids are never looked up.
    missingId: {
      id = R.id.btn_all;
      ShapeButton btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ShapeButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      ShapeButton btnFocus = rootView.findViewById(id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageFilterView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are non-null here; the remaining requirement is that rootView is a
      // ShapeRelativeLayout, or the cast throws.
      return new ItemMyFocusBinding((ShapeRelativeLayout) rootView, btnAll, btnCancel, btnFocus,
          ivPic, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
