package com.lc.lianyu.util;

import android.content.Context;

import com.lc.lianyu.bean.EventIm;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends the session everywhere the app keeps it: MMKV "token", the "data" preferences the chat kit
 * reads, and the IM login; EventIm then refreshes the unread badge and the message list.
 */
public final class SessionUtil {

    private SessionUtil() {
    }

    public static void clear(Context context) {
        MMKV.defaultMMKV().encode("token", "");
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("token", "").putString("id", "").commit();
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
        EventBus.getDefault().post(new EventIm());
    }
}
