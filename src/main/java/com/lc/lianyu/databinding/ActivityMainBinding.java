/*
 * Gives typed access to the views of the activity_main layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up the button, the bottom navigation bar and
 * the pager by ID, and a binding is created only when every lookup succeeds. Holders of a binding
 * can therefore use its fields without null checks.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnNum;

  @NonNull
  public final BottomNavigationView tab;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnNum,
      @NonNull BottomNavigationView tab, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNum = btnNum;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the result is the layout's own root and
    // not the parent, while a non-null parent still supplies layout params; attaching is done by
    // hand, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so the exception names the first missing view in this
    // order; with btn_num present and tab absent, the message names the tab resource.
    missingId: {
      id = R.id.btn_num;
      ShapeButton btnNum = rootView.findViewById(id);
      if (btnNum == null) {
        break missingId;
      }

      id = R.id.tab;
      BottomNavigationView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnNum, tab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
