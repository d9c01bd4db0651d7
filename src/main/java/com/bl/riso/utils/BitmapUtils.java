package com.bl.riso.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bl.riso.base.AppApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Saves the bitmap as a PNG of that name in the public Pictures folder and tells the media
     * scanner; returns the file, or null when it could not be written.
     */
    public static File saveBitmap(String fileName, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        if (!dir.exists() && !dir.mkdirs()) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (AppApplicationContext.context != null) {
            AppApplicationContext.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit maxBytes (or the
     * lowest quality is reached). Recycles the bitmap when asked.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (needRecycle) bitmap.recycle();
        return out.toByteArray();
    }
}
