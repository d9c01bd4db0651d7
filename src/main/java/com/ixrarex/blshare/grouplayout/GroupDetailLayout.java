/*
 * Builds an off-screen poster for a group-buy item and hands it out as a Bitmap. The constructors
 * run initView, which adds a 1x1 preload image view, inflates the poster layout and pushes its
 * container below the screen. bindData fills the texts at once and starts loading the goods image
 * through the preload view; only when Fresco reports the final image does the visible image get
 * its URI and imageLoaded turn true. getCropBitmap returns null until both bindData and that image
 * callback have happened, then returns the container's drawing cache.
 */
package com.ixrarex.blshare.grouplayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.blshare.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class GroupDetailLayout  extends FrameLayout {
    private SimpleDraweeView goodsImage;
    private SimpleDraweeView preloadView;
    private ImageView qrCodeView;
    private TextView nameText;
    private TextView detailText;
    private TextView groupPriceText;
    private TextView singlePriceText;
    private TextView groupNumText;
    private LinearLayout container;
    /**
     * Set only by the image callback in bindData; stays false if the load returns no image info.
     */
    private boolean imageLoaded = false;
    /**
     * Set synchronously at the end of bindData's text binding.
     */
    private boolean dataLoaded = false;
    /**
     * Holds the QR string passed to bindData so callers can read it; empty until then, and this
     * class does not draw it.
     */
    public String qrContent = "";

    public GroupDetailLayout(Context context) {
        this(context, null);
    }

    public GroupDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Turns on the container's drawing cache with an opaque white background, so transparent areas
     * come out white instead of clear in the bitmap.
     */
    private Bitmap getCrop() {
        container.setDrawingCacheEnabled(true);
        container.setDrawingCacheBackgroundColor(0XFFFFFFFF);
        return container.getDrawingCache();
    }

    /**
     * Unchecked cast: a wrong type T surfaces as a ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void initView() {


        // 1x1 的视图，用于预加载商品图片
        preloadView = new SimpleDraweeView(getContext());
        // A 1x1 size makes Fresco fetch and decode the image while it stays practically invisible.
        LayoutParams params = new LayoutParams(1, 1);
        preloadView.setLayoutParams(params);
        addView(preloadView);


        // The layout is inflated after the preload view is added, so the preload view is the first
        // child and the poster draws over it.
        inflate(getContext(), R.layout.share_group_detail, this);
        container = (LinearLayout) findView(R.id.ll_container);
        // The poster has a fixed size of dp2px(360) by dp2px(640), independent of this view's own
        // measured size.
        LayoutParams lp = new LayoutParams(ShareViewUtils.dp2px(360.0F),
                ShareViewUtils.dp2px(640.0F));
        // 移到屏幕之外，仅用于生成截图
        lp.topMargin = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The system display height is the full screen, so the container's top edge starts at or
        // below the screen bottom while it is still laid out and drawable.
        container.setLayoutParams(lp);
        goodsImage = findView(R.id.dv_image);
        qrCodeView = findView(R.id.iv_qrcode);
        nameText = findView(R.id.tv_name);
        detailText = findView(R.id.tv_detail);
        groupPriceText = findView(R.id.tv_group_price);
        singlePriceText = findView(R.id.tv_single_price);
        groupNumText = findView(R.id.tv_group_num);
        setId(R.id.share_group_detail_layout);
    }

    /**
     * Calling bindData again replaces the pending image request, but dataLoaded is already true
     * and imageLoaded may still be true from the previous image.
     */
    public void bindData(final String image, String qrCodeStr, String name, String detail, String groupNum, String groupPrice, String singlePrice) {
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // With no image info, imageLoaded stays false, so getCropBitmap keeps returning
                // null.
                if (imageInfo == null) {
                    return;
                }
                // The visible image gets its URI only after the preload has produced a final
                // image.
                goodsImage.setImageURI(image);
                imageLoaded = true;
            }
        };

        // setOldController lets Fresco reuse the preload view's existing controller instead of
        // building state from scratch on each bindData call.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setCallerContext(getContext()).setUri(image).setOldController(preloadView.getController()).setControllerListener(listener).build();
        preloadView.setController(controller);
        nameText.setText(name);
        detailText.setText(detail);
        // With groupNum "3" this reads "3人团价 ¥" followed by
        // ShareViewUtils.formatPrice(groupPrice).
        groupPriceText.setText(String.format("%s人团价 ¥%s", groupNum, ShareViewUtils.formatPrice(groupPrice)));
        groupNumText.setText(String.format("只差%s人，赶紧来拼！", ShareViewUtils.getRemainNum(groupNum, singlePrice)));
        dataLoaded = true;
        this.qrContent = qrCodeStr;
    }

    /**
     * Callers must handle null here and ask again after the image has loaded.
     */
    public Bitmap getCropBitmap() {
        if (!imageLoaded || !dataLoaded) {
            return null;
        }
        return getCrop();
    }

}
