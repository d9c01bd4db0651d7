/*
 * Plays a frame animation on an ImageView by loading the bitmap at pathPrefix plus the current
 * index. It then reposts itself on the handler every intervalMillis, cycling from firstIndex to
 * lastIndex; for example, 1 to 3 shows 1, 2, 3, 1. It ends when stopped is set or when the
 * context, view or handler has been collected, since only weak references are held.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.prinotix.riso.common.utils.ImageUtils;

import java.lang.ref.WeakReference;

public class RefreshGifImageViewTask implements Runnable {

    /**
     * 所有的图片的前缀 如：xx.png
     * pathPrefix 为：xx，其中xx为图片所在资源文件路径
     */
    public String pathPrefix;

    /**
     * 最后一张图片的下标
     */
    public int lastIndex;

    /**
     * 第一张图片的下标
     */
    public int firstIndex;

    /**
     * 动画播放的时间间隔，毫秒
     */
    public int intervalMillis;

    protected int frameIndex;
    public WeakReference<Handler> handlerRef;
    public WeakReference<ImageView> imageViewRef;
    public WeakReference<Context> contextRef;
    public boolean stopped;

    @Override
    public void run() {
        if (frameIndex < firstIndex) {
            frameIndex = firstIndex;
        }
        Context context = contextRef.get();
        ImageView imageView = imageViewRef.get();
        Handler handler = handlerRef.get();
        if (context == null || imageView == null || handler == null) {
            return;
        }

        if (stopped) {
            return;
        }

        String path = pathPrefix + frameIndex;
        Bitmap bitmap = ImageUtils.getBitmap(path, context);
        // A frame that fails to load leaves the previous image shown, but the index still
        // advances.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        if (frameIndex == lastIndex) {
            frameIndex = firstIndex;
        } else {
            frameIndex += 1;
        }

        if (!stopped) {
            handler.postDelayed(this, intervalMillis);
        }

    }


}
