package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

/**
 * Stand-in for AndroidPicker's option picker: a dialog listing the items, which reports the
 * selected position and item on "确定".
 */
public class OptionPicker extends ConfirmPicker {

    private final WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelView = new WheelView(activity);
        setBody(wheelView);
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    @Override
    protected void onConfirm() {
        int position = wheelView.getCheckedItemPosition();
        List<?> data = wheelView.getData();
        if (onOptionPickedListener != null && position >= 0 && position < data.size()) {
            onOptionPickedListener.onOptionPicked(position, data.get(position));
        }
    }
}
