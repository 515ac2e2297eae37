/*
 * Wraps the views of the activity_feedback layout: a LinearLayout root plus a button, a
 * ShapeEditText and a QMUI top bar, each found by ID in bind. Both inflate overloads inflate the
 * layout unattached and then call bind. bind throws before construction if any of the three IDs is
 * absent, so the fields are never null.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final ShapeEditText edContent;

  @NonNull
  public final QMUITopBarLayout titleBar;

  /**
   * Private, so instances come only from bind, after all three views were found under rootView.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull ShapeEditText edContent, @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edContent = edContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the new layout root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_ok, ed_content, title_bar; only the first absent one is
    // reported, so after fixing it a later one may fail on the next run.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_content;
      ShapeEditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnOk, edContent, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
