/*
 * Shows a swipeable gallery of images whose URLs and start index come from the jsonBody extra,
 * parsed into an ImageBean. A one-based "n/total" counter is kept in step with the selected page.
 * Each page is a SimpleDraweeView filled through GifUtils, and tapping any image finishes the
 * activity with its transition.
 */
package com.prinotix.riso.common.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.ImageBean;
import com.prinotix.riso.common.databinding.ActivityImagePreviewBinding;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片预览
 */

public class ImagePreviewActivity extends RisoActivity implements ViewPager.OnPageChangeListener {
    private ActivityImagePreviewBinding binding;
    private ImageBean imageBean;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.bannerView.setOnPageChangeListener(this);
    }

    @Override
    protected void initView() {

        // Short-circuit order: a later setter is tried only if the earlier ones return false, and
        // the white status bar color is applied only if one of them reports success.
        if (UIUtils.setMeizuDarkStatusIcon(getWindow(), true) || UIUtils.setMiuiDarkStatusIcon(getWindow(), true) || UIUtils.setDarkStatusBarIcon(getWindow(), true)) {
            UIUtils.setStatusBarColorCompat(getWindow(), this, R.color.white);
        }
        String jsonBody = getIntent().getStringExtra("jsonBody");
        ConvenientBanner bannerView = binding.bannerView;
        bannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        bannerView.setScrollDuration(2000);
        // With an empty jsonBody no pages are set and imageBean stays null, which is why
        // onPageSelected checks it.
        if (!StringUtils.isEmpty((Object) jsonBody)) {
            imageBean = GsonUtils.gsonToBean(jsonBody, ImageBean.class);
            binding.bannerView.setPages(new CBViewHolderCreator<ImagePreviewActivity.LocalImageHolderView>() {
                @Override
                public ImagePreviewActivity.LocalImageHolderView createHolder() {
                    return new ImagePreviewActivity.LocalImageHolderView();
                }
            }, imageBean.getImageList());
            // Opens at the bean's position.
            binding.bannerView.setcurrentitem(imageBean.getPosition());
            // The counter is one-based: position 0 of 5 images shows "1/5".
            binding.positionText.setText(String.format("%d/%d", (imageBean.getPosition() + 1), imageBean.getImageList().size()));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        initView();
        initListener();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Both null checks keep a page change from failing when no bean or list was parsed.
        if (imageBean != null)
        if (imageBean.getImageList()!= null)
        binding.positionText.setText(String.format("%d/%d", (i+1), imageBean.getImageList().size()));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Created for each page by the holder creator; createView runs before UpdateUI and stores the
     * view that UpdateUI later fills.
     */
    public class LocalImageHolderView implements Holder<String> {
        private SimpleDraweeView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SimpleDraweeView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GifUtils.loadGif(imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View v) {
                    // finishAfterTransition needs API 21, hence the TargetApi annotation.
                    finishAfterTransition();
                }
            });
        }
    }
}
