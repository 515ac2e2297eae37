/*
 * Binds R.layout.dialog_hello, whose LinearLayout root holds a close text, a button text and a
 * RecyclerView. inflate goes through bind, which tries the three ids in order and stops at the
 * first one not found. That id is reported by resource name in a NullPointerException.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

/**
 * Typed references to the views of R.layout.dialog_hello, the greet-all dialog.
 */
public final class DialogHelloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icClose;

  @NonNull
  public final TextView ivBtn;

  @NonNull
  public final RecyclerView rv;

  private DialogHelloBinding(@NonNull LinearLayout rootView, @NonNull TextView icClose, @NonNull TextView ivBtn, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivBtn = ivBtn;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hello, parent, false);
    // With attachToParent set, the view is added after inflation, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelloBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so the value left after a break is the missing view's
    // id.
    missingId: {
      id = R.id.ic_close;
      TextView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      TextView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Fields are set only here, after every lookup has succeeded, so a built instance never
      // holds a null view.
      return new DialogHelloBinding((LinearLayout) rootView, icClose, ivBtn, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
