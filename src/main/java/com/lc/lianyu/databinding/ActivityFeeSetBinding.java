/*
 * Holds typed references to the views of the activity_fee_set layout, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view tree straight to bind. bind
 * looks up eight IDs under the root and casts the root to LinearLayout. An instance exists only
 * after every lookup succeeds, so each public field is non-null for the binding's whole life.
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

import com.hjq.shape.view.ShapeButton;
import com.lc.lianyu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityFeeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final QMUITopBarLayout titleBar;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundNum;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordNum;

  private ActivityFeeSetBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSure,
      @NonNull QMUITopBarLayout titleBar, @NonNull TextView tvSound, @NonNull TextView tvSoundNum,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoNum, @NonNull TextView tvWord,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.titleBar = titleBar;
    this.tvSound = tvSound;
    this.tvSoundNum = tvSoundNum;
    this.tvVideo = tvVideo;
    this.tvVideoNum = tvVideoNum;
    this.tvWord = tvWord;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent yet and the caller must
    // place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view instead of parent, which
    // is the tree bind must search; parent is still passed so the new view gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_fee_set, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching; a null result breaks out of this block with
    // id still naming the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.title_bar;
      QMUITopBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = rootView.findViewById(id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_sound_num;
      TextView tvSoundNum = rootView.findViewById(id);
      if (tvSoundNum == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = rootView.findViewById(id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityFeeSetBinding((LinearLayout) rootView, btnSure, titleBar, tvSound,
          tvSoundNum, tvVideo, tvVideoNum, tvWord, tvWordNum);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a failed
    // tv_sound lookup yields a message ending in id/tv_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
