/*
 * Shows a comment's pictures full screen in a swipeable banner, together with the comment text, a
 * star rating and a position counter. onCreate binds the layout and then runs initView, initData
 * and initListener in that order. initData parses the "jsonBody" intent extra into picsBean, and
 * the page listener and the tap handler later read that bean for the picture count. Each banner
 * page is a LocalImageHolderView whose zoomable image is loaded through loadImage. Tapping a
 * picture switches between the comment panel with its title bar and a bare "n/total" counter.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.ActivityGoodsDetailEvaluteMoreBinding;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailCommentPic;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailPicsBean;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.utils.PhoneUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 评论查看更多
 */
public class GoodsDetailEvaluteMoreActivity extends RisoActivity {

    /**
     * Set in onCreate before any init method runs; every view on this screen is reached through
     * it.
     */
    private ActivityGoodsDetailEvaluteMoreBinding binding;

    /**
     * Parsed from the intent in initData; the size of its picture list is the denominator of both
     * counters.
     */
    private GoodsDetailPicsBean picsBean;

    public void btnCloseClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String jsonBody = intent.getStringExtra("jsonBody");
        picsBean = GsonUtils.gsonToBean(jsonBody, GoodsDetailPicsBean.class);
        // The banner, text and stars are filled only when the bean parsed and holds at least one
        // picture; otherwise the layout keeps its defaults.
        if (picsBean != null && picsBean.getPicList() != null && picsBean.getPicList().size() > 0) {
            binding.banner.setPages(new CBViewHolderCreator<GoodsDetailEvaluteMoreActivity.LocalImageHolderView>() {
                @Override
                public GoodsDetailEvaluteMoreActivity.LocalImageHolderView createHolder() {
                    return new GoodsDetailEvaluteMoreActivity.LocalImageHolderView();
                }
            }, picsBean.getPicList());
            binding.banner.setcurrentitem(picsBean.getPosition());
            // Looping is turned on only for two or more pictures, so a single picture does not
            // wrap around.
            if(picsBean.getPicList().size()>1){
                binding.banner.setCanLoop(true);
            }else{
                binding.banner.setCanLoop(false);
            }
            // The position is zero-based, so position 0 of 3 pictures shows "(1/3)".
            binding.selectIndexText.setText("(" + (picsBean.getPosition() + 1) + "/" + picsBean.getPicList().size() + ")");
            // Formatting through %s turns a null comment into the text "null" instead of passing
            // null to setText.
            binding.contentText.setText(String.format("%s", picsBean.getComment()));
            // This is an exact float comparison, so only a rate of exactly 0.0 hides the stars;
            // INVISIBLE keeps their space in the layout, unlike GONE.
            if(picsBean.getRate() == 0.0f){
                binding.ratingStars.setVisibility(View.INVISIBLE);
            }else {
                binding.ratingStars.setVisibility(View.VISIBLE);
                binding.ratingStars.setRating(picsBean.getRate());
            }
        }
    }

    @Override
    protected void initListener() {
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This runs repeatedly while a page moves, so both counters use getCurrentItem
                // rather than the scroll arguments; for example, item 2 of 5 gives "(3/5)" and
                // "3/5".
                binding.selectIndexText.setText("(" + (binding.banner.getCurrentItem() + 1) + "/" + picsBean.getPicList().size() + ")");
                binding.evaluateNumText.setText((binding.banner.getCurrentItem() + 1) + "/" + picsBean.getPicList().size() );
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Override
    protected void initView() {
        // The three calls short-circuit: each later one runs only when the earlier ones returned
        // false, and the translucent status colour is applied as soon as any of them returns true.
        if (UIUtils.setMeizuDarkStatusIcon(getWindow(), false)
                || UIUtils.setMiuiDarkStatusIcon(getWindow(), false)
                || UIUtils.setLayoutFullscreen(getWindow(), true)) {
            UIUtils.setTranslucentStatusColor(getWindow(), GoodsDetailEvaluteMoreActivity.this, R.color.color_425566);
        }
        ConvenientBanner convenientBanner=binding.banner;
        convenientBanner.setPageTransformer(new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
            }
        });

        //设置banner的滚动时长
        convenientBanner.setScrollDuration(1000);

    }

    /**
     * Holder for each banner page; createView stores the view in imageView, and UpdateUI relies on
     * that field already being set for this holder.
     */
    public class LocalImageHolderView implements Holder<GoodsDetailCommentPic> {
        private PhotoDraweeView imageView;
        @Override
        public View createView(Context context) {
            imageView = new PhotoDraweeView(context);
            // The width is the full screen width and the height fills the parent, so each picture
            // covers one whole page.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PhoneUtils.getScreenWidth(context), RelativeLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GoodsDetailCommentPic goodsDetailCommentPic) {
            // The picture's relative path is passed on unchanged as the image URI.
            loadImage(goodsDetailCommentPic.getCommentPicRelativePath(),imageView);
        }
    }

    /**
     * Builds a Fresco controller for url on draweeView and attaches the tap listener that shows or
     * hides the screen's panels.
     */
    private void loadImage(String url,PhotoDraweeView draweeView){
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(url);
        draweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // The counter is refreshed before it may become visible, so it shows the current
                // page rather than an old one.
                binding.evaluateNumText.setText((binding.banner.getCurrentItem() + 1) + "/" + picsBean.getPicList().size());
                // isShown serves as the toggle state: a visible panel switches to counter-only
                // mode, otherwise the panel and title bar come back.
                if (binding.contentLayout.isShown()) {
                    binding.evaluateNumText.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.titleBarLayout.setVisibility(View.GONE);

                } else {
                    binding.evaluateNumText.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.titleBarLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Passing the old controller lets Fresco reuse it where possible when the holder is
        // rebound.
        builder.setOldController(draweeView.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // Once the final image is decoded, its pixel size is passed to the PhotoDraweeView
                // so its zoom scale matches the picture's aspect ratio.
                if(imageInfo != null){
                    if(draweeView != null){
                        draweeView.update(imageInfo.getWidth(),imageInfo.getHeight() );
                    }
                }
            }
        });
        draweeView.setController(builder.build());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init calls below, because each of them uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail_evalute_more);

        // initView sets up the banner before initData gives it pages, and initListener attaches
        // the page listener last.
        initView();
        initData();
        initListener();

        SensorsUtils.trackPageView("APP_评论详情页","评论详情页");
    }
}
