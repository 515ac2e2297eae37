/*
 * Binds the item_home_search layout, a plain RelativeLayout root with one ImageFilterView and two
 * text views. inflate builds the tree and hands it to bind, and bind returns a binding only after
 * finding all three children by id, so every field is non-null.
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

import com.lc.lianyu.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private ItemHomeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView ivHeader, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so the inflater returns the RelativeLayout root, not the parent.
    // When attachToParent is true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out and the id names it in the error.
    int id;
    // The order is iv_header, tv_des, tv_name: if iv_header and tv_name are both absent, the
    // exception names iv_header only.
    missingId: {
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

      // Casting to RelativeLayout means bind accepts only a RelativeLayout root, subclasses
      // included.
      return new ItemHomeSearchBinding((RelativeLayout) rootView, ivHeader, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
