/*
 * Wraps the activity_set_pwd layout and keeps references to ten views: a confirm button, five edit
 * fields, a title bar and three text views. The inflate overloads produce the tree and pass it to
 * bind. bind looks up each required ID in a fixed order. It returns a complete instance or throws,
 * naming the first ID that is missing.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesSub;

  @NonNull
  public final TextView tvForget;

  /**
   * Only bind calls this, after every lookup returned a view, so each final field is set exactly
   * once and is non-null.
   */
  private ActivitySetPwdBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnSure,
      @NonNull EditText ed1, @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4,
      @NonNull EditText edPwd, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvDes,
      @NonNull TextView tvDesSub, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.edPwd = edPwd;
    this.titleBar = titleBar;
    this.tvDes = tvDes;
    this.tvDesSub = tvDesSub;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view being checked when a break occurs.
    int id;
    // The first null result breaks out of this block, skipping the return below and going straight
    // to the exception.
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // ed_1 through ed_4 are four separate required lookups. Losing any one of them, for example
      // ed_3, aborts the whole binding rather than leaving that field null.
      id = R.id.ed_1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      EditText ed3 = rootView.findViewById(id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_4;
      EditText ed4 = rootView.findViewById(id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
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

      id = R.id.tv_des_sub;
      TextView tvDesSub = rootView.findViewById(id);
      if (tvDesSub == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      // Runs only after all ten checks have passed.
      return new ActivitySetPwdBinding((RelativeLayout) rootView, btnSure, ed1, ed2, ed3, ed4,
          edPwd, titleBar, tvDes, tvDesSub, tvForget);
    }
    // Resolves the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
