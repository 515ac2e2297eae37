/*
 * Binds the fragment_my layout to typed view references, so callers reach each widget without
 * repeated lookups. A caller can use either inflate method, both of which end in bind, or pass a
 * root it has already inflated straight to bind. bind looks up every required id under the root in
 * a fixed order. It stops at the first id that is absent and throws, naming that id by its
 * resource name. Only when every lookup succeeds does it call the private constructor, which
 * stores each view in a public final field; getRoot then returns the root RelativeLayout.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Each public field is set once in the constructor and is never null after bind succeeds, because
 * bind refuses to build an instance when any lookup returns null.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type RelativeLayout narrows the
   * View declared by ViewBinding.getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnInfo;

  @NonNull
  public final ShapeButton btnVip;

  @NonNull
  public final ImageFilterView ivAd;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageFilterView ivSex;

  /**
   * Declared as plain View, so bind accepts a widget of any class under this id; every other field
   * needs its id to resolve to the declared type or a subclass.
   */
  @NonNull
  public final View lineKefu;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final QMUITopBarLayout llBar;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llKefuIm;

  @NonNull
  public final ShapeLinearLayout llLevel;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final ShapeLinearLayout llSex;

  @NonNull
  public final ShapeLinearLayout llVip;

  /**
   * Bound as SwipeRefreshLayout here, while other bindings in this package bind the same refresh
   * id as SmartRefreshLayout, so the class behind an id is fixed per layout, not per id.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDong;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument list in bind exactly: most parameters share
   * the TextView type, so swapping two of them would still compile.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnInfo,
      @NonNull ShapeButton btnVip, @NonNull ImageFilterView ivAd, @NonNull ImageFilterView ivHeader,
      @NonNull ImageFilterView ivSex, @NonNull View lineKefu, @NonNull LinearLayout llBalance,
      @NonNull QMUITopBarLayout llBar, @NonNull LinearLayout llCoin, @NonNull LinearLayout llKefu,
      @NonNull LinearLayout llKefuIm, @NonNull ShapeLinearLayout llLevel,
      @NonNull LinearLayout llMoney, @NonNull ShapeLinearLayout llSex,
      @NonNull ShapeLinearLayout llVip, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlInfo, @NonNull TextView titleBar, @NonNull TextView tvAbout,
      @NonNull TextView tvAge, @NonNull TextView tvBlack, @NonNull TextView tvCoin,
      @NonNull TextView tvDong, @NonNull TextView tvExit, @NonNull TextView tvFeedback,
      @NonNull TextView tvFx, @NonNull TextView tvGift, @NonNull TextView tvKefu,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvOff,
      @NonNull TextView tvPwd, @NonNull TextView tvSetting, @NonNull TextView tvTel,
      @NonNull TextView tvVip, @NonNull TextView tvVipContent) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnVip = btnVip;
    this.ivAd = ivAd;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.lineKefu = lineKefu;
    this.llBalance = llBalance;
    this.llBar = llBar;
    this.llCoin = llCoin;
    this.llKefu = llKefu;
    this.llKefuIm = llKefuIm;
    this.llLevel = llLevel;
    this.llMoney = llMoney;
    this.llSex = llSex;
    this.llVip = llVip;
    this.refresh = refresh;
    this.rlInfo = rlInfo;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvAge = tvAge;
    this.tvBlack = tvBlack;
    this.tvCoin = tvCoin;
    this.tvDong = tvDong;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvFx = tvFx;
    this.tvGift = tvGift;
    this.tvKefu = tvKefu;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvPwd = tvPwd;
    this.tvSetting = tvSetting;
    this.tvTel = tvTel;
    this.tvVip = tvVip;
    this.tvVipContent = tvVipContent;
  }

  /**
   * Returns the same instance that was passed to bind, so every view held in the fields is this
   * root or one of its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have no
   * parent to build layout params from.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent while leaving the view detached. Asking the inflater to attach would make it return
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching happens here, after inflation, so root still refers to the layout's own top view;
    // addView uses the layout params set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws, and a root already added to parent stays attached even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed ids, not only one produced by inflate.
   * The root itself must be a RelativeLayout, or the cast during construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block replaces a flag. Each null check breaks out with id still holding the
    // failed lookup, and reaching the end means every view was found, so the method returns from
    // inside the block. The label and the later String local share a name without clashing,
    // because labels have their own namespace.
    missingId: {
      // The checks run in a fixed order, so when several views are missing the exception names the
      // first one in this sequence; for example, if both btn_info and tv_name are absent, the
      // message reports btn_info.
      id = R.id.btn_info;
      // findViewById searches rootView and its descendants and returns the first match. Because it
      // is generic, this assignment casts the result to ShapeButton, so a view of an unrelated
      // class under this id throws ClassCastException here rather than yielding null.
      ShapeButton btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      ShapeButton btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageFilterView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageFilterView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.line_kefu;
      // Typed as View, this lookup can fail only because the view is absent, never because of its
      // type.
      View lineKefu = rootView.findViewById(id);
      if (lineKefu == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      QMUITopBarLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_kefu_im;
      LinearLayout llKefuIm = rootView.findViewById(id);
      if (llKefuIm == null) {
        break missingId;
      }

      id = R.id.ll_level;
      ShapeLinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      ShapeLinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      ShapeLinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_dong;
      TextView tvDong = rootView.findViewById(id);
      if (tvDong == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_fx;
      TextView tvFx = rootView.findViewById(id);
      if (tvFx == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_content;
      TextView tvVipContent = rootView.findViewById(id);
      if (tvVipContent == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the root is cast to RelativeLayout to match
      // the type getRoot returns.
      return new FragmentMyBinding((RelativeLayout) rootView, btnInfo, btnVip, ivAd, ivHeader,
          ivSex, lineKefu, llBalance, llBar, llCoin, llKefu, llKefuIm, llLevel, llMoney, llSex,
          llVip, refresh, rlInfo, titleBar, tvAbout, tvAge, tvBlack, tvCoin, tvDong, tvExit,
          tvFeedback, tvFx, tvGift, tvKefu, tvMoney, tvName, tvOff, tvPwd, tvSetting, tvTel, tvVip,
          tvVipContent);
    }
    // Reached only through a break, so id is the first missing id. getResourceName turns it into
    // the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, which keeps the @NonNull contract of
    // bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
