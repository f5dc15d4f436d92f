package com.dq.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * Saves the bitmap as PNG into the pictures album, in folder dirName.
     *
     * @return the saved image's uri, or null when it could not be saved
     */
    public static Uri saveToAlbum(Bitmap bitmap, Context context, String fileName, String dirName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + dirName);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            values.put(MediaStore.Images.Media.DATA, new File(dir, fileName).getAbsolutePath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            if (os == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
        } catch (Exception e) {
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }
}
