package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;

import com.tencent.trtc.TRTCCloud;

/**
 * Stand-in for the call engine (native, not served here); the app only takes its TRTC instance for
 * the camera preview.
 */
public class TUICallEngine {
    private static TUICallEngine instance;

    private final Context context;

    private TUICallEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The engine of this process, made on first use. */
    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallEngine(context);
        }
        return instance;
    }

    public TRTCCloud getTRTCCloudInstance() {
        return TRTCCloud.sharedInstance(context);
    }
}
