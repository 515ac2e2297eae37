/*
 * Empties the app's internal and external cache folders, and also each extra folder path given.
 * Deletion is recursive through deleteChildren; the folders themselves are kept.
 */
package com.lc.lianyu.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches (internal and external cache folders) and any extra folders given.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context, String... paths) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        for (String path : paths) {
            deleteChildren(new File(path));
        }
    }

    private static void deleteChildren(File dir) {
        // listFiles returns null for a file or an unreadable path, and a null dir gives null too,
        // so plain files end the recursion here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, because File.delete fails on a directory that is not empty.
            deleteChildren(file);
            file.delete();
        }
    }
}
