package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XXPermissions: collects permission names and asks Android for the missing ones
 * through a headless fragment, then reports the granted and the denied ones to the callback. A
 * permission denied with no rationale left is remembered, so that it counts as denied for good.
 */
public final class XXPermissions {

    private static final String NAME = "xxpermissions";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    /** Adds permissions to ask for; may be called more than once. */
    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /** Reports at once when all are granted, otherwise asks Android for the missing ones. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!isGranted(context, name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.all = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, NAME).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the permissions was denied earlier and Android will not ask again. */
    public static boolean isPermanentDenied(Activity activity, String... names) {
        SharedPreferences prefs = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        for (String name : names) {
            if (!isGranted(activity, name) && prefs.getBoolean(name, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    /** Headless fragment that runs one system permission request and removes itself. */
    public static final class RequestFragment extends Fragment {

        List<String> all;
        List<String> missing;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request was lost: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(missing.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            if (callback == null) {
                return;
            }
            Activity activity = requireActivity();
            SharedPreferences.Editor editor = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String name : all) {
                if (!missing.contains(name) || Boolean.TRUE.equals(result.get(name))) {
                    granted.add(name);
                    editor.remove(name);
                } else {
                    denied.add(name);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                        never = true;
                        editor.putBoolean(name, true);
                    }
                }
            }
            editor.apply();
            OnPermissionCallback callback = this.callback;
            this.callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
