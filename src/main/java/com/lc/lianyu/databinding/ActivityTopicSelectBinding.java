/*
 * Binds the activity_topic_select layout to typed references to a button, a flex container and a
 * top bar. inflate builds the tree from the layout and hands its root to bind, which finds each
 * view by ID and stores them in final fields. A missing ID ends bind with a NullPointerException
 * naming it, so no binding is returned with a null view.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityTopicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityTopicSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnOk, @NonNull FlexboxLayout flex,
      @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flex = flex;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and only uses parent to build layout params, so root is the
    // layout's own root; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_topic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicSelectBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, btn_ok, flex, then title_bar, and id always holds the
    // one being looked up, so the error message reports the first absent view in that order.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.flex;
      FlexboxLayout flex = rootView.findViewById(id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityTopicSelectBinding((LinearLayout) rootView, btnOk, flex, titleBar);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
