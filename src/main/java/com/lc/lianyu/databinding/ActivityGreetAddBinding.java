/*
 * Gives typed access to the activity_greet_add layout: a LinearLayout root with a button, a
 * ShapeEditText, a QMUI top bar and a TextView. Either inflate overload produces a fresh view tree
 * and routes it through bind, while bind alone can bind an existing tree. bind stops at the first
 * missing ID and throws, so a returned binding always has all four views set.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityGreetAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final ShapeEditText edContent;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvNum;

  private ActivityGreetAddBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull ShapeEditText edContent, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvNum) {
    // Plain field copies; the views stay owned by the view tree, and this object only holds
    // references to them.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edContent = edContent;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; only the root's layout params differ from inflating under a
    // real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; the optional attach happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_greet_add, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a parent is required whenever
      // attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetAddBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order btn_ok, ed_content, title_bar, tv_num; id always names the
    // last one tried.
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only if tv_num, the last lookup, was found as well; the root cast fails with
      // ClassCastException if the top view is not a LinearLayout.
      return new ActivityGreetAddBinding((LinearLayout) rootView, btnOk, edContent, titleBar,
          tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the entry name from the resources, such as one ending in id/tv_num when
    // that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
