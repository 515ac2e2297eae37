/*
 * Holds typed references to the voice/video teaser dialog layout: a RelativeLayout root, a
 * background ImageView and a close control. The close control is typed as a TextView. Both inflate
 * overloads create the root and pass it to bind. bind looks up the two children by id and throws,
 * naming the missing id, if either is absent.
 */
package com.lc.lianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lc.lianyu.R;

/**
 * Typed references to the views of R.layout.dialog_sound_video, the voice/video teaser.
 */
public final class DialogSoundVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final TextView icClose;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private DialogSoundVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogBg, @NonNull TextView icClose) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent afterwards, so the returned root
    // is the dialog's own RelativeLayout; a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_sound_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundVideoBinding bind(@NonNull View rootView) {
    int id;
    // The background is looked up before the close control, so when both are missing the error
    // names dialog_bg.
    missingId: {
      id = R.id.dialog_bg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.ic_close;
      TextView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new DialogSoundVideoBinding((RelativeLayout) rootView, dialogBg, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
