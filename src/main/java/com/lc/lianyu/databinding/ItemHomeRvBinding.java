/*
 * Turns the item_home_rv layout into an immutable holder of its ShapeRelativeLayout root and
 * eleven child views. inflate creates the tree and delegates to bind, and bind resolves every
 * child by id in a fixed order. Only when all eleven exist does bind call the private constructor,
 * so a constructed binding never holds a null view.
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
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.lc.lianyu.R;

public final class ItemHomeRvBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  /**
   * RecyclerView nested inside the row; the binding only keeps the reference and configures
   * nothing on it.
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
  public final ShapeLinearLayout llVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so instances come only from bind, which has already null-checked each argument. The
   * root is stored separately so getRoot can return the concrete ShapeRelativeLayout type.
   */
  private ItemHomeRvBinding(@NonNull ShapeRelativeLayout rootView, @NonNull RecyclerView crv,
      @NonNull ImageFilterView ivHeader, @NonNull ImageFilterView ivSex, @NonNull ImageView ivVip,
      @NonNull ShapeLinearLayout llVip, @NonNull TextView tvAge, @NonNull TextView tvDes,
      @NonNull TextView tvHeight, @NonNull TextView tvName, @NonNull TextView tvStart,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.crv = crv;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llVip = llVip;
    this.tvAge = tvAge;
    this.tvDes = tvDes;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes are dropped. Inside a list, prefer the three-argument form with the
    // RecyclerView as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order from crv to tv_vip, so only the first absent id is
   * reported: with both tv_age and tv_vip missing, the error names tv_age. findViewById also
   * matches rootView itself, not just its descendants.
   */
  @NonNull
  public static ItemHomeRvBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_vip;
      ShapeLinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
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

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ShapeRelativeLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ItemHomeRvBinding((ShapeRelativeLayout) rootView, crv, ivHeader, ivSex, ivVip,
          llVip, tvAge, tvDes, tvHeight, tvName, tvStart, tvVip);
    }
    // getResourceName yields the full package:type/entry form, so the message ends with the
    // package name followed by something like id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
