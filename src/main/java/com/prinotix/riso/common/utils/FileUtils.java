/*
 * Lists the image files in a folder, such as the camera folder under external storage, as
 * PhotoItem entries of path and last-modified time, through one lazily created shared instance.
 */
package com.prinotix.riso.common.utils;

import android.os.Environment;

import com.prinotix.riso.common.bean.PhotoItem;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

public class FileUtils {

    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 获取相机目录路径
     */
    public String getCameraPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
    }

    /**
     * 获取指定目录的图片
     */
    public ArrayList<PhotoItem> getPhotoList(String path) {
        ArrayList<PhotoItem> list = new ArrayList<>();
        File imagePath = new File(path);
        // A missing path or a plain file gives an empty list, and a null listing below is treated
        // as no files.
        if (imagePath.exists() && imagePath.isDirectory()) {
            FileFilter filter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    String path = file.getAbsolutePath();
                    // The suffix match is case-sensitive, so names ending in .JPG or .PNG are left
                    // out.
                    return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg");
                }

            };
            File[] files = imagePath.listFiles(filter);

            for (File file : files != null ? files : new File[0]) {
                PhotoItem photoItem = new PhotoItem(file.getAbsolutePath(), file.lastModified());
                list.add(photoItem);
            }
        }
        // The order comes from PhotoItem's own comparison.
        Collections.sort(list);
        return list;
    }

}
