/*
 * Wraps the activity_register layout and holds references to eleven of its views: a button, a
 * checkbox, four edit fields, a linear layout, a title bar, two text views and a
 * CountDownTextView. The inflate overloads build the tree and then call bind. bind searches
 * rootView for each ID in declaration order, and the first absent one aborts the whole binding
 * with an exception. Because the constructor is private and only bind calls it, every public field
 * is non-null once an instance exists.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.lc.lianyu.util.CountDownTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings here, this root is a RelativeLayout. bind casts to
   * that type, so a layout with a different root element fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnRegister;

  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edPwdAgain;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final CountDownTextView tvYzm;

  /**
   * Takes the views in the same order that bind finds them and stores each once in a final field.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeButton btnRegister, @NonNull CheckBox cbUser, @NonNull EditText edPwd,
      @NonNull EditText edPwdAgain, @NonNull EditText edTel, @NonNull EditText edYzm,
      @NonNull LinearLayout llLogin, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvPrivate, @NonNull TextView tvUser, @NonNull CountDownTextView tvYzm) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbUser = cbUser;
    this.edPwd = edPwd;
    this.edPwdAgain = edPwdAgain;
    this.edTel = edTel;
    this.edYzm = edYzm;
    this.llLogin = llLogin;
    this.titleBar = titleBar;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the root can be added to parent separately. That
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The ID of the current lookup. It survives the break, so the failing view can be reported.
    int id;
    // Each of the eleven checks can break out of this block. The constructor runs only when none
    // do.
    missingId: {
      id = R.id.btn_register;
      ShapeButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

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

      id = R.id.ed_pwd_again;
      EditText edPwdAgain = rootView.findViewById(id);
      if (edPwdAgain == null) {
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

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      // The result is cast to CountDownTextView when it is assigned, so a view of another class
      // under tv_yzm fails with ClassCastException rather than going to the null check.
      id = R.id.tv_yzm;
      CountDownTextView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded, so the instance never holds a null view.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, cbUser, edPwd,
          edPwdAgain, edTel, edYzm, llLogin, titleBar, tvPrivate, tvUser, tvYzm);
    }
    // Converts the failing ID to its resource name. For example, a missing ed_pwd_again is
    // reported by its entry name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
