/*
 * Builds Fresco's image pipeline configuration once and returns that same object on later calls.
 * configureCache caps the bitmap memory cache at a third of the maximum heap. It also places a 300
 * MB disk cache, in a folder named imagepipeline_cache, under the app's external cache directory
 * or its fallback. Downsampling is also enabled.
 */
package com.prinotix.riso.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

public class ImagePipelineConfigFactory {
  private static ImagePipelineConfig pipelineConfig;
  private static final int maxMemory = ((int) Runtime.getRuntime().maxMemory());
  /**
   * With a 256 MB heap limit this is 268435456 / 3 = 89478485 bytes, about 85 MB.
   */
  public static final int memoryCacheSize = maxMemory / 3;

  public static File getDiskCacheDir(Context context) {
    // Uses the external cache directory, or the internal cache directory when that is null.
    if (isExternalCacheSupported())
      return context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();

    String dirPath = "/Android/data/" + context.getPackageName() + "/cache/";
    return getCacheFile(Environment.getExternalStorageDirectory().getPath() + dirPath, "");
  }

  public static File getCacheFile(String filePath, String fileName) {
    File f = new File(filePath);
    if (!f.exists()) {
      // Creates the folder and any missing parents before returning a File inside it.
      f.mkdirs();
    }
    return new File(filePath, fileName);
  }

  private static void configureCache(ImagePipelineConfig.Builder builder, Context context) {
    int m = memoryCacheSize;
    // Limits the cache and its eviction queue to m bytes each, while the entry counts and the size
    // of a single entry are not bounded.
    MemoryCacheParams params = new MemoryCacheParams(
            m, Integer.MAX_VALUE,
            m, Integer.MAX_VALUE,
            Integer.MAX_VALUE);
    final MemoryCacheParams trueParams = params;
    builder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
      @Override
      public MemoryCacheParams get() {
        return trueParams;
      }
    });
    DiskCacheConfig.Builder diskCacheConfigBuilder = DiskCacheConfig.newBuilder(context);
    diskCacheConfigBuilder.setBaseDirectoryPath(getDiskCacheDir(context));
    diskCacheConfigBuilder.setBaseDirectoryName("imagepipeline_cache");
    // 300 MB
    diskCacheConfigBuilder.setMaxCacheSize(314572800L);
    builder.setMainDiskCacheConfig(diskCacheConfigBuilder.build());
  }

  public static boolean isExternalCacheSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
  }

  public static ImagePipelineConfig getPipelineConfig(Context context) {
    // The first Context passed decides the cache locations; later calls ignore their Context.
    if (pipelineConfig == null) {
      ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);

      configureCache(builder, context);
      builder.setDownsampleEnabled(true);
      pipelineConfig = builder.build();
      return pipelineConfig;
    }
    return pipelineConfig;
  }

}
