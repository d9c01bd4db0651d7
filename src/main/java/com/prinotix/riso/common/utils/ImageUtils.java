/*
 * Collects local photos into albums. It first reads the MediaStore images table and, when that
 * query yields no cursor, walks the DCIM and Pictures folders instead. Both paths feed add, which
 * groups photos by album key in an insertion-ordered map and marks the photos whose path is in
 * selectedPaths. Each album's photos are then sorted by PhotoItem's own ordering. getBitmap and
 * createQrCodeBitmap are separate image helpers.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.prinotix.riso.common.bean.Album;
import com.prinotix.riso.common.bean.PhotoItem;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地相册读取与图片工具
 */
public class ImageUtils {

    /**
     * 读出手机上的相册，每个目录一个相册，照片按时间倒序；只取 minTime（秒）之后的照片。
     * 媒体库不可用时扫描 DCIM 与 Pictures 目录。
     */
    public static List<Album> getAlbums(Context context, List<String> selectedPaths, long minTime) {
        // LinkedHashMap keeps albums in the order in which their first photo was met. With the
        // DESC query, this means the album holding the newest photo comes first.
        Map<String, Album> albums = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            // A RuntimeException from the query is swallowed and leaves cursor null, which sends
            // the code to the file-system scan below.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    MediaStore.Images.Media.DATE_ADDED + ">?", new String[]{String.valueOf(minTime)},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        } catch (RuntimeException ignored) {
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The column indexes follow the columns array: 2 is the bucket id used as the key,
                // 1 is the bucket name used as the title, 0 is the file path and 3 is the time
                // added in seconds.
                add(albums, cursor.getString(2), cursor.getString(1), cursor.getString(0), cursor.getLong(3), selectedPaths);
            }
            cursor.close();
        } else {
            for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
                scan(albums, Environment.getExternalStoragePublicDirectory(dir), selectedPaths, minTime);
            }
        }
        for (Album album : albums.values()) {
            Collections.sort(album.getPhotos());
        }
        // Returns a new list. An empty map, for example when no photo is newer than minTime, gives
        // an empty list.
        return new ArrayList<>(albums.values());
    }

    private static void scan(Map<String, Album> albums, File dir, List<String> selectedPaths, long minTime) {
        // A null directory, or one that cannot be listed, ends this branch without adding
        // anything.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                // Each subfolder is walked recursively and becomes its own album, keyed by its
                // path.
                scan(albums, file, selectedPaths, minTime);
            } else if ((name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) && file.lastModified() / 1000 > minTime) {
                // Only .jpg, .jpeg and .png names, in any case, that are newer than minTime are
                // added. lastModified is in milliseconds, so dividing by 1000 compares in seconds;
                // for example, 1500 ms becomes 1 s. The album key is the folder's absolute path
                // and the title is the folder name.
                add(albums, dir.getAbsolutePath(), dir.getName(), file.getAbsolutePath(), file.lastModified() / 1000, selectedPaths);
            }
        }
    }

    private static void add(Map<String, Album> albums, String albumUri, String title, String path, long time, List<String> selectedPaths) {
        Album album = albums.get(albumUri);
        if (album == null) {
            // An album is created the first time its key appears and takes its title from that
            // first photo.
            album = new Album(title, albumUri, new ArrayList<PhotoItem>());
            albums.put(albumUri, album);
        }
        // Times arrive in seconds from both sources and are stored in milliseconds; for example,
        // 12 s becomes 12000.
        PhotoItem item = new PhotoItem(path, time * 1000);
        // A null selectedPaths leaves every photo unselected.
        item.setSelected(selectedPaths != null && selectedPaths.contains(path));
        album.getPhotos().add(item);
    }

    /**
     * 读 assets 下的图片，path 不带扩展名时按 png 读；读不到返回 null
     */
    public static Bitmap getBitmap(String path, Context context) {
        // A path with no dot gets .png appended, so "banner" opens "banner.png" while "banner.jpg"
        // is used as it is.
        String file = path.contains(".") ? path : path + ".png";
        try (InputStream in = context.getAssets().open(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // A missing asset or any read failure gives null. try-with-resources closes the stream
            // on both paths.
            return null;
        }
    }

    public static Bitmap createQrCodeBitmap(String content) {
        // Asks QrCodeUtils.createQrCode for a fixed 400 by 400 bitmap.
        return QrCodeUtils.createQrCode(content, 400, 400, false);
    }
}
