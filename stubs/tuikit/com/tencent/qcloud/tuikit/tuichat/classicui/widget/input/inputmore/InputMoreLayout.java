package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;

import java.util.List;

/**
 * Stand-in for the chat kit's row of "more" actions: one tappable title per action.
 */
public class InputMoreLayout extends LinearLayout {

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the actions in place of the previous ones. */
    public void init(List<InputMoreActionUnit> actions) {
        removeAllViews();
        for (InputMoreActionUnit unit : actions) {
            TextView item = new TextView(getContext());
            item.setText(unit.getTitle());
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> unit.onAction());
            addView(item);
        }
    }
}
