/*
 * Provides the twelve views of the activity_my_coin layout as typed, non-null fields. Two
 * ShapeButtons, a CheckBox, a header ImageFilterView, a RecyclerView, a title bar, five TextViews
 * and a LinearLayout stored in tvP come from the layout. Both inflate overloads end in bind, which
 * checks each ID under the root in declaration order. bind throws NullPointerException naming the
 * first ID not found, so a successful call guarantees every field is set. getRoot gives back the
 * LinearLayout root the binding was created from.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityMyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDet;

  @NonNull
  public final ShapeButton btnPay;

  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDet;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNick;

  /**
   * Declared as a LinearLayout, so bind accepts only a LinearLayout or a subclass under the ID
   * tv_p, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout tvP;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; the root and the twelve
   * views are stored as given.
   */
  private ActivityMyCoinBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnDet,
      @NonNull ShapeButton btnPay, @NonNull CheckBox cbUser, @NonNull ImageFilterView ivHeader,
      @NonNull RecyclerView rv, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvDes,
      @NonNull TextView tvDet, @NonNull TextView tvMoney, @NonNull TextView tvNick,
      @NonNull LinearLayout tvP, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.btnDet = btnDet;
    this.btnPay = btnPay;
    this.cbUser = cbUser;
    this.ivHeader = ivHeader;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvDes = tvDes;
    this.tvDet = tvDet;
    this.tvMoney = tvMoney;
    this.tvNick = tvNick;
    this.tvP = tvP;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's own root for bind to cast, while
    // the parent, if given, still shapes its layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the error path can name the failing view; with
    // btn_det and btn_pay found but cb_user missing, id is R.id.cb_user at the break.
    missingId: {
      id = R.id.btn_det;
      ShapeButton btnDet = rootView.findViewById(id);
      if (btnDet == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ShapeButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_user;
      // A view with ID cb_user that is not a CheckBox causes ClassCastException at this assignment
      // rather than a break.
      CheckBox cbUser = rootView.findViewById(id);
      if (cbUser == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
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

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_det;
      TextView tvDet = rootView.findViewById(id);
      if (tvDet == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_p;
      LinearLayout tvP = rootView.findViewById(id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of any other class throws here even though
      // every child was found.
      return new ActivityMyCoinBinding((LinearLayout) rootView, btnDet, btnPay, cbUser, ivHeader,
          rv, titleBar, tvDes, tvDet, tvMoney, tvNick, tvP, tvRecharge);
    }
    // The resource name is looked up only on the failure path, turning the integer id into text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
