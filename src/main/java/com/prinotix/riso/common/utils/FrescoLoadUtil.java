/*
 * Loads an image through Fresco's pipeline and delivers a private copy of the decoded bitmap to a
 * callback. loadImage parses the path into a Uri, and loadBitmap fetches the image and subscribes
 * on the UI-thread executor. The copy goes to a single worker thread, and postResult posts
 * onSuccess onto the main looper. Failure and cancellation reach the callback directly from the
 * subscriber, and all callers share one lazily created instance and its worker.
 */
package com.prinotix.riso.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.bl.riso.utils.StringUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FrescoLoadUtil {

    /**
     * A single worker thread, so bitmap copies are handed on one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private static FrescoLoadUtil instance;

    public static FrescoLoadUtil getInstance() {
        if (instance == null) {
            instance = new FrescoLoadUtil();
        }
        return instance;
    }

    final <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    private void loadBitmap(final Uri uri,
                            final FrescoBitmapCallback<Bitmap> callback) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, (Object) null);
        // The subscriber runs on UiThreadImmediateExecutorService, so these methods are called on
        // the UI thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                if (callback == null) {
                    return;
                }
                // A null or recycled result ends the load with no callback at all.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // copy the bitmap before this returns: Fresco may recycle the original after that
                final Bitmap bmp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                submit(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        // copy() can return null; in that case, or if the copy has been recycled
                        // since, nothing is posted.
                        if (bmp != null && !bmp.isRecycled()) {
                            postResult(bmp, uri, callback);
                        }
                        return bmp;
                    }
                });
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onCancellation(dataSource);
                if (callback == null) {
                    return;
                }
                callback.onCancel(uri);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (callback == null) {
                    return;
                }
                // The cause is null when no data source is passed in.
                Throwable throwable = dataSource != null ? dataSource.getFailureCause() : null;
                callback.onFailure(uri, throwable);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    final <T> void postResult(final T bmp, final Uri uri, final FrescoBitmapCallback<T> callback) {
        // A main-looper Handler makes onSuccess run on the main thread, whichever thread calls
        // this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(uri, bmp);
            }
        });
    }

    /**
     * 图片加载
     */
    public final void loadImage(String imgPath, FrescoBitmapCallback<Bitmap> callback) {
        // An empty path returns without calling the callback.
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        try {
            loadBitmap(Uri.parse(imgPath), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while building or starting the request are reported as a failure for the same
            // URI.
            callback.onFailure(Uri.parse(imgPath), e);
        }
    }

}
