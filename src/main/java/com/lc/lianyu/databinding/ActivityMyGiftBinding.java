/*
 * Binds layout activity_my_gift to nine typed fields: a refresh layout, a RecyclerView, a top bar,
 * two ShapeLinearLayout views, two FrameLayout views and two TextView views. inflate creates the
 * tree from R.layout.activity_my_gift and passes its root to bind. bind checks every id in a fixed
 * order before calling the private constructor. The first id not found becomes a
 * NullPointerException naming that resource.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout fresh;

  /**
   * line_1 and line_2 must be ShapeLinearLayout views in this layout. A view with either id but a
   * different class makes the lookup throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ShapeLinearLayout line1;

  @NonNull
  public final ShapeLinearLayout line2;

  @NonNull
  public final FrameLayout ll1;

  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActivityMyGiftBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout fresh,
      @NonNull ShapeLinearLayout line1, @NonNull ShapeLinearLayout line2, @NonNull FrameLayout ll1,
      @NonNull FrameLayout ll2, @NonNull RecyclerView rv, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from inflate, which would then return the parent instead of
    // this layout's root. The parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so that the break, which lands on the throw
    // below, still knows which view was missing.
    missingId: {
      id = R.id.fresh;
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.line_1;
      ShapeLinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ShapeLinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      FrameLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      FrameLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout. A root of another class causes a ClassCastException here,
      // after all nine lookups have succeeded.
      return new ActivityMyGiftBinding((LinearLayout) rootView, fresh, line1, line2, ll1, ll2, rv,
          titleBar, tv1, tv2);
    }
    // Example: if every view but tv_1 is present, id is R.id.tv_1 and the exception text is
    // "Missing required view with ID: com.lc.lianyu:id/tv_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
