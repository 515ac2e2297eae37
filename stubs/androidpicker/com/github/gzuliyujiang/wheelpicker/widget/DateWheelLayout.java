package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for AndroidPicker's date wheels: year, month and day NumberPickers kept within a range
 * and within the days of the chosen month.
 */
public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearView;
    private final NumberPicker monthView;
    private final NumberPicker dayView;
    private DateEntity start;
    private DateEntity end;

    public DateWheelLayout(Context context) {
        super(context);
        yearView = addWheel(context);
        monthView = addWheel(context);
        dayView = addWheel(context);
        int year = DateEntity.today().getYear();
        setRange(DateEntity.target(year - 100, 1, 1), DateEntity.target(year + 100, 12, 31), DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        // Each wheel here is an Android NumberPicker, unlike AndroidPicker, whose date layout is
        // built from its own scrolling wheel views.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> update());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets the dates that can be picked and the one shown first (moved into the range). */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        DateEntity value = number(defaultValue) < number(start) ? start : number(defaultValue) > number(end) ? end : defaultValue;
        yearView.setMaxValue(end.getYear());
        yearView.setMinValue(start.getYear());
        yearView.setValue(value.getYear());
        update();
        monthView.setValue(value.getMonth());
        update();
        dayView.setValue(value.getDay());
    }

    public int getSelectedYear() {
        update();
        return yearView.getValue();
    }

    public int getSelectedMonth() {
        update();
        return monthView.getValue();
    }

    public int getSelectedDay() {
        update();
        return dayView.getValue();
    }

    /** Narrows the month and day wheels to what the range and the chosen year and month allow. */
    private void update() {
        int year = yearView.getValue();
        monthView.setMinValue(year == start.getYear() ? start.getMonth() : 1);
        monthView.setMaxValue(year == end.getYear() ? end.getMonth() : 12);
        int month = monthView.getValue();
        int last = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        dayView.setMinValue(year == start.getYear() && month == start.getMonth() ? start.getDay() : 1);
        dayView.setMaxValue(year == end.getYear() && month == end.getMonth() ? Math.min(end.getDay(), last) : last);
    }

    private static long number(DateEntity date) {
        return date.getYear() * 10000L + date.getMonth() * 100L + date.getDay();
    }
}
