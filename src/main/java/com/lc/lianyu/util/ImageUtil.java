/*
 * Writes a bitmap into the shared gallery through MediaStore. It inserts an image record with the
 * name, the JPEG type and the Pictures folder, then streams the compressed bytes into the returned
 * Uri.
 */
package com.lc.lianyu.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the phone's gallery.
 */
public class ImageUtil {

    /** Writes the bitmap as a JPEG named fileName into the gallery's Pictures folder. */
    public static Uri saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH places the file under the Pictures folder in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // JPEG at quality 90; try-with-resources closes the stream even when compress or the
            // write fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Uri is returned even when writing threw, so the caller cannot tell a failed write
        // from a good one by this value.
        return uri;
    }
}
