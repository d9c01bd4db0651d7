/*
 * Full-screen pager that previews the photos of one album, which arrives as JSON under the
 * "jsonBody" extra and opens on the album's stored position. onCreate parses the Album before
 * binding the layout. initView then fills a ConvenientBanner with LocalImageHolderView pages, and
 * each page loads its PhotoItem's local path through Fresco into a zoomable PhotoDraweeView.
 * Pressing the positive button returns the current page index as the string extra "position" with
 * RESULT_OK, the same key PhotosActivity.onActivityResult parses.
 */
package com.prinotix.riso.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.Album;
import com.prinotix.riso.common.bean.PhotoItem;
import com.prinotix.riso.common.databinding.ActivityPhotoPreviewBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.base.BaseEvent;
import com.bl.riso.utils.ConvertUtils;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.UnitUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;

public class PhotoPreviewActivity extends RisoActivity implements View.OnClickListener {

    private ActivityPhotoPreviewBinding binding;
    private Album album;


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        binding.btnPositive.setOnClickListener(this);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        // When album is null the banner gets no pages and stays empty.
        if (album != null) {
            ArrayList<PhotoItem> photos = album.getPhotos();
            ConvenientBanner convenientBanner = binding.cbPreview;
            // A no-op transformer: pages change without any added scaling, fading or rotation.
            convenientBanner.setPageTransformer(new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {

                }
            });
            convenientBanner.setScrollDuration(1000);
            binding.cbPreview.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, photos
            );
            // Opens on the index that PhotosActivity.onComment stores in the album before routing
            // here.
            binding.cbPreview.setcurrentitem(album.getPosition());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == binding.btnPositive) {
            Intent intent = new Intent();
            // The index is sent as text, e.g. page 3 becomes "3", and the receiver parses it back
            // with Integer.parseInt.
            intent.putExtra("position", "" + binding.cbPreview.getCurrentItem());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void baseSubscribe(BaseEvent rowEvent) {
        super.baseSubscribe(rowEvent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Parsed before setContentView because initView, called right after, reads album.
        album = ConvertUtils.fromJson(intent.getStringExtra("jsonBody"), Album.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        initView();
        initListener();
    }

    public void btnBackClick(View v) {
        finish();
    }

    /**
     * The banner creates the page view through createView and then binds data through UpdateUI.
     * UpdateUI writes into the photoView field that createView set, so createView must run first
     * on the same holder.
     */
    public class LocalImageHolderView implements Holder<PhotoItem> {
        private PhotoDraweeView photoView;

        @Override
        public View createView(Context context) {
            photoView = new PhotoDraweeView(context);
            // Each page is full screen width by screen height minus 104dp. For example, a
            // 1080×2340 screen at density 3 loses 312px, giving 1080×2028.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(PhoneUtils.getScreenWidth(context), PhoneUtils.getScreenHeight(context) - UnitUtils.dpToPx(104.0F));
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            photoView.setLayoutParams(layoutParams);
            return photoView;
        }

        @Override
        public void UpdateUI(Context context, int position, PhotoItem imageItem) {
            loadImage(imageItem.getPath(), photoView);
            // The per-photo click listener only records the tap for analytics.
            photoView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

//加载图片
private void loadImage(String path, final PhotoDraweeView photoView){
    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
    controller.setUri("file://"+ Uri.parse(path));
    // Passing the view's current controller lets Fresco reuse it when a page is rebound to another
    // photo.
    controller.setOldController(photoView.getController());
    controller.setControllerListener(new BaseControllerListener<ImageInfo>(){
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            if (imageInfo == null || photoView == null) {
                return;
            }
            // Hands the decoded width and height to PhotoDraweeView so its zoom and fit
            // calculations match the actual image.
            photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    });
    photoView.setController(controller.build());
}
}
