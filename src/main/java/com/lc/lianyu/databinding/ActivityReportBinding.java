/*
 * Wraps the activity_report layout and exposes a submit button, a content edit field, a list and a
 * title bar. Either inflate overload creates the view tree and hands it to bind. bind verifies the
 * four IDs in order and returns an instance only when every one resolves to a view; otherwise it
 * throws at the first miss.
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

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Accessible only through getRoot. It holds the exact view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final ShapeEditText edContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSubmit,
      @NonNull ShapeEditText edContent, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edContent = edContent;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does, and only on request, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // A break stops all further lookups. For example, if rv is missing, title_bar is never
    // searched and id still holds R.id.rv.
    missingId: {
      id = R.id.btn_submit;
      ShapeButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_content;
      ShapeEditText edContent = rootView.findViewById(id);
      if (edContent == null) {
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

      // Reached only when all four views were found.
      return new ActivityReportBinding((LinearLayout) rootView, btnSubmit, edContent, rv, titleBar);
    }
    // Names the missing view through its resource name so the exception shows which layout element
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
