/*
 * Collects the views of the activity_home_search layout: a search EditText, a SmartRefreshLayout,
 * a RecyclerView, a QMUI top bar and a cancel TextView under a LinearLayout root. inflate creates
 * the tree detached and optionally adds it to a parent before calling bind. bind resolves the five
 * IDs in turn and either returns a binding holding all of them or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  /**
   * The SmartRefreshLayout from the SmartRefresh library, found under the ID fresh.
   */
  @NonNull
  public final SmartRefreshLayout fresh;

  /**
   * Found independently of fresh; the binding does not require it to be nested inside the refresh
   * layout, only to be somewhere under the root.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull SmartRefreshLayout fresh, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.fresh = fresh;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent view; equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the root view, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error code below with id naming that
    // view; successful lookups fall through to the return.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      // A view with this ID but not a SmartRefreshLayout throws ClassCastException here instead of
      // a missing-ID error.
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or this cast throws.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, edSearch, fresh, rv, titleBar,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives the resource name of the ID that failed, so the message names the view, not just a
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
