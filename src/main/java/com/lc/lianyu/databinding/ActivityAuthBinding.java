/*
 * Binds the identity-verification layout R.layout.activity_auth. inflate creates the view tree and
 * bind resolves thirteen child views by ID: a submit button, two EditTexts, four image slots, a
 * tag image, a container layout, the title bar and three text views. bind checks them one by one
 * in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find. Because the fields are final and set
 * only in the private constructor, a binding instance never changes which views it refers to.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageFilterView ivPic1;

  @NonNull
  public final ImageFilterView ivPic2;

  @NonNull
  public final ImageFilterView ivPic3;

  @NonNull
  public final ImageFilterView ivPic4;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ShapeLinearLayout llAuth;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  /**
   * Private so that instances come only from bind, which guarantees all fourteen arguments are
   * non-null.
   */
  private ActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull ShapeButton btnSure,
      @NonNull EditText edId, @NonNull EditText edName, @NonNull ImageFilterView ivPic1,
      @NonNull ImageFilterView ivPic2, @NonNull ImageFilterView ivPic3,
      @NonNull ImageFilterView ivPic4, @NonNull ImageView ivTag,
      @NonNull ShapeLinearLayout llAuth, @NonNull QMUITopBarLayout titleBar,
      @NonNull TextView tvID, @NonNull TextView tvReason, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.edId = edId;
    this.edName = edName;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.ivTag = ivTag;
    this.llAuth = llAuth;
    this.titleBar = titleBar;
    this.tvID = tvID;
    this.tvReason = tvReason;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, leaving the new root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater while attachToRoot is false, so the root's layout
    // params can be resolved against it without attaching.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // parent must not be null here; the method calls addView on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only after a break, so the error always names the
    // view that failed. With a missing iv_pic_3, the lookups for btn_sure through iv_pic_2 succeed
    // and the message names iv_pic_3.
    int id;
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ed_id;
      EditText edId = rootView.findViewById(id);
      if (edId == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.iv_pic_1;
      ImageFilterView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic_2;
      ImageFilterView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic_3;
      ImageFilterView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic_4;
      ImageFilterView ivPic4 = rootView.findViewById(id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      ShapeLinearLayout llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The lookup uses the mixed-case ID tv_ID; renaming that resource entry would make this
      // reference fail to resolve.
      id = R.id.tv_ID;
      TextView tvID = rootView.findViewById(id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires activity_auth's top element to be a RelativeLayout; a different root
      // type raises ClassCastException here.
      return new ActivityAuthBinding((RelativeLayout) rootView, btnSure, edId, edName, ivPic1,
          ivPic2, ivPic3, ivPic4, ivTag, llAuth, titleBar, tvID, tvReason, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into a package-qualified entry name, so the message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
