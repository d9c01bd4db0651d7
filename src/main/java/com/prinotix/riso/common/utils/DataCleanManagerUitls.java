/*
 * Measures and deletes the app's cache and storage folders and turns byte counts into short size
 * strings. getTotalCacheSize sums folders through getFolderSize and formats the total with
 * formatSize, while clearAppCache and clearApkFiles remove folders through deleteRecursively.
 * External folders are touched only while external storage is mounted, except that the size total
 * always includes /sdcard/RISO/.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 *  应用程序 缓存管理工具类
 *
 */
public class DataCleanManagerUitls {

	/**
	 * Divides by 1024 until the value falls below one unit, then prints two decimals rounded half
	 * up: 1536 bytes gives 1.50K and 5242880 gives 5.00M, and anything under 1024 bytes prints 0K.
	 */
	public static String formatSize(double fileS) {
		String fileSizeString;
		double fileSizeLong = fileS / 1024;
		if (fileSizeLong < 1) {
			fileSizeString = "0K";
		} else {
			fileSizeLong = fileSizeLong / 1024;
			if (fileSizeLong < 1) {
				// Going through Double.toString means the scale is applied to the printed decimal
				// value, not to the binary expansion of the double.
				BigDecimal fileSizeLongBigDecimal = new BigDecimal(Double.toString(fileS / 1024));
				fileSizeLongBigDecimal = fileSizeLongBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
				fileSizeString = fileSizeLongBigDecimal.toPlainString() + "K";
			} else {
				fileSizeLong = fileSizeLong / 1024;
				if (fileSizeLong < 1) {
					BigDecimal fileSizeLongBigDecimal = new BigDecimal(
							Double.toString(fileS / (1024 * 1024)));
					fileSizeLongBigDecimal = fileSizeLongBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
					fileSizeString = fileSizeLongBigDecimal.toPlainString() + "M";
				} else {
					fileSizeLong = fileSizeLong / 1024;
					if(fileSizeLong<1){
						BigDecimal fileSizeLongBigDecimal = new BigDecimal(
								Double.toString(fileS / (1024 * 1024 * 1024)));
						fileSizeLongBigDecimal = fileSizeLongBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
						fileSizeString = fileSizeLongBigDecimal.toPlainString() + "GB";
					}else {
						BigDecimal fileSizeLongBigDecimal = new BigDecimal(fileS / (1024 * 1024 * 1024 * 1024L));
						fileSizeLongBigDecimal = fileSizeLongBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
						fileSizeString = fileSizeLongBigDecimal.toPlainString() + "TB";
					}

				}
			}
		}

		return fileSizeString;
	}

	public static void clearApkFiles(){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursively(new File(Environment.getExternalStorageDirectory()
					+ "/RISO/Apk/"));
		}
	}

	/**
	 * 清除缓存
	 * @param context
	 */
	public static void clearAppCache(Context context) {
		//外部文件
		File externalFiles = new File("/sdcard/RISO/");

		// deleteRecursively removes each folder itself as well as everything in it.
		deleteRecursively(context.getCacheDir());
		deleteRecursively(context.getFilesDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir());
			deleteRecursively(externalFiles);
		}
	}

	// 递归删除目录及其内容
	private static boolean deleteRecursively(File dir) {
		// list() returns null for a plain file or an unreadable folder, so the loop is skipped and
		// the entry is deleted directly.
		String[] children = dir.list();
		if (children != null && children.length > 0) {
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				// Stops at the first child that cannot be deleted, leaving later siblings and this
				// folder in place.
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * 获取文件夹大小
	 * @param file File实例
	 * @return long 单位为字节
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		try {
			// listFiles() returns null for a non-folder or unreadable path; the resulting
			// exception is caught, so such a path, or a failure partway through, yields the total
			// summed so far.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 获取缓存大小
	 * @param context
	 */
	public static String getTotalCacheSize(Context context) {
		long cacheSize = getFolderSize(context.getCacheDir());
		//外部文件
		File externalFiles = new File("/sdcard/RISO/");
			// Counted whether or not external storage is mounted.
			cacheSize += getFolderSize(externalFiles);

		if (Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}

		// The long total is widened to double for formatSize.
		return formatSize(cacheSize);
	}
}
