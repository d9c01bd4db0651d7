/*
 * Shows an image, animated ones included, in a SimpleDraweeView by giving the view a new Fresco
 * controller that plays animations as soon as they load.
 */
package com.prinotix.riso.common.utils;

import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class GifUtils {

    public static void loadGif(SimpleDraweeView mainPageBanner, String uri) {

        // When isNullOrEmpty holds for the uri, the view keeps its current controller.
        if (!StringUtils.isNullOrEmpty(uri)) {
            AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
            builder.setAutoPlayAnimations(true);
            mainPageBanner.setController(
                    (PipelineDraweeController) ((PipelineDraweeControllerBuilder) builder).build());
        }


    }

}
