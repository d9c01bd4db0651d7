package com.prinotix.riso.goodsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailFootBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailHeadBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailMaterialBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemDetailStepBinding;
import com.prinotix.riso.goodsdetail.activity.GoodsDetailWebActivity;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailComment;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailEvaluateBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailMaterialBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailQualificationsBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailStepListBean;
import com.prinotix.riso.goodsdetail.utils.GoodsDetailUtils;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.PhoneUtils;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 详情列表适配器 </p>
 */
public class GoodsDetailAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsDetailComment> commentList;
    /**
     * Null until the header row is bound; the banner page click handler reads it to open the
     * picture viewer.
     */
    private List<String> productPictures;
    private GoodsDetailBean detailBean;
    /**
     * One share view per adapter, created up front and reused by every tap on the share button.
     */
    private ShareView shareView;

    public GoodsDetailAdapter(Context context, GoodsDetailBean goodsDetailBean) {
        this.context = context;
        this.detailBean = goodsDetailBean;
        shareView = new ShareView(context);
    }

    /**
     * Page holder for the header banner: createView makes a full-stretch image view, and UpdateUI
     * loads the URL through GifUtils and attaches the click that opens the picture viewer at this
     * page.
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
        public void UpdateUI(final Context context, final int position, String data) {
            GifUtils.loadGif(imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A click that comes before the header has set productPictures is only
                    // tracked.
                    if (productPictures == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The context must be an Activity for the shared-element transition; the
                    // moving view is tagged "image".
                    Bundle optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, v, "image").toBundle();
                    JsonObject object = new JsonObject();
                    // The route payload is JSON such as {"imageList":["a","b"],"position":1}, so
                    // the viewer opens at the tapped page.
                    object.add("imageList", new Gson().toJsonTree(productPictures));
                    object.addProperty("position", position);

                    // The first two entries of the string array are passed as the route's target
                    // parameters.
                    String[] targetParams = context.getResources().getStringArray(R.array.goods_standr_product_detall2goods_standr_product_detall);
                    ProtocolManager.openRouteWithBundle(context, targetParams[0], targetParams[1], object.toString(), -1, optionsCompat);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getCount() {
        // The row count is fixed at four, whatever the bean holds; rows with no data hide their
        // own layouts instead.
        return 4;
    }

    @Override
    public Object getItem(int position) {
        // Rows are drawn from detailBean, not from items, so there is nothing to return.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so ListView only hands back a recycled view built
        // for the same position. That is what lets the tag below be cast to that position's
        // holder.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        HeadViewHolder headViewHolder = null;
        StepViewHolder stepViewHolder = null;
        MaterialViewHolder materialViewHolder = null;
        FootViewHolder footViewHolder = null;
        // First use of a row: inflate its layout, build its holder and store the holder in the tag
        // for later reuse.
        if (convertView == null) {
            if (position == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gd_item_detail_head, parent, false);
                headViewHolder = new HeadViewHolder(convertView);
                convertView.setTag(headViewHolder);
            } else if (position == 1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gd_item_detail_step, parent, false);
                stepViewHolder = new StepViewHolder(convertView);
                convertView.setTag(stepViewHolder);
            } else if (position == 2) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gd_item_detail_material, parent, false);
                materialViewHolder = new MaterialViewHolder(convertView);
                convertView.setTag(materialViewHolder);
            } else if (position == 3) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gd_item_detail_foot, parent, false);
                footViewHolder = new FootViewHolder(convertView);
                convertView.setTag(footViewHolder);
            }
        } else {
            if (position == 0) {
                headViewHolder = (HeadViewHolder) convertView.getTag();
            } else if (position == 1) {
                stepViewHolder = (StepViewHolder) convertView.getTag();
            } else if (position == 2) {
                materialViewHolder = (MaterialViewHolder) convertView.getTag();
            } else if (position == 3) {
                footViewHolder = (FootViewHolder) convertView.getTag();
            }
        }

        viewType = getItemViewType(position);
        // Since the view type equals the position, exactly one holder was set above, and it is the
        // one bound here.
        switch (viewType) {
            case 0:
                headViewHolder.bind(detailBean);
                break;
            case 1:
                stepViewHolder.bind(detailBean);
                break;
            case 2:
                materialViewHolder.bind(detailBean);
                break;
            case 3:
                footViewHolder.bind(detailBean);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Clears the container first so that rebinding does not stack duplicates, then inflates one
     * child per qualification showing its picture and name.
     */
    private void bindQualifications(ArrayList<GoodsDetailQualificationsBean> zhihuGrallery, GdItemDetailHeadBinding binding) {
        binding.qualificationLayout.removeAllViews();
        LinearLayout.LayoutParams parama = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every child gets weight 1, so the children share the layout's space evenly along its
        // orientation.
        parama.weight = 1;
        //动态添加控件
        if (zhihuGrallery != null && zhihuGrallery.size() > 0) {
            for (int i = 0; i < zhihuGrallery.size(); i++) {
                View convertView = View.inflate(context, R.layout.item_qualification_list, null);
                SimpleDraweeView imgQualification = (SimpleDraweeView) convertView.findViewById(R.id.img_qualification);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_qualification);
                imgQualification.setImageURI(zhihuGrallery.get(i).getPicUrl());
                textView.setText(zhihuGrallery.get(i).getName());
                binding.qualificationLayout.addView(convertView, parama);
            }
        } else {
            // With a null or empty list no children are added, and qualificationEmpty is hidden.
            binding.qualificationEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Does no null check of its own; the material holder calls it only with a non-empty list. Each
     * row shows the name and the number joined to its unit, e.g. "200" and "g" give "200g".
     */
    private void bindMaterials(ArrayList<GoodsDetailMaterialBean> materialList, GdItemDetailMaterialBinding binding) {
        binding.materialContainer.removeAllViews();
        for (int i = 0; i < materialList.size(); i++) {
            View convertView = View.inflate(context, R.layout.gd_item_material_list, null);
            TextView tvMaterialName = (TextView) convertView.findViewById(R.id.tv_material_name);
            TextView tvMaterialDetail = (TextView) convertView.findViewById(R.id.tv_material_detail);
            tvMaterialName.setText(materialList.get(i).getMaterialName());
            tvMaterialDetail.setText(materialList.get(i).getMaterialNum() + materialList.get(i).getMaterialUnit());
            binding.materialContainer.addView(convertView);
        }
    }

    /**
     * Sets up the banner once per inflated header: a square as wide as the screen, two-image page
     * dots aligned right, a transformer that leaves pages untouched, and auto-turning every 2000
     * ms with a 2000 ms scroll.
     */
    private class HeadViewHolder {
        private GdItemDetailHeadBinding binding;

        public HeadViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setViewModel(GoodsDetailVM.getInstance());

            //设置广告区域大小
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(PhoneUtils.getScreenWidth(context), PhoneUtils.getScreenWidth(context));
            binding.banner.setLayoutParams(layoutParams);
            //设置两个点图片作为翻页指示器
            binding.banner.setPageIndicator(new int[]{R.drawable.icon_indicator_normal, R.drawable.icon_indicator_press});

            //设置指示器的方向
            binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            //设置翻页的效果
            binding.banner.setPageTransformer(new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {

                }
            });
            binding.banner.startTurning(2000L); //设置2S自动切换
            binding.banner.setScrollDuration(2000);
        }

        public void bind(@NonNull final GoodsDetailBean goodsDetailBean) {
            // The GoodsDetailVM fields are filled as they stand: stockText gets the full name,
            // brandName the brief, and titleText the intro brief.
            GoodsDetailVM.getInstance().stockText.set(goodsDetailBean.getProductFullName());
            GoodsDetailVM.getInstance().price.set(goodsDetailBean.getProductSalePrice());
            // The original price is prefixed with the currency symbol string resource.
            GoodsDetailVM.getInstance().originalPrice.set(context.getResources().getString(R.string.common_rmb_symbol) + goodsDetailBean.getProductOriginalPrice());
            GoodsDetailVM.getInstance().brandName.set(goodsDetailBean.getProductBrief());
            GoodsDetailVM.getInstance().titleText.set(goodsDetailBean.getProductIntroBrief());
            //加删除线（中划线）
            binding.strikePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //规格图片滚动
            productPictures = goodsDetailBean.getProductPictrues();
            // Looping is turned on only with two or more pictures, so a single picture cannot be
            // swiped around to itself.
            if (productPictures.size() > 1) {
                binding.banner.setCanLoop(true);
            } else {
                binding.banner.setCanLoop(false);
            }
            binding.banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, productPictures);
            //资质相关
            bindQualifications(goodsDetailBean.getQualificationList(), binding);
            //BL0302 类型商品特殊处理
            if ("BL0302".equals(goodsDetailBean.getProductType())) {
                binding.introLayout.setVisibility(View.GONE);
                binding.returnLabel.setVisibility(View.GONE);
                binding.noReturnLabel.setVisibility(View.GONE);
                binding.specialLayout.setVisibility(View.VISIBLE);
            } else {
                if ("true".equals(goodsDetailBean.getIsReturnable())) {
                    binding.returnLabel.setVisibility(View.VISIBLE);
                    binding.noReturnLabel.setVisibility(View.GONE);
                } else {
                    binding.returnLabel.setVisibility(View.GONE);
                    binding.noReturnLabel.setVisibility(View.VISIBLE);
                }
                binding.specialLayout.setVisibility(View.GONE);
            }
            //商品详情页查看跳转
            if (!StringUtils.isEmpty((Object) goodsDetailBean.getProductIntroBrief())) {
                binding.introLayout.setVisibility(View.VISIBLE);
                binding.introLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The page URL is the boot config's H5 prefix plus the product id twice,
                        // e.g. id 123 gives prefix + "/123/123_detail.html".
                        String html = RisoContext.getInstance().getBootConfig().getUrl_before_h5() + "/" + goodsDetailBean.getProductId() + "/" + goodsDetailBean.getProductId() + "_detail.html";
                        Intent intent = new Intent(context, GoodsDetailWebActivity.class);
                        intent.putExtra("html", html);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                binding.introLayout.setVisibility(View.GONE);
            }

            //质检报告
            if (!StringUtils.isEmpty((Object) goodsDetailBean.getQualityReport())) {
                binding.qualityReportLayout.setVisibility(View.VISIBLE);
                binding.qualityReportImage.setImageURI(goodsDetailBean.getQualityReport());
            } else {
                binding.qualityReportLayout.setVisibility(View.GONE);
            }
            // Pop details are rendered only when the list is non-empty; otherwise popDetailLayout
            // is left untouched.
            if (goodsDetailBean.getProductPopDetailList() != null && goodsDetailBean.getProductPopDetailList().size() > 0) {
                GoodsDetailUtils.renderPopDetails(context, binding.popDetailLayout, goodsDetailBean.getProductPopDetailList());
            }
            //分享
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The share payload uses type "wxMini", the product's full name and brief, the
                    // first product picture, and a page path ending in "?productId=" plus the id.
                    ShareBean shareBean = new ShareBean();
                    shareBean.setType("wxMini");
                    shareBean.setTitle(goodsDetailBean.getProductFullName());
                    shareBean.setMessage(goodsDetailBean.getProductBrief());
                    shareBean.setImageUrl(goodsDetailBean.getProductPictrues().get(0));
                    shareBean.setMinoPage("/pages/goodsdetail/goodsdetail?productId=" + goodsDetailBean.getProductId());
                    shareView.showShare(shareBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    private class StepViewHolder {
        private GdItemDetailStepBinding binding;

        public StepViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setViewModel(GoodsDetailVM.getInstance());

        }

        /**
         * With at least one step, shows the first step's picture and text, puts the step count
         * into shareUrl as e.g. "(3)", and wires "more" to open the full list; otherwise hides the
         * step section.
         */
        public void bind(@NonNull final GoodsDetailBean detailBean) {
            if (detailBean.getProductStepList() != null && detailBean.getProductStepList().size() > 0) {
                binding.stepLayout.setVisibility(View.VISIBLE);
                binding.stepImage.setImageURI(detailBean.getProductStepList().get(0).getStepPicture());
                GoodsDetailVM.getInstance().subtitle.set(detailBean.getProductStepList().get(0).getStepContent());
                GoodsDetailVM.getInstance().shareUrl.set("(" + detailBean.getProductStepList().size() + ")");
                binding.stepMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        GoodsDetailStepListBean goodsDetailStepListBean = new GoodsDetailStepListBean();
                        // The whole step list is serialized with Gson and passed as the route
                        // payload.
                        goodsDetailStepListBean.setStepList(detailBean.getProductStepList());
                        String[] targetParams = context.getResources().getStringArray(R.array.goods_detail2goods_detail_step);
                        ProtocolManager.openRoute(context, targetParams[0], targetParams[1], new Gson().toJson(goodsDetailStepListBean));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                binding.stepLayout.setVisibility(View.GONE);
            }
        }
    }

    private class MaterialViewHolder {
        private GdItemDetailMaterialBinding binding;

        public MaterialViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setViewModel(GoodsDetailVM.getInstance());

        }

        /**
         * Shows the materials section only for a non-empty list: it sets the intro image when
         * present, rebuilds the material rows, and puts the count into tagText as e.g. "(4)".
         */
        public void bind(@NonNull GoodsDetailBean detailBean) {
            if (detailBean.getMaterialList() != null && detailBean.getMaterialList().size() > 0) {
                binding.materialLayout.setVisibility(View.VISIBLE);
                //原料图片详情
                if (!StringUtils.isEmpty((Object) detailBean.getProductIntro())) {
                    binding.productIntroImage.setImageURI(detailBean.getProductIntro());
                }
                //原料相关列表
                bindMaterials(detailBean.getMaterialList(), binding);
                if (detailBean.getMaterialList() != null && detailBean.getMaterialList().size() > 0) {
                    GoodsDetailVM.getInstance().tagText.set("(" + detailBean.getMaterialList().size() + ")");
                }
            } else {
                binding.materialLayout.setVisibility(View.GONE);
            }

        }
    }

    private class FootViewHolder {
        private GdItemDetailFootBinding binding;

        public FootViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
            binding.setViewModel(GoodsDetailVM.getInstance());
        }

        public void bind(@NonNull GoodsDetailBean detailBean) {
            //猜你喜欢
            if (!StringUtils.isEmpty((Object) detailBean.getBannerIcon()) || (detailBean.getRecommendProductList() != null && detailBean.getRecommendProductList().size() > 0)) {
                binding.recommendLayout.setVisibility(View.VISIBLE);
                RecommendBannerBean recommendBannerBean = new RecommendBannerBean();
                recommendBannerBean.setBannerIcon(detailBean.getBannerIcon());
                recommendBannerBean.setBannerName(detailBean.getBannerName());
                recommendBannerBean.setBannerUrl(detailBean.getBannerUrl());
                binding.recommendBanner.setDataList(recommendBannerBean, detailBean.getRecommendProductList());
                //去掉标题头
                binding.recommendBanner.setTitleViewGone();
            } else {
                binding.recommendLayout.setVisibility(View.GONE);
            }
            // With no comments set, the method stops here, leaving the comment view and its count
            // untouched.
            if (commentList == null || commentList.size() <= 0) {
                return;
            }
            bindComments(binding, commentList);
            //评论条数存在的话修改条数
            if (!StringUtils.isEmpty((Object) detailBean.getCommentCount()) && !"0".equals(detailBean.getCommentCount())) {
                TextView tv_eveluate_num = (TextView) binding.commentView.findViewById(R.id.tv_eveluate_num);
                tv_eveluate_num.setText(detailBean.getCommentCount());
            }

        }
    }

    /**
     * Maps each comment into an evaluate bean for commentView. Only the first child comment is
     * used as the follow-up review. Because the fields go through String.format("%s", ...), a null
     * nickname, date or content becomes the text "null".
     */
    private void bindComments(GdItemDetailFootBinding binding, List<GoodsDetailComment> commentList) {
        List<GoodsDetailEvaluateBean> list = new ArrayList<>();
        if (commentList == null) {
            return;
        }
        for (GoodsDetailComment comment : commentList) {
            GoodsDetailEvaluateBean bean = new GoodsDetailEvaluateBean();
            bean.setEvaluateName(String.format("%s", comment.getCommentMemberNickName()));
            bean.setEvaluateTime(String.format("%s", comment.getCommentPublishedDate()));
            bean.setEvaluateContent(String.format("%s", comment.getCommentContent()));
            bean.setCommentScore(comment.getCommentScore());
            // Picture lists are copied over only when non-empty, so the beans of comments without
            // pictures keep their default.
            if (comment.getCommentImageList() != null && comment.getCommentImageList().size() > 0) {
                bean.setEvaluatePicture(comment.getCommentImageList());
            }
            if (comment.getChildCommentDetailBo() != null && comment.getChildCommentDetailBo().size() > 0) {
                bean.setAddEvaluateTime(String.format("%s", comment.getChildCommentDetailBo().get(0).getCommentPublishedDate()));
                bean.setAddEvaluateContent(String.format("%s", comment.getChildCommentDetailBo().get(0).getCommentContent()));
                bean.setAddCommentScore(comment.getChildCommentDetailBo().get(0).getCommentScore());
                if (comment.getChildCommentDetailBo().get(0).getCommentImageList() != null && comment.getChildCommentDetailBo().get(0).getCommentImageList().size() > 0) {
                    bean.setAddEvaluatePicture(comment.getChildCommentDetailBo().get(0).getCommentImageList());
                }
            }
            list.add(bean);
        }
        binding.commentView.setEvaluateList(list);
    }

    /**
     * Stores the list by reference; the screen changes only when row 3 is bound again.
     */
    public void setCommentList(List<GoodsDetailComment> commentList) {
        this.commentList = commentList;
    }
}
