package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

/**
 * Stand-in for the chat kit's logger: writes to the Android log.
 */
public final class TUIChatLog {

    private TUIChatLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
