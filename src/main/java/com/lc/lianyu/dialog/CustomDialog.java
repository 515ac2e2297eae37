/*
 * Shows a confirm popup with sure and cancel buttons that call OnCustomClicker and then close.
 * setLogout turns on a checkbox row that must be ticked before sure is accepted. Tapping that row
 * opens the logout agreement page in WebActivity. setText fills the content text and both button
 * labels.
 */
package com.lc.lianyu.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.lianyu.R;
import com.lc.lianyu.WebActivity;
import com.lc.lianyu.databinding.DialogCustomBinding;

import razerdp.basepopup.BasePopupWindow;

public class CustomDialog extends BasePopupWindow {
    DialogCustomBinding binding;
    private OnCustomClicker onCustomClicker;

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom);
        binding = DialogCustomBinding.bind(getContentView());

        binding.btnCancel.setOnClickListener(view -> {

            onCustomClicker.OnCancel();
            dismiss();

        });

        binding.btnSure.setOnClickListener(view -> {

            // The tick is only required while the row is visible, which is the case after
            // setLogout. Otherwise sure goes straight through. Without a tick a toast appears and
            // the popup stays open.
            if (binding.llCb.getVisibility()==View.VISIBLE&&!binding.cb.isChecked()){
                ToastUtils.showShort("请先阅读并同意协议");
                return;
            }

            onCustomClicker.OnSure();
            dismiss();

        });

    }
    public void setLogout(){
        binding.llCb.setVisibility(View.VISIBLE);
        // The listener sits on the whole row, so tapping anywhere in the row opens the agreement
        // page.
        binding.llCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getContext(), "注销协议", "http://app.service-host.example/api/Obtain/agree_view?title=logout");
            }
        });
    }
    public void setText(String title, String content, String cancel, String sure) {
        binding.tvContent.setText(content);
        binding.btnSure.setText(sure);
        binding.btnCancel.setText(cancel);
    }

    /**
     * Must be called before either button is tapped, because both handlers call the callback
     * directly.
     */
    public void setOnCustomClicker(OnCustomClicker onCustomClicker) {
        this.onCustomClicker = onCustomClicker;
    }


    //定义回调接口
    public interface OnCustomClicker {
        void OnSure();
        void OnCancel();
    }
}
