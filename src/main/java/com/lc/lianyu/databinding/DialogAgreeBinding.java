/*
 * Binds the dialog_agree layout: a RelativeLayout root with one ShapeButton, a background
 * ImageView and four TextViews. Creation always ends in bind, which resolves the six IDs in order.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first missing view.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;

public final class DialogAgreeBinding implements ViewBinding {
  /**
   * Root of the inflated dialog content, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnChild;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  private DialogAgreeBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnChild,
      @NonNull ImageView dialogBg, @NonNull TextView tvCancel, @NonNull TextView tvPrivate,
      @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnChild = btnChild;
    this.dialogBg = dialogBg;
    this.tvCancel = tvCancel;
    this.tvPrivate = tvPrivate;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null result jumps past the constructor call; id then still holds that view's ID, e.g.
    // tv_private when btn_child, dialog_bg and tv_cancel were found.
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogAgreeBinding((RelativeLayout) rootView, btnChild, dialogBg, tvCancel,
          tvPrivate, tvTitle, tvUser);
    }
    // Resolves the ID to its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
