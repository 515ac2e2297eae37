/*
 * Wraps the activity_my_blacklist layout, exposing a SmartRefreshLayout, a RecyclerView and a
 * title bar. inflate produces the tree and bind locates the three views under the LinearLayout
 * root. bind throws instead of returning a partial binding if any of them is absent.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityMyBlacklistBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout fresh, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the optional manual
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order fresh, rv, title_bar, and the first to return null decides
    // which ID the exception names.
    missingId: {
      id = R.id.fresh;
      // findViewById also matches the root itself and any descendant, so a nested view with this
      // ID satisfies the lookup.
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyBlacklistBinding((LinearLayout) rootView, fresh, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
