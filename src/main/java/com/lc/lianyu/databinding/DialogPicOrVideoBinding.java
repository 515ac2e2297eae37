/*
 * Binds R.layout.dialog_pic_or_video, a LinearLayout root with three texts: cancel, picture and
 * video. bind resolves btn_cancel, tv_pic and tv_video in turn. If all three exist it builds the
 * binding; otherwise it throws a NullPointerException with the resource name of the first missing
 * one.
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

/**
 * Typed references to the views of R.layout.dialog_pic_or_video.
 */
public final class DialogPicOrVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvVideo;

  private DialogPicOrVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView tvPic, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvPic = tvPic;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_or_video, parent, false);
    // The root is added here rather than by inflate, so passing true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicOrVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Views are stored only after all three lookups succeed; a root that is not a LinearLayout
      // fails this cast.
      return new DialogPicOrVideoBinding((LinearLayout) rootView, btnCancel, tvPic, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
