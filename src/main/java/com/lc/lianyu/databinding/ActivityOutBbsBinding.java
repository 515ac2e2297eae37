/*
 * Wraps the activity_out_bbs layout and gives typed access to a button, an edit field, a
 * shape-styled linear layout, a list and a title bar. Either inflate overload creates the tree and
 * passes it to bind. bind checks each of the five IDs in turn and builds an instance only when
 * every one is present. The fields are final, so the references stay fixed for the life of the
 * binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityOutBbsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnPay;

  @NonNull
  public final ShapeEditText edContent;

  @NonNull
  public final ShapeLinearLayout llTopic;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityOutBbsBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnPay,
      @NonNull ShapeEditText edContent, @NonNull ShapeLinearLayout llTopic,
      @NonNull RecyclerView rv, @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edContent = edContent;
    this.llTopic = llTopic;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root joins parent only when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_out_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutBbsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break always leaves the ID of the view that failed. For
    // example, a missing ed_content stops the search before ll_topic is tried.
    missingId: {
      id = R.id.btn_pay;
      ShapeButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ed_content;
      ShapeEditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      ShapeLinearLayout llTopic = rootView.findViewById(id);
      if (llTopic == null) {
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

      // Passing all five checks leads here; any break jumps past this return to the throw below.
      return new ActivityOutBbsBinding((LinearLayout) rootView, btnPay, edContent, llTopic, rv,
          titleBar);
    }
    // Uses the last assigned id, which is the one that failed, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
