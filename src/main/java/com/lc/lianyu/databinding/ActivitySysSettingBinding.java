/*
 * Binds the activity_sys_setting layout to typed references: a container, a top bar and ten text
 * views. Both inflate overloads build the tree from the layout and hand its root to bind. bind
 * looks up each view by ID in a fixed order, stores them in final fields and, on the first lookup
 * that returns null, throws a NullPointerException naming that ID instead of returning a partly
 * filled binding. Callers reach the views through the public fields and the root through getRoot.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySysSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMeihu;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvLoginOff;

  @NonNull
  public final TextView tvMeihu;

  @NonNull
  public final TextView tvMeihuResult;

  @NonNull
  public final TextView tvUpdatePwd;

  private ActivitySysSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMeihu, @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvAbout,
      @NonNull TextView tvAuth, @NonNull TextView tvCache, @NonNull TextView tvChild,
      @NonNull TextView tvFee, @NonNull TextView tvGreet, @NonNull TextView tvLoginOff,
      @NonNull TextView tvMeihu, @NonNull TextView tvMeihuResult, @NonNull TextView tvUpdatePwd) {
    this.rootView = rootView;
    this.llMeihu = llMeihu;
    this.titleBar = titleBar;
    this.tvAbout = tvAbout;
    this.tvAuth = tvAuth;
    this.tvCache = tvCache;
    this.tvChild = tvChild;
    this.tvFee = tvFee;
    this.tvGreet = tvGreet;
    this.tvLoginOff = tvLoginOff;
    this.tvMeihu = tvMeihu;
    this.tvMeihuResult = tvMeihuResult;
    this.tvUpdatePwd = tvUpdatePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, so for an inflated binding it is the root that inflate
    // produced and, when attachToParent was true, the child added to the parent.
    return rootView;
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a container, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching through addView afterwards gives the same placement as letting the inflater
    // attach. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_sys_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first failure ends the block, so when several views are
    // absent the message names only the first; for example, if both ll_meihu and tv_about are
    // absent, id is left at R.id.ll_meihu.
    missingId: {
      id = R.id.ll_meihu;
      // findViewById is generic and casts its result to the declared type, so a view with this ID
      // but another class throws ClassCastException rather than returning null.
      LinearLayout llMeihu = rootView.findViewById(id);
      if (llMeihu == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = rootView.findViewById(id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_greet;
      TextView tvGreet = rootView.findViewById(id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tv_login_off;
      TextView tvLoginOff = rootView.findViewById(id);
      if (tvLoginOff == null) {
        break missingId;
      }

      id = R.id.tv_meihu;
      TextView tvMeihu = rootView.findViewById(id);
      if (tvMeihu == null) {
        break missingId;
      }

      id = R.id.tv_meihu_result;
      TextView tvMeihuResult = rootView.findViewById(id);
      if (tvMeihuResult == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd;
      TextView tvUpdatePwd = rootView.findViewById(id);
      if (tvUpdatePwd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySysSettingBinding((LinearLayout) rootView, llMeihu, titleBar, tvAbout,
          tvAuth, tvCache, tvChild, tvFee, tvGreet, tvLoginOff, tvMeihu, tvMeihuResult,
          tvUpdatePwd);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
