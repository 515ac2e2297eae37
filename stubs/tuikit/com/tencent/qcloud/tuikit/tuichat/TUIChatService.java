package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

/**
 * Stand-in for the chat kit's chat module service: gives the kit's beans the application context.
 */
public final class TUIChatService {

    private TUIChatService() {
    }

    /** The application context kept at login. */
    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }
}
