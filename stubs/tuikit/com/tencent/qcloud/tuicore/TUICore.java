package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

/**
 * Stand-in for the chat kit's router: opens a kit screen by name. The only screen here is
 * "TUIC2CChatActivity", the one-to-one chat.
 */
public final class TUICore {

    private TUICore() {
    }

    /** Starts the named screen with the bundle as extras, from the context kept at login. */
    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (context == null || !"TUIC2CChatActivity".equals(activityName)) {
            TUIChatLog.e("TUICore", "cannot start " + activityName + (context == null ? ": not logged in" : ""));
            return;
        }
        Intent intent = new Intent(context, TUIC2CChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }
}
