package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for AndroidPicker's option callback: the picked position and item, on confirm.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
