/*
 * Binds the item_my_balance layout: a ShapeRelativeLayout root holding a ShapeButton, a
 * LinearLayout, a ShapeLinearLayout and three text views. inflate creates the tree without
 * attaching, optionally adds it to the parent, and calls bind. bind finds all six children by id
 * in a fixed order and throws on the first one missing, so a returned binding always has every
 * view.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class ItemMyBalanceBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton btnState;

  /**
   * A plain LinearLayout, unlike llReason, which is a ShapeLinearLayout. Changing either type in
   * the layout means changing the field and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShapeLinearLayout llReason;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor: bind is the only path to an instance, and it supplies views it has
   * already null-checked.
   */
  private ItemMyBalanceBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeButton btnState, @NonNull LinearLayout llBtn,
      @NonNull ShapeLinearLayout llReason, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.llBtn = llBtn;
    this.llReason = llReason;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so the returned view
    // stays the root that bind casts.
    View root = inflater.inflate(R.layout.item_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and the id names it in the error.
    int id;
    // Lookups follow btn_state, ll_btn, ll_reason, tv_money, tv_time, tv_title. A child of the
    // wrong class is not caught by the null check; it fails with ClassCastException at the typed
    // assignment.
    missingId: {
      id = R.id.btn_state;
      ShapeButton btnState = rootView.findViewById(id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      ShapeLinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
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

      return new ItemMyBalanceBinding((ShapeRelativeLayout) rootView, btnState, llBtn, llReason,
          tvMoney, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
