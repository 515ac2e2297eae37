package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/**
 * Stand-in for the chat kit's sign-in: signs the user in to the IM stand-in kept in this process and
 * keeps the application context the kit's screens start from.
 */
public final class TUILogin {
    private static Context appContext;

    private TUILogin() {
    }

    /** Signs userId in; an app ID that is not a positive SDKAppID is refused, as the IM service does. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (sdkAppId <= 0) {
            callback.onError(6013, "sdkAppId invalid");
            return;
        }
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(appContext);
        V2TIMManager.getInstance().login(userId, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    /** The application context kept at the last login, or null before any. */
    public static Context getAppContext() {
        return appContext;
    }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
    }
}
