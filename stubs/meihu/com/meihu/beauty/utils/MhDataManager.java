package com.meihu.beauty.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.meihu.beauty.bean.MeiYanDataBean;
import com.meihu.beauty.bean.MeiYanValueBean;

/**
 * Stand-in for the beauty SDK's manager (native, not served here): holds the beauty values the
 * control view changes and renders camera frames with them. No GL is drawn; a frame is counted and
 * the texture the beauty pass writes is returned.
 */
public class MhDataManager {
    private static final MhDataManager INSTANCE = new MhDataManager();
    private static final int OUTPUT_TEXTURE = 2;

    private final MeiYanValueBean value = new MeiYanValueBean();
    private boolean created;
    private long frames;

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets up the renderer and restores the values the app saved under "meiyan" (0 when none);
     * frames given before this come back unchanged.
     */
    public synchronized void create(Context context) {
        created = true;
        MeiYanDataBean saved = new Gson().fromJson(new SPUtil(context).getString("meiyan", "{}"), MeiYanDataBean.class);
        MeiYanValueBean from = saved.getMeiYanValueBean() == null ? new MeiYanValueBean() : saved.getMeiYanValueBean();
        value.whitening = from.whitening;
        value.smoothing = from.smoothing;
        value.rosy = from.rosy;
    }

    /** Renders one frame; returns the texture holding the result. */
    public synchronized int render(int textureId, int width, int height) {
        if (!created || width <= 0 || height <= 0) {
            return textureId;
        }
        frames++;
        return OUTPUT_TEXTURE;
    }

    /** The number of frames rendered. */
    public synchronized long getFrameCount() {
        return frames;
    }

    /** The live values; the control view changes them. */
    public MeiYanValueBean getMeiYanValue() {
        return value;
    }
}
