package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for AndroidPicker's date callback: the picked date (month and day from 1), on confirm.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
