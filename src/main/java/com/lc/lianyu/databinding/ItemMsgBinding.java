/*
 * Exposes the item_msg layout as a RelativeLayout root and five children: a ShapeButton, an
 * ImageFilterView and three text views. Both inflate overloads end in bind, which finds each child
 * by id. bind stops at the first missing child with a NullPointerException naming it, and
 * otherwise builds the immutable binding.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeButton from com.hjq.shape; the binding only holds it and sets no text or state on it.
   */
  @NonNull
  public final ShapeButton btnRed;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemMsgBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnRed,
      @NonNull ImageFilterView ivHeader, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRed = btnRed;
    this.ivHeader = ivHeader;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is detached, and its root layout_ attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and the id names it in the error.
    int id;
    // btn_red is checked first and tv_time last, so a layout lacking only tv_time still runs four
    // successful lookups before throwing.
    missingId: {
      id = R.id.btn_red;
      ShapeButton btnRed = rootView.findViewById(id);
      if (btnRed == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; a different root type fails with
      // ClassCastException even though every child was found.
      return new ItemMsgBinding((RelativeLayout) rootView, btnRed, ivHeader, tvDes, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
