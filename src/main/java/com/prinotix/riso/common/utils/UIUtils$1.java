package com.prinotix.riso.common.utils;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.bl.riso.log.Logger;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 加载网络图片并自适应大小
 */

final class UIUtils$1 extends BaseControllerListener<ImageInfo> {
    /**
     * layoutParams, width and draweeView must be assigned before the image loads, because
     * onFinalImageSet uses them directly.
     */
    ViewGroup.LayoutParams layoutParams;
    int width;

    // 设置背景更改大小
    SimpleDraweeView draweeView;
    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        Logger.debug("TAGIntermediate image received");
    }
    @Override
    public void onFinalImageSet(
            String id,
            ImageInfo imageInfo,
            Animatable animatable) {
        // Without image info there is no size to apply, so the view keeps its current layout.
        if (imageInfo == null) {
            return;
        }

        int iw = imageInfo.getWidth();
        int ih = imageInfo.getHeight();

        // The view width is fixed to the given width, and the height follows from the image's own
        // dimensions.
        layoutParams.width = width;
        layoutParams.height = (int)((float) (layoutParams.width * ih) / iw);
        draweeView.setLayoutParams(layoutParams);

    }
    @Override
    public void onFailure(
            String id,
            Throwable throwable) {
        throwable.printStackTrace();
    }
}
