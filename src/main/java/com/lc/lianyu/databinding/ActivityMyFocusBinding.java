/*
 * Binds layout activity_my_focus to nine typed fields: a refresh layout, a list, a top bar and two
 * pairs of FrameLayout, ImageView and TextView views. The inflate overloads produce the root and
 * delegate to bind. bind looks up each id in a fixed order and stops at the first one missing. A
 * binding is built only when every view is present, so callers never see a null field.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout fresh;

  /**
   * Here line_1 and line_2 are bound as ImageView. Other bindings map the same ids to
   * ShapeLinearLayout, so each layout must use the class its own binding declares, or the lookup
   * raises ClassCastException.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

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

  private ActivityMyFocusBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout fresh, @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull FrameLayout ll1, @NonNull FrameLayout ll2, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tv1, @NonNull TextView tv2) {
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
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its parent LayoutParams without attaching it, so
    // the returned view is the layout root that bind expects. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break sends control to the throw after the block, and id still holds the failed lookup. A
    // lookup that succeeds moves on to the next id.
    missingId: {
      id = R.id.fresh;
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.line_1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ImageView line2 = rootView.findViewById(id);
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

      // Argument order must match the private constructor's parameter order. line1 and line2, ll1
      // and ll2, and tv1 and tv2 share a type, so swapping a pair would still compile but bind the
      // wrong views.
      return new ActivityMyFocusBinding((LinearLayout) rootView, fresh, line1, line2, ll1, ll2, rv,
          titleBar, tv1, tv2);
    }
    // Only the first absent id in lookup order is reported. For example, with ll_2 and tv_2 both
    // missing, the message names ll_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
