/*
 * Wraps the activity_setting layout and exposes an ImageFilterView, a title bar and a text view.
 * The inflate overloads build the tree and delegate to bind. bind finds those three IDs in order
 * and returns an instance only when all are present; otherwise it throws, naming the first missing
 * ID.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivBlack;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvReport;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ivBlack, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivBlack = ivBlack;
    this.titleBar = titleBar;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may supply layout params, but attaching waits for the check below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets a break carry the failing ID. For example, a missing
    // tv_report leaves id as R.id.tv_report.
    missingId: {
      id = R.id.iv_black;
      ImageFilterView ivBlack = rootView.findViewById(id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, which is what backs the @NonNull
      // fields.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBlack, titleBar, tvReport);
    }
    // Turns the failing ID into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
