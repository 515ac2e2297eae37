/*
 * Binds the activity_login layout, whose root is a RelativeLayout, unlike the LinearLayout roots
 * of the other bindings here. After inflation, bind finds twenty-one views by ID and passes them
 * to the private constructor. These are text fields, image views, layouts, a CheckBox, a QMUI top
 * bar, a ShapeButton and a CountDownTextView. The inflate overloads only create the tree and
 * optionally add it to a parent, and bind does all the lookups. One missing ID aborts the whole
 * binding with a NullPointerException naming it, so no caller ever sees a partly filled binding.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.lc.lianyu.util.CountDownTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final ImageView ivLogin1;

  @NonNull
  public final ImageView ivLogin2;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llLogin1;

  @NonNull
  public final LinearLayout llLogin2;

  /**
   * Declared as ShapeLinearLayout, while llLogin1, llLogin2 and llRegister are plain
   * LinearLayouts; each field's type is the type its lookup casts to.
   */
  @NonNull
  public final ShapeLinearLayout llPwd;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ShapeLinearLayout llYzm;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final TextView tvLogin2;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvUser;

  /**
   * The app's CountDownTextView, bound like the plain TextViews; this class calls none of its
   * methods.
   */
  @NonNull
  public final CountDownTextView tvYzm;

  /**
   * Argument order follows the alphabetical order of the IDs used in bind; swapping two parameters
   * of the same type would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnLogin,
      @NonNull CheckBox cbUser, @NonNull EditText edPwd, @NonNull EditText edTel,
      @NonNull EditText edYzm, @NonNull ImageView ivLogin1, @NonNull ImageView ivLogin2,
      @NonNull ImageView ivWxLogin, @NonNull LinearLayout llLogin1, @NonNull LinearLayout llLogin2,
      @NonNull ShapeLinearLayout llPwd, @NonNull LinearLayout llRegister,
      @NonNull ShapeLinearLayout llYzm, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvForget, @NonNull TextView tvLogin1, @NonNull TextView tvLogin2,
      @NonNull TextView tvPrivate, @NonNull TextView tvUser, @NonNull CountDownTextView tvYzm) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbUser = cbUser;
    this.edPwd = edPwd;
    this.edTel = edTel;
    this.edYzm = edYzm;
    this.ivLogin1 = ivLogin1;
    this.ivLogin2 = ivLogin2;
    this.ivWxLogin = ivWxLogin;
    this.llLogin1 = llLogin1;
    this.llLogin2 = llLogin2;
    this.llPwd = llPwd;
    this.llRegister = llRegister;
    this.llYzm = llYzm;
    this.titleBar = titleBar;
    this.tvForget = tvForget;
    this.tvLogin1 = tvLogin1;
    this.tvLogin2 = tvLogin2;
    this.tvPrivate = tvPrivate;
    this.tvUser = tvUser;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is detached until the caller attaches it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root, the view bind must cast and
    // search, not parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Only attaches on request; parent must be non-null whenever attachToParent is true, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btn_login to tv_yzm; the first null breaks out of the block,
    // skipping every later lookup and leaving id at the failed one.
    missingId: {
      id = R.id.btn_login;
      ShapeButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // The assignment casts to CheckBox, so a view with this ID of another type fails with
      // ClassCastException, not with the missing-ID message.
      id = R.id.cb_user;
      CheckBox cbUser = rootView.findViewById(id);
      if (cbUser == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_tel;
      EditText edTel = rootView.findViewById(id);
      if (edTel == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = rootView.findViewById(id);
      if (edYzm == null) {
        break missingId;
      }

      // The paired IDs iv_login_1 and iv_login_2 are separate views; both must be present even
      // though they differ only in suffix.
      id = R.id.iv_login_1;
      ImageView ivLogin1 = rootView.findViewById(id);
      if (ivLogin1 == null) {
        break missingId;
      }

      id = R.id.iv_login_2;
      ImageView ivLogin2 = rootView.findViewById(id);
      if (ivLogin2 == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_1;
      LinearLayout llLogin1 = rootView.findViewById(id);
      if (llLogin1 == null) {
        break missingId;
      }

      id = R.id.ll_login_2;
      LinearLayout llLogin2 = rootView.findViewById(id);
      if (llLogin2 == null) {
        break missingId;
      }

      // Must be a ShapeLinearLayout; a plain LinearLayout with this ID would pass the null check
      // but fail the cast on assignment.
      id = R.id.ll_pwd;
      ShapeLinearLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      ShapeLinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login_1;
      TextView tvLogin1 = rootView.findViewById(id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_login_2;
      TextView tvLogin2 = rootView.findViewById(id);
      if (tvLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The last of the twenty-one checks; passing it means every view was found.
      id = R.id.tv_yzm;
      CountDownTextView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout, so bind works only on trees whose top
      // view has that type.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cbUser, edPwd, edTel,
          edYzm, ivLogin1, ivLogin2, ivWxLogin, llLogin1, llLogin2, llPwd, llRegister, llYzm,
          titleBar, tvForget, tvLogin1, tvLogin2, tvPrivate, tvUser, tvYzm);
    }
    // Turns the failed id into its resource name, such as one ending in id/ed_tel when that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching resource errors will not catch a
    // missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
