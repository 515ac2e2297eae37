/*
 * Resolves the fifteen views of the activity_my_balance layout into final public fields. These are
 * a withdraw button, a SmartRefreshLayout, a header ImageFilterView, two ShapeLinearLayouts, two
 * FrameLayouts, a tag LinearLayout, a RecyclerView, a title bar and five TextViews. inflate
 * creates the tree and calls bind. bind searches the root for each ID in a fixed order and stops
 * at the first one missing by throwing. A constructed binding therefore holds a non-null reference
 * for every field, and getRoot returns the LinearLayout root for the caller to display.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBalanceBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnWithdraw;

  @NonNull
  public final SmartRefreshLayout fresh;

  @NonNull
  public final ImageFilterView ivHeader;

  /**
   * line1 and line2 are ShapeLinearLayouts while ll1 and ll2 are FrameLayouts, and each ID must
   * resolve to a view of the matching class.
   */
  @NonNull
  public final ShapeLinearLayout line1;

  @NonNull
  public final ShapeLinearLayout line2;

  @NonNull
  public final FrameLayout ll1;

  @NonNull
  public final FrameLayout ll2;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNick;

  /**
   * Private: the sixteen arguments are accepted without checks because bind has already verified
   * each of them.
   */
  private ActivityMyBalanceBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnWithdraw,
      @NonNull SmartRefreshLayout fresh, @NonNull ImageFilterView ivHeader,
      @NonNull ShapeLinearLayout line1, @NonNull ShapeLinearLayout line2, @NonNull FrameLayout ll1,
      @NonNull FrameLayout ll2, @NonNull LinearLayout llTag, @NonNull RecyclerView rv,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvDes, @NonNull TextView tvMoney, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.fresh = fresh;
    this.ivHeader = ivHeader;
    this.line1 = line1;
    this.line2 = line2;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llTag = llTag;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated without attaching, the value returned is the layout root and
    // not the parent, which bind then casts; addView with a null parent would throw, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in either a return or a break, so code after it runs only when a lookup
    // returned null, and id then holds that lookup's ID.
    missingId: {
      id = R.id.btn_withdraw;
      ShapeButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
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

      // line_1 and ll_1 are separate IDs, and a lookup that returns a view of the wrong class
      // throws ClassCastException at this assignment instead of breaking out.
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

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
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

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      // The cast requires the root passed to bind to be a LinearLayout; any other root class
      // throws ClassCastException even after all fifteen lookups succeed.
      return new ActivityMyBalanceBinding((LinearLayout) rootView, btnWithdraw, fresh, ivHeader,
          line1, line2, ll1, ll2, llTag, rv, titleBar, tv1, tv2, tvDes, tvMoney, tvNick);
    }
    // The message takes its name from the one ID that failed; with only tv_nick missing, all
    // fourteen earlier lookups pass and the message names tv_nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
