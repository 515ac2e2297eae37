/*
 * Shows a popup with a main button, a cancel link and a close icon. The main button only reports
 * onBtn and leaves the popup open. Cancel reports onNotice and then closes the popup, and the
 * close icon closes it without any callback. The setters change the button text, hide the close
 * icon or set the cancel link's visibility after construction.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.view.View;

import com.lc.lianyu.R;
import com.lc.lianyu.databinding.DialogChildBinding;

import razerdp.basepopup.BasePopupWindow;

public class ChildDialog extends BasePopupWindow {
    private OnCustomClicker onCustomClicker;
    DialogChildBinding binding;

    public ChildDialog(Context context,int tag) {
        super(context);
        setContentView(R.layout.dialog_child);
        binding = DialogChildBinding.bind(getContentView());
        binding.btnChild.setOnClickListener(view -> {
            onCustomClicker.onBtn();
        });
        binding.tvCancel.setOnClickListener(view -> {
            onCustomClicker.onNotice();
            dismiss();
        });

        binding.ivClose.setOnClickListener(view -> dismiss());



    }
    public void SetBtnText(String title){
        binding.btnChild.setText(title);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setCancel(int visibility){
        binding.tvCancel.setVisibility(visibility);
    }

    public void setClose(){
        binding.ivClose.setVisibility(View.GONE);
    }

    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void onBtn();
        void onNotice();
    }
}
