/*
 * Gives typed access to the activity_withdraw layout: one ShapeButton, five EditText fields and a
 * top bar, all under a LinearLayout root. Inflation goes through bind, which resolves the seven
 * IDs in order and builds the binding only when each exists. The first missing ID is reported by
 * resource name in a NullPointerException.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  /**
   * These EditText fields hold view references, not their text, so values must be read from the
   * views at the moment they are needed.
   */
  @NonNull
  public final EditText edAccount;

  @NonNull
  public final EditText edBank;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final QMUITopBarLayout titleBar;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull EditText edAccount, @NonNull EditText edBank, @NonNull EditText edName,
      @NonNull EditText edNum, @NonNull EditText edTel, @NonNull QMUITopBarLayout titleBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edAccount = edAccount;
    this.edBank = edBank;
    this.edName = edName;
    this.edNum = edNum;
    this.edTel = edTel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow declaration order, so if both ed_name and ed_tel are missing the exception
    // names ed_name.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_account;
      EditText edAccount = rootView.findViewById(id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.ed_bank;
      EditText edBank = rootView.findViewById(id);
      if (edBank == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = rootView.findViewById(id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = rootView.findViewById(id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; any other root makes this throw
      // ClassCastException.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnOk, edAccount, edBank, edName,
          edNum, edTel, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
