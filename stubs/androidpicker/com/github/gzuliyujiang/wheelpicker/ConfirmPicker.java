package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for AndroidPicker's confirm dialog: a bar with "取消", a title and "确定" above the
 * picker's body. "确定" hands the choice on through {@link #onConfirm()} and closes the dialog.
 */
public abstract class ConfirmPicker extends Dialog {

    private final LinearLayout rootView;
    private final TextView titleView;

    protected ConfirmPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        TextView okView = new TextView(activity);
        okView.setText("确定");
        okView.setPadding(padding, padding, padding, padding);
        okView.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(okView);
        rootView.addView(bar);
        setContentView(rootView);
    }

    /** Puts the picker's own views under the bar. */
    protected void setBody(View body) {
        rootView.addView(body);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** Hands the current choice to the listener. */
    protected abstract void onConfirm();
}
