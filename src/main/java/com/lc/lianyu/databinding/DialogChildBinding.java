/*
 * Binds the dialog_child layout to six typed child views under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up the IDs one after another and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the name of the first
 * missing ID, so a partial binding is never returned.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class DialogChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnChild;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, so every argument is already known to be non-null.
   */
  private DialogChildBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnChild,
      @NonNull ImageView dialogBg, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChild = btnChild;
    this.dialogBg = dialogBg;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order decides which ID is reported: if iv_close and tv_des are both absent, the
    // message names iv_close.
    missingId: {
      id = R.id.btn_child;
      ShapeButton btnChild = rootView.findViewById(id);
      if (btnChild == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogChildBinding((LinearLayout) rootView, btnChild, dialogBg, ivClose, tvCancel,
          tvDes, tvTitle);
    }
    // Uses the resource entry name so the failure identifies the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
