/*
 * Binds the views of layout activity_my_coin_gril to typed fields. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up twenty-three child views by id in a fixed
 * order and gives them, with the root, to the private constructor. The first view that cannot be
 * found stops the lookups and is reported by resource name in a NullPointerException. A finished
 * binding does not change; callers read its public final fields and use getRoot() for the tree
 * itself.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyCoinGrilBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDet;

  @NonNull
  public final ShapeButton btnWithdraw;

  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final EditText edCoin;

  /**
   * Bound as a plain TextView, unlike edCoin which is an EditText, so the ed_money view in the
   * layout only needs to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView edMoney;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ShapeLinearLayout line1;

  @NonNull
  public final ShapeLinearLayout line2;

  @NonNull
  public final FrameLayout ll1;

  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final LinearLayout llTx;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCoinAll;

  @NonNull
  public final TextView tvCoinToday;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTx;

  /**
   * Only bind calls this, and only after every lookup came back non-null, so each field is
   * non-null for the whole life of a binding.
   */
  private ActivityMyCoinGrilBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnDet,
      @NonNull ShapeButton btnWithdraw, @NonNull CheckBox cbUser, @NonNull EditText edCoin,
      @NonNull TextView edMoney, @NonNull SmartRefreshLayout fresh,
      @NonNull ImageFilterView ivHeader, @NonNull ShapeLinearLayout line1,
      @NonNull ShapeLinearLayout line2, @NonNull FrameLayout ll1, @NonNull FrameLayout ll2,
      @NonNull LinearLayout llTx, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAccount, @NonNull TextView tvCoinAll,
      @NonNull TextView tvCoinToday, @NonNull TextView tvDes, @NonNull TextView tvDes1,
      @NonNull TextView tvFee, @NonNull TextView tvNick, @NonNull TextView tvTx) {
    this.rootView = rootView;
    this.btnDet = btnDet;
    this.btnWithdraw = btnWithdraw;
    this.cbUser = cbUser;
    this.edCoin = edCoin;
    this.edMoney = edMoney;
    this.fresh = fresh;
    this.ivHeader = ivHeader;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llTx = llTx;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAccount = tvAccount;
    this.tvCoinAll = tvCoinAll;
    this.tvCoinToday = tvCoinToday;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvFee = tvFee;
    this.tvNick = tvNick;
    this.tvTx = tvTx;
  }

  /**
   * Returns the LinearLayout type rather than the plain View that ViewBinding declares, so callers
   * get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoinGrilBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent LayoutParams, so layout_ attributes
    // on the root element are not applied until something later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinGrilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks to attach. inflate with true
    // would return the parent instead of the layout root, and bind needs the root. The parent is
    // still passed so that the root's LayoutParams are built from it.
    View root = inflater.inflate(R.layout.activity_my_coin_gril, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent throws
    // NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinGrilBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_det;
      // findViewById searches rootView and all of its descendants. A view that exists but has a
      // different class from the declared type causes a ClassCastException on assignment, not the
      // missing-view error.
      ShapeButton btnDet = rootView.findViewById(id);
      if (btnDet == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      ShapeButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cb_user;
      CheckBox cbUser = rootView.findViewById(id);
      if (cbUser == null) {
        break missingId;
      }

      id = R.id.ed_coin;
      EditText edCoin = rootView.findViewById(id);
      if (edCoin == null) {
        break missingId;
      }

      id = R.id.ed_money;
      TextView edMoney = rootView.findViewById(id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.fresh;
      SmartRefreshLayout fresh = rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // In this layout line_1 must be a ShapeLinearLayout, while the focus layout binds the same
      // id as an ImageView; each binding checks only against its own layout.
      id = R.id.line_1;
      ShapeLinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      ShapeLinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      FrameLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      FrameLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_tx;
      LinearLayout llTx = rootView.findViewById(id);
      if (llTx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_coin_all;
      TextView tvCoinAll = rootView.findViewById(id);
      if (tvCoinAll == null) {
        break missingId;
      }

      id = R.id.tv_coin_today;
      TextView tvCoinToday = rootView.findViewById(id);
      if (tvCoinToday == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_1;
      TextView tvDes1 = rootView.findViewById(id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_tx;
      TextView tvTx = rootView.findViewById(id);
      if (tvTx == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another class that holds every
      // child id passes all the lookups and then fails here with ClassCastException.
      return new ActivityMyCoinGrilBinding((LinearLayout) rootView, btnDet, btnWithdraw, cbUser,
          edCoin, edMoney, fresh, ivHeader, line1, line2, ll1, ll2, llTx, titleBar, tv1, tv2,
          tvAccount, tvCoinAll, tvCoinToday, tvDes, tvDes1, tvFee, tvNick, tvTx);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if btn_det is found
    // but btn_withdraw is not, id still holds R.id.btn_withdraw and the name becomes
    // "com.lc.lianyu:id/btn_withdraw".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. If both btn_det and tv_tx are absent,
    // the message names btn_det.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
