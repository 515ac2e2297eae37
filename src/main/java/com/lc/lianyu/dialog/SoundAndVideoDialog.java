/*
 * Shows a popup whose background image depends on the tag passed to the constructor, with a close
 * icon that dismisses it. A listener can be stored through setOnCustomClicker.
 */
package com.lc.lianyu.dialog;

import android.content.Context;

import com.lc.lianyu.R;
import com.lc.lianyu.databinding.DialogSoundVideoBinding;

import razerdp.basepopup.BasePopupWindow;

public class SoundAndVideoDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    DialogSoundVideoBinding binding;

    public SoundAndVideoDialog(Context context, int tag) {
        super(context);
        setContentView(R.layout.dialog_sound_video);
        binding = DialogSoundVideoBinding.bind(getContentView());
        binding.icClose.setOnClickListener(view -> {
            dismiss();
        });

        // A tag of 1 selects the sound image. Any other value, such as 0 or 2, selects the video
        // image.
        if (tag == 1) {
            binding.dialogBg.setImageResource(R.mipmap.dialog_sound);
        } else {
            binding.dialogBg.setImageResource(R.mipmap.dialog_video);
        }


    }


    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void onClose();
    }
}
