package com.meihu.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the beauty SDK's settings store: strings in the SharedPreferences file "meiyan".
 */
public class SPUtil {
    private final SharedPreferences preferences;

    public SPUtil(Context context) {
        preferences = context.getSharedPreferences("meiyan", Context.MODE_PRIVATE);
    }

    /** Writes the value at once. */
    public void commitString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
