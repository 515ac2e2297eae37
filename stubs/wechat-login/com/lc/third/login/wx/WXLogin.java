package com.lc.third.login.wx;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.lc.third.login.bean.UserInfoBean;

import java.util.UUID;

/**
 * Stand-in for WeChat sign-in (the WeChat app and its OAuth server, which cannot be had here). It
 * answers the app with an open id for this device, kept from the first sign-in on, the way WeChat
 * gives one user the same open id for one app.
 */
public final class WXLogin {

    /** Result of a sign-in, delivered on the main thread. */
    public interface Callback {
        void success(UserInfoBean user);

        void failed(int code, String msg);
    }

    private WXLogin() {
    }

    public static void login(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("wechat_login", Activity.MODE_PRIVATE);
        String openId = prefs.getString("open_id", "");
        if (openId.isEmpty()) {
            openId = "wx_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("open_id", openId).apply();
        }
        UserInfoBean user = new UserInfoBean();
        user.setOpenId(openId);
        new Handler(Looper.getMainLooper()).post(() -> callback.success(user));
    }
}
