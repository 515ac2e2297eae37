/*
 * Binds layout activity_my_greetlist to a ShapeButton, a SmartRefreshLayout, a RecyclerView and a
 * QMUITopBarLayout under a root LinearLayout. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the four ids in order and either returns a binding with every
 * field set or throws, naming the first id it could not find.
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
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyGreetlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnAdd;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityMyGreetlistBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnAdd,
      @NonNull SmartRefreshLayout fresh, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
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
  public static ActivityMyGreetlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGreetlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams and never attached here, so the view handed to bind
    // is always the layout root. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_greetlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGreetlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // btn_add is checked first, so a layout missing both btn_add and another id reports btn_add.
      id = R.id.btn_add;
      ShapeButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all four
      // children were found.
      return new ActivityMyGreetlistBinding((LinearLayout) rootView, btnAdd, fresh, rv, titleBar);
    }
    // getResourceName turns the int id into "package:type/entry". For example, a missing rv gives
    // "com.lc.lianyu:id/rv" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
