package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback, called on the main thread.
 */
public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the denied permissions; never is true when some of them are denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
