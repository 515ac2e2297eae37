/*
 * Binds the fragment_three layout: a LinearLayout root holding an image, a shape layout, a
 * SmartRefreshLayout, two RecyclerViews, a QMUI top bar and a TextView. inflate produces the root
 * and passes it to bind. bind resolves the seven ids in declaration order and throws on the first
 * absent one, naming it by its resource name. The resulting instance keeps every view in a public
 * final field and returns the root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivTips;

  @NonNull
  public final ShapeLinearLayout llSys;

  /**
   * Typed as SmartRefreshLayout, while FragmentMyBinding binds the same refresh id as
   * SwipeRefreshLayout, so each layout decides the class behind the id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * rv and tagRv share a type, so only the constructor's argument order keeps them apart; swapping
   * the two arguments would still compile.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvFocus;

  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivTips,
      @NonNull ShapeLinearLayout llSys, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rv, @NonNull RecyclerView tagRv, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvFocus) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llSys = llSys;
    this.refresh = refresh;
    this.rv = rv;
    this.tagRv = tagRv;
    this.topbar = topbar;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the layout root;
    // with true it would return parent, and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tips;
      ImageFilterView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_sys;
      ShapeLinearLayout llSys = rootView.findViewById(id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      // A RecyclerView under this id passes. A view of any other class makes the implicit cast
      // from the generic findViewById throw, rather than reaching the null check.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tag_rv;
      RecyclerView tagRv = rootView.findViewById(id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      return new FragmentThreeBinding((LinearLayout) rootView, ivTips, llSys, refresh, rv, tagRv,
          topbar, tvFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
