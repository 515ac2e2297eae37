/*
 * Tests the chat price screen for a female user: the prices first show as "0个金币", three are picked
 * from the wheel picker and confirmed, and reopening the screen from settings shows them again.
 * pick opens a row's picker, clicks the wheel item whose text equals the price and confirms inside
 * the picker's window. The second test opens the screen directly and expects saving to be refused
 * while it stays open.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.click;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * J30: a female user's chat prices (text, voice, video) shown, chosen, saved and shown again.
 */
public class FeeSettingTest extends AppTestBase {

    @Test
    public void chosenPricesAreSavedAndShownAgain() {
        SystemSettingActivity settings = SettingsTest.open("13800130401", true);
        tap(settings.getWindow().getDecorView(), "收费设置");
        FeeSettingActivity fee = next(settings);
        // The wait covers both the video price text and the video price list, since pick can only
        // choose from a filled list.
        waitFor(() -> "0个金币".contentEquals(fee.binding.tvVideoNum.getText()) && !fee.videolist.isEmpty());
        pick(fee, fee.binding.tvWordNum, "2");
        pick(fee, fee.binding.tvSoundNum, "10");
        pick(fee, fee.binding.tvVideoNum, "30");
        assertEquals("2个金币", fee.binding.tvWordNum.getText().toString());
        tap("确定");
        waitToast("设置成功");
        assertTrue(fee.isFinishing());

        tap(settings.getWindow().getDecorView(), "收费设置");
        FeeSettingActivity again = next(settings);
        waitFor(() -> "30个金币".contentEquals(again.binding.tvVideoNum.getText()));
        assertEquals("2个金币", again.binding.tvWordNum.getText().toString());
        assertEquals("10个金币", again.binding.tvSoundNum.getText().toString());
    }

    @Test
    public void pricesMustBeKnownBeforeSaving() {
        // Built directly, without the settings path or a login, so saving must be refused with
        // "请选择价格".
        FeeSettingActivity fee = Robolectric.buildActivity(FeeSettingActivity.class).setup().get();
        settle();
        tap("确定");
        waitToast("请选择价格");
        assertFalse(fee.isFinishing());
    }

    /** Opens the row's price list, taps the price and confirms. */
    private static void pick(FeeSettingActivity fee, TextView row, String price) {
        click(row);
        settle();
        WheelView wheel = fee.picker.getWheelView();
        // Items are matched by their shown text, not by index, because the lists come from the
        // app; every item whose text matches is clicked.
        for (int i = 0; i < wheel.getCount(); i++) {
            if (wheel.formatItem(i).equals(price)) {
                wheel.performItemClick(wheel.getChildAt(i), i, i);
            }
        }
        // The picker's own "确定" is found in its window, so the screen's "确定" button is not tapped
        // instead.
        tap(fee.picker.getWindow().getDecorView(), "确定");
        settle();
    }
}
