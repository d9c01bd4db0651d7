/*
 * Builds an off-screen poster for a group-buy item and hands it out as a Bitmap. The constructors
 * run initView, which adds a 1x1 preload image view, inflates the poster layout and moves its
 * container below the screen. bindData sets the name, detail, group price and single-purchase
 * price texts, stores the QR string and starts loading the goods image through the preload view.
 * When Fresco delivers the final image, the visible image gets the URI and imageLoaded turns true.
 * getCropBitmap returns null until both that callback and bindData have happened, then returns the
 * container's drawing cache.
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

public class GroupGoodsLayout extends FrameLayout {
    private SimpleDraweeView goodsImage;
    private SimpleDraweeView preloadView;
    private ImageView qrCodeView;
    private TextView nameText;
    private TextView detailText;
    private TextView groupPriceText;
    private TextView singlePriceText;
    private LinearLayout container;
    /**
     * Turned true only by the image callback in bindData.
     */
    private boolean imageLoaded = false;
    private boolean dataLoaded = false;
    /**
     * Readable by callers after bindData; empty before it, and not drawn by this class.
     */
    public String qrContent = "";

    public GroupGoodsLayout(Context context) {
        this(context, null);
    }

    public GroupGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Enables the container's drawing cache with an opaque white background, so the bitmap has no
     * transparent areas.
     */
    private Bitmap getCrop() {
        container.setDrawingCacheEnabled(true);
        container.setDrawingCacheBackgroundColor(0xffffffff);
        return container.getDrawingCache();
    }

    /**
     * Generic unchecked cast; a mismatched type fails with ClassCastException at the assignment.
     */
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected void initView() {

        // 1x1 的视图，用于预加载商品图片
        preloadView = new SimpleDraweeView(getContext());
        // A 1x1 view lets Fresco load the image without it showing.
        LayoutParams params = new LayoutParams(1, 1);
        preloadView.setLayoutParams(params);
        addView(preloadView);

        // Inflated after the preload view, so the poster is drawn on top of it.
        inflate(getContext(), R.layout.share_group_goods, this);
        container = (LinearLayout) findView(R.id.ll_container);
        LayoutParams lp = new LayoutParams(ShareViewUtils.dp2px(360.0F),
                ShareViewUtils.dp2px(640.0F));
        // 移到屏幕之外，仅用于生成截图
        lp.topMargin = Resources.getSystem().getDisplayMetrics().heightPixels;
        container.setLayoutParams(lp);
        goodsImage = findView(R.id.dv_image);
        qrCodeView = findView(R.id.iv_qrcode);
        nameText = findView(R.id.tv_name);
        detailText = findView(R.id.tv_detail);
        groupPriceText = findView(R.id.tv_group_price);
        singlePriceText = findView(R.id.tv_single_price);
        setId(R.id.share_group_goods_layout);
    }

    /**
     * Texts are bound at once, while the image arrives later through the listener, so the two
     * readiness flags are set at different times.
     */
    public void bindData(final String image, String qrCodeStr, String name, String detail, String groupNum, String groupPrice, String singlePrice) {
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // No image info means imageLoaded stays false and no bitmap is produced.
                if (imageInfo == null) {
                    return;
                }
                goodsImage.setImageURI(image);
                imageLoaded = true;
            }
        };

        // Reuses the preload view's previous controller, so a new bindData call supersedes the
        // earlier request.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setCallerContext(getContext()).setUri(image).setOldController(preloadView.getController()).setControllerListener(listener).build();
        preloadView.setController(controller);
        nameText.setText(name);
        detailText.setText(detail);
        groupPriceText.setText(String.format("%s人团价 ¥%s", groupNum, ShareViewUtils.formatPrice(groupPrice)));
        // With a single price "12", this reads "单独购买 ￥" followed by
        // ShareViewUtils.formatPrice("12").
        singlePriceText.setText(String.format("单独购买 ￥%s", ShareViewUtils.formatPrice(singlePrice)));
        this.qrContent = qrCodeStr;
        dataLoaded = true;
    }

    /**
     * Returns null until bindData ran and the image loaded; callers must retry rather than assume
     * a bitmap.
     */
    public Bitmap getCropBitmap() {
        if (!imageLoaded || !dataLoaded) {
            return null;
        }
        return getCrop();
    }
}
