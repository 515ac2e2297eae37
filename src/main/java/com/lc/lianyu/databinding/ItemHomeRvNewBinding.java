/*
 * Wraps the item_home_rv_new layout: a ShapeLinearLayout root with a nested RecyclerView, three
 * image views and six text views, all exposed as final fields. inflate builds and optionally
 * attaches the tree, then bind checks each of the ten children in turn. It constructs the binding
 * only when every one is present; otherwise it throws, naming the first missing id.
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
import com.lc.lianyu.R;

public final class ItemHomeRvNewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Nested list inside this row; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView crv;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageFilterView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  private ItemHomeRvNewBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView crv,
      @NonNull ImageFilterView ivHeader, @NonNull ImageFilterView ivSex, @NonNull ImageView ivVip,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvCm,
      @NonNull TextView tvDes, @NonNull TextView tvHeight, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.crv = crv;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCm = tvCm;
    this.tvDes = tvDes;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRvNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the ShapeLinearLayout root even when
    // a parent is given. An attached inflate would return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_home_rv_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of item_home_rv_new, or a ShapeLinearLayout containing all ten ids.
   * The checks run crv, iv_header, iv_sex and iv_vip, then the six text ids, and stop at the first
   * gap.
   */
  @NonNull
  public static ItemHomeRvNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and the id names it in the error.
    int id;
    missingId: {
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

      id = R.id.iv_sex;
      ImageFilterView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = rootView.findViewById(id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      return new ItemHomeRvNewBinding((ShapeLinearLayout) rootView, crv, ivHeader, ivSex, ivVip,
          tvAge, tvCity, tvCm, tvDes, tvHeight, tvName);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null; the
    // thrown NullPointerException carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
