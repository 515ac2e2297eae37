package com.meihu.beauty.utils;

import android.content.Context;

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

    /** Sets up the renderer; frames given before this come back unchanged. */
    public synchronized void create(Context context) {
        created = true;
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
