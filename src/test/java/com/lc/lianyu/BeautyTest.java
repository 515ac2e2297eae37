/*
 * Drives the beauty settings screen as a user would and checks what it shows and what it stores.
 * The first test reaches the screen from the settings page, grants the camera, waits for the
 * preview text, moves one slider and confirms. It then reads the saved JSON from the "meiyan"
 * preferences and rebuilds the screen to see the value come back. The second test denies the
 * camera and expects the screen to close at once.
 */
package com.lc.lianyu;

import static com.lc.lianyu.Harness.answerPermissions;
import static com.lc.lianyu.Harness.tap;
import static com.lc.lianyu.Harness.next;
import static com.lc.lianyu.Harness.settle;
import static com.lc.lianyu.Harness.texts;
import static com.lc.lianyu.Harness.waitFor;
import static com.lc.lianyu.Harness.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meihu.beauty.utils.MhDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * J34: beauty settings from the settings screen: camera permission, the beautified camera preview
 * and the values saved on confirm.
 */
public class BeautyTest extends AppTestBase {

    @Test
    public void previewIsBeautifiedAndValuesAreSaved() {
        SystemSettingActivity settings = SettingsTest.open("13800130601", false);
        tap("美颜设置");
        settle();
        tap("确定");
        // The beauty screen is only taken from next(settings) after this second tap, so "美颜设置"
        // alone does not start it.
        MeiYanSetActivity beauty = next(settings);
        answerPermissions(beauty, true);
        waitFor(() -> texts(beauty.binding.txvideo).contains("前置摄像头预览 360x640 纹理 2"));
        ((SeekBar) beauty.binding.mh.getChildAt(1)).setProgress(70);
        tap("确定");
        waitToast("设置成功");
        assertTrue(beauty.isFinishing());
        String saved = beauty.getSharedPreferences("meiyan", Context.MODE_PRIVATE).getString("meiyan", "");
        JsonObject values = JsonParser.parseString(saved).getAsJsonObject().getAsJsonObject("meiYanValueBean");
        assertEquals(70, values.get("whitening").getAsInt());

        // The in-memory whitening value is cleared, so the rebuilt screen can only show 70 by
        // reading it back from the saved preferences.
        MhDataManager.getInstance().getMeiYanValue().whitening = 0; // a new process starts from 0
        MeiYanSetActivity again = Robolectric.buildActivity(MeiYanSetActivity.class).setup().get();
        assertEquals(70, ((SeekBar) again.binding.mh.getChildAt(1)).getProgress());
    }

    @Test
    public void deniedCameraClosesTheScreen() {
        MeiYanSetActivity beauty = Robolectric.buildActivity(MeiYanSetActivity.class).setup().get();
        answerPermissions(beauty, false);
        assertTrue(beauty.isFinishing());
    }
}
