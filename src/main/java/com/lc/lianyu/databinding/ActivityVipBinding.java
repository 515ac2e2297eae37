/*
 * Binds the activity_vip layout to ten typed view fields, all looked up once when the binding is
 * created. inflate builds the layout and delegates to bind, which checks each child ID in turn.
 * The object is constructed only if all ten views exist; otherwise bind throws a
 * NullPointerException naming the first absent ID. The root must be a RelativeLayout, which
 * getRoot returns unchanged.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and non-null, since bind never calls the constructor with a
   * missing view.
   */
  @NonNull
  public final ShapeButton btnPay;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTips;

  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnPay,
      @NonNull CheckBox check, @NonNull ImageFilterView ivHeader, @NonNull ImageView ivVip,
      @NonNull LinearLayout llB, @NonNull RecyclerView rv, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvMoney, @NonNull TextView tvNick, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.check = check;
    this.ivHeader = ivHeader;
    this.ivVip = ivVip;
    this.llB = llB;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvNick = tvNick;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks here, skipping construction; because id is updated before
    // each lookup, the error path names exactly the view that failed, e.g. tv_money if btn_pay
    // through title_bar were all found.
    missingId: {
      id = R.id.btn_pay;
      ShapeButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = rootView.findViewById(id);
      if (llB == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root of any type other than RelativeLayout
      // fails this cast with ClassCastException.
      return new ActivityVipBinding((RelativeLayout) rootView, btnPay, check, ivHeader, ivVip, llB,
          rv, titleBar, tvMoney, tvNick, tvTips);
    }
    // Builds the message from the resource entry name, so a layout mismatch is reported by view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
