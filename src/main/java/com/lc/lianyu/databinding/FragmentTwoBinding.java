/*
 * Binds the fragment_two layout: a RelativeLayout root with two ShapeButtons, an ImageView, a
 * DragView from the app's util package, a SmartRefreshLayout, two RecyclerViews and a QMUI top
 * bar. Callers inflate through either inflate method or bind an existing root. bind checks the
 * eight ids in declaration order and throws on the first absent one, so an instance exists only
 * when every field is set.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.lc.lianyu.util.DragView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnNum;

  @NonNull
  public final ShapeButton btnOut;

  @NonNull
  public final ImageView ivRing;

  /**
   * The only field whose class comes from the app's own package; the view under out_iv must be a
   * DragView or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final DragView outIv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Every argument comes from bind after its null check. btnNum and btnOut share a type, as do rv
   * and tagRv, so their positions must match the call in bind.
   */
  private FragmentTwoBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnNum,
      @NonNull ShapeButton btnOut, @NonNull ImageView ivRing, @NonNull DragView outIv,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull RecyclerView tagRv,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnNum = btnNum;
    this.btnOut = btnOut;
    this.ivRing = ivRing;
    this.outIv = outIv;
    this.refresh = refresh;
    this.rv = rv;
    this.tagRv = tagRv;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    // Needs a non-null parent when attachToParent is true. The view is added after inflation so
    // that the returned binding still wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_num;
      ShapeButton btnNum = rootView.findViewById(id);
      if (btnNum == null) {
        break missingId;
      }

      id = R.id.btn_out;
      ShapeButton btnOut = rootView.findViewById(id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = rootView.findViewById(id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.out_iv;
      DragView outIv = rootView.findViewById(id);
      if (outIv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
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

      return new FragmentTwoBinding((RelativeLayout) rootView, btnNum, btnOut, ivRing, outIv,
          refresh, rv, tagRv, topbar);
    }
    // id holds the first lookup that failed. For example, if out_iv is missing but btn_num,
    // btn_out and iv_ring are present, the message names out_iv and the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
