/*
 * Binds the list-screen layout R.layout.activity_dong_notice. It has a refresh container, a
 * RecyclerView and the title bar. inflate builds the tree and passes its root to bind. bind
 * resolves the three views by ID in that order and returns a binding whose fields are all
 * non-null, or throws a NullPointerException naming the first absent one.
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

public final class ActivityDongNoticeBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityDongNoticeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDongNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDongNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dong_notice, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDongNoticeBinding bind(@NonNull View rootView) {
    int id;
    // fresh is checked first; if both fresh and rv are missing, only fresh is named, since the
    // first break ends the lookups.
    missingId: {
      id = R.id.fresh;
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

      // The cast needs the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityDongNoticeBinding((LinearLayout) rootView, fresh, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric ID is converted to its resource entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
