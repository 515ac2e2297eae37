/*
 * Binds the exchange-form layout R.layout.activity_exchange. It has a confirm button, two EditText
 * inputs, the title bar and a tips label. inflate creates the tree and passes its root to bind.
 * bind looks up the five views by ID in a fixed order and either returns a binding with all of
 * them set or throws a NullPointerException naming the first one missing.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * The layout's LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final EditText edCoin;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull EditText edCoin, @NonNull EditText edMoney, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edCoin = edCoin;
    this.edMoney = edMoney;
    this.titleBar = titleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is needed for bind, so the inflater must not attach it here; attaching
    // is done below when requested.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the shared throw below. For example, a missing ed_money leaves id
    // set to R.id.ed_money, and title_bar and tv_tips are never looked up.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_coin;
      EditText edCoin = rootView.findViewById(id);
      if (edCoin == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = rootView.findViewById(id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all five lookups found their views. The cast assumes a LinearLayout
      // root.
      return new ActivityExchangeBinding((LinearLayout) rootView, btnOk, edCoin, edMoney, titleBar,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with the resource entry name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
