package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the chat kit's thread helper.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs the task now when on the main thread, else posts it to the main thread. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
