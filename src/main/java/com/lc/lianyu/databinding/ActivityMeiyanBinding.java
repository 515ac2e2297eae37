/*
 * Binds the activity_meiyan layout to typed fields: a confirm button, a MeiHuBeautyControl, a
 * QMUITopBarLayout title bar and a TXCloudVideoView. The inflate overloads create the view tree
 * and delegate to bind, which resolves each ID below the root and fails with an exception naming
 * the first absent one. The root is kept private and exposed through getRoot, which callers hand
 * to setContentView or a parent container.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.meihu.beauty.views.MeiHuBeautyControl;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityMeiyanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final MeiHuBeautyControl mh;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TXCloudVideoView txvideo;

  private ActivityMeiyanBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSure,
      @NonNull MeiHuBeautyControl mh, @NonNull QMUITopBarLayout titleBar,
      @NonNull TXCloudVideoView txvideo) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.mh = mh;
    this.titleBar = titleBar;
    this.txvideo = txvideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeiyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeiyanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root instead of the
    // parent; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_meiyan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeiyanBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path, with
    // id still set to the ID whose lookup returned null.
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.mh;
      MeiHuBeautyControl mh = rootView.findViewById(id);
      if (mh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txvideo;
      // findViewById infers its return type from the variable, so a view with this ID but of
      // another class fails here with ClassCastException rather than null.
      TXCloudVideoView txvideo = rootView.findViewById(id);
      if (txvideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityMeiyanBinding((LinearLayout) rootView, btnSure, mh, titleBar, txvideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
