/*
 * Shows a chooser with picture, video and cancel entries. Picture and video only report OnPic or
 * OnVideo and leave the popup open, so the listener decides when to dismiss it. Cancel closes the
 * popup without a callback.
 */
package com.lc.lianyu.dialog;

import android.content.Context;

import com.lc.lianyu.R;
import com.lc.lianyu.databinding.DialogPicOrVideoBinding;

import razerdp.basepopup.BasePopupWindow;

public class PicOrVideoDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    DialogPicOrVideoBinding binding;

    public PicOrVideoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pic_or_video);
        binding = DialogPicOrVideoBinding.bind(getContentView());

        binding.btnCancel.setOnClickListener(view -> {

            dismiss();

        });

        binding.tvPic.setOnClickListener(view -> {

            onCustomClicker.OnPic();

        });
        binding.tvVideo.setOnClickListener(view -> {

            onCustomClicker.OnVideo();

        });

    }

    /**
     * Needed before picture or video is tapped, because both handlers call the callback directly.
     */
    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void OnPic();
        void OnVideo();
    }
}
