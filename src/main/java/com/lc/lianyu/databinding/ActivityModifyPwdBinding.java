/*
 * Holds the seven views of the activity_modify_pwd layout: a title bar, four EditText fields, a
 * CountDownTextView and an OK button. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated root with bind. bind checks the IDs one after another in
 * the order listed and throws NullPointerException for the first one it cannot find, so a returned
 * binding always has all seven views. getRoot returns the LinearLayout that bind received.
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
import com.lc.lianyu.util.CountDownTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edPwdAgain;

  @NonNull
  public final EditText edTel;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final CountDownTextView tvYzm;

  /**
   * Private, so bind is the only way an instance is created and the non-null checks cannot be
   * bypassed.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnOk,
      @NonNull EditText edPwd, @NonNull EditText edPwdAgain, @NonNull EditText edTel,
      @NonNull EditText edYzm, @NonNull QMUITopBarLayout titleBar,
      @NonNull CountDownTextView tvYzm) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edPwd = edPwd;
    this.edPwdAgain = edPwdAgain;
    this.edTel = edTel;
    this.edYzm = edYzm;
    this.titleBar = titleBar;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached separately with addView, so the
    // method always gets this layout's own root back; the parent is then required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the missing
    // view; with ed_tel absent, the message ends with the resource name of ed_tel.
    missingId: {
      id = R.id.btn_ok;
      ShapeButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      // CountDownTextView comes from the app's own util package; a view with this ID of any other
      // class makes this assignment throw ClassCastException.
      CountDownTextView tvYzm = rootView.findViewById(id);
      if (tvYzm == null) {
        break missingId;
      }

      return new ActivityModifyPwdBinding((LinearLayout) rootView, btnOk, edPwd, edPwdAgain, edTel,
          edYzm, titleBar, tvYzm);
    }
    // getResourceName turns the integer ID back into a readable resource name of the form
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
