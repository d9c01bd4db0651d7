/*
 * Adapter for a three-row list that makes up a product detail page: row 0 is the header (picture
 * banner, prices, presale countdowns, purchase limits, spec picker and share button), row 1 lists
 * comments, and row 2 is the footer (web detail page, video, recommendations). getView inflates
 * one layout per row, keeps its holder in the view tag and rebinds it from the GoodsDetailBean on
 * every draw. Header binding writes display values into the GoodsDetailVM singleton, which the
 * header layout is bound to. skuIds and selectedSpecText are shared state: the header resets them
 * to each attribute's first value, and the lazily built spec popup overwrites them when the user
 * picks. The two CountDownTimers started during header binding keep running until cancelTimers is
 * called.
 */
package com.prinotix.riso.goodsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.prinotix.riso.common.bean.CommonShareDataBean;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.bean.RecommendBannerBean;
import com.prinotix.riso.common.bean.RemarkAttrResBean;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.dialog.SpreadHintDialog;
import com.prinotix.riso.common.utils.BeanUtils;
import com.prinotix.riso.common.utils.FrescoBitmapCallback;
import com.prinotix.riso.common.utils.FrescoLoadUtil;
import com.prinotix.riso.common.utils.GifUtils;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.TimeUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailEvaluateBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailFootBinding;
import com.prinotix.riso.gooddetail.databinding.GdItemStandardDetailHeadBinding;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailBean;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailComment;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailEvaluateBean;
import com.prinotix.riso.goodsdetail.utils.GoodsDetailUtils;
import com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed three-row adapter in which each position is its own view type, so a recycled view handed
 * back for a position was always inflated for that same position.
 */
public class GoodsDetailStandardAdapter extends BaseAdapter {
    private Context context;
    /**
     * Given once in the constructor and read again each time the header or footer row is bound.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Set from the bean in HeadViewHolder.bind before the banner pages are created, then read by
     * each page's click listener to pass the full picture list to the preview route.
     */
    private List<String> productPictures;
    /**
     * Created once and reused for every share click; the isShowing check keeps a second tap from
     * opening it again.
     */
    private ShareView shareView;

    /**
     * Stays null until setCommentList is called; while it is null the comment section is hidden.
     */
    private List<GoodsDetailComment> commentList;

    /**
     * Drives presaleEndCountdownText in the delivery area, and is cancelled before it is replaced
     * so that rebinding the header never leaves two timers writing to the same text.
     */
    private CountDownTimer presaleTimer = null;
    /**
     * Drives presaleCountdownText in the D00002 isFall branch, and is likewise cancelled before it
     * is replaced.
     */
    private CountDownTimer preSaleEndTimer = null;

    private OnAddCartListener addCartListener = null;

    /**
     * Reset during header binding from each attribute's first detail value, then overwritten by
     * the popup's selectSkus callback.
     */
    private String skuIds;
    /**
     * Slash-joined spec names, for example "Red/XL" for two attributes; it starts empty and is
     * rebuilt during header binding or replaced by a popup selection.
     */
    private String selectedSpecText = "";

    /**
     * Built on the first showSkuPop call and then reused, so selections made in it carry over
     * between openings.
     */
    private NormalSkuPopView skuPopView = null;

    /**
     * Taken from the header binding when the header holder is created; it stays null until row 0
     * has been inflated once.
     */
    private TextView specTextView = null;

    public interface OnAddCartListener {

        /**
         * Receives the popup's add-cart action together with the chosen sku id and spec text.
         */
        void addCart(int productId, String skuId, String specText);
    }

    public GoodsDetailStandardAdapter(Context context, GoodsDetailBean goodsDetail, OnAddCartListener listener) {
        this.context = context;
        this.goodsDetail = goodsDetail;
        this.addCartListener = listener;
        this.shareView = new ShareView(context, true);
    }

    /**
     * Converts each comment into an evaluate bean and hands the list to the evaluate view. A null
     * list hides the section, while an empty list still shows it with no entries.
     * String.format("%s", …) turns a null field into the text "null".
     */
    private void bindEvaluateList(GdItemStandardDetailEvaluateBinding binding, List<GoodsDetailComment> commentList) {
        if (commentList == null) {
            binding.evaluateView.setVisibility(View.GONE);
            return ;
        }

        List<GoodsDetailEvaluateBean> list = new ArrayList<GoodsDetailEvaluateBean>();
        for (GoodsDetailComment comment : commentList) {
            GoodsDetailEvaluateBean bean = new GoodsDetailEvaluateBean();

            bean.setEvaluateName(String.format("%s", comment.getCommentMemberNickName()));
            bean.setEvaluateTime(String.format("%s", comment.getCommentPublishedDate()));
            bean.setEvaluateContent(String.format("%s", comment.getCommentContent()));
            bean.setCommentScore(comment.getCommentScore());
            // The picture list is set only when it is non-empty, so a comment without images
            // leaves the bean's default in place.
            if (comment.getCommentImageList() != null && comment.getCommentImageList().size() > 0) {
                bean.setEvaluatePicture(comment.getCommentImageList());
            }
            // Only the first child comment becomes the follow-up review; any later children are
            // ignored.
            if (comment.getChildCommentDetailBo() != null && comment.getChildCommentDetailBo().size() > 0) {
                bean.setAddEvaluateTime(String.format("%s", comment.getChildCommentDetailBo().get(0).getCommentPublishedDate()));
                bean.setAddEvaluateContent(String.format("%s", comment.getChildCommentDetailBo().get(0).getCommentContent()));
                bean.setAddCommentScore(comment.getChildCommentDetailBo().get(0).getCommentScore());
               if(comment.getChildCommentDetailBo().get(0).getCommentImageList()!=null&&comment.getChildCommentDetailBo().get(0).getCommentImageList().size()>0){
                   bean.setAddEvaluatePicture(comment.getChildCommentDetailBo().get(0).getCommentImageList());
               }
            }
            list.add(bean);
        }

        binding.evaluateView.setVisibility(View.VISIBLE);
        binding.evaluateView.setEvaluateList(list);
        TextView tvEveluateNum = binding.evaluateView.findViewById(R.id.tv_eveluate_num);
        // The count shown comes from the product detail, not from the size of the list that was
        // just built.
        tvEveluateNum.setText(goodsDetail.getCommentCount());
    }

    /**
     * Stops both countdowns. Each timer otherwise keeps calling onTick and writing into the header
     * binding after the page no longer needs it.
     */
    public void cancelTimers() {
        if (presaleTimer!= null) presaleTimer.cancel();
        if (preSaleEndTimer != null) preSaleEndTimer.cancel();
    }

    /**
     * The first call builds the popup with its callbacks and a GoodsSkuDetailBean filled by
     * copying matching properties from goodsDetail. Later calls only show the existing popup at
     * the given position. The callbacks hold on to the textView from that first call, so later
     * calls that pass a different view still update the first one.
     */
    public void showSkuPop(TextView textView, int position) {
        if (skuPopView == null) {
            skuPopView = new NormalSkuPopView(context, new NormalSkuPopView.OnAddCartListener() {
                @Override
                public void addCart(int count, String skuId, String specText) {
                        // Echoes the chosen spec into the text view, then forwards all three
                        // values to the adapter's listener.
                        textView.setText(specText);
                        addCartListener.addCart(count, skuId ,specText);
                }

                @Override
                public void selectSkus(String skuIds, String selectedSpecText) {
                    // Keeps the adapter fields in step with the popup, so getSkuIds and
                    // getSelectedSpecText return the latest pick.
                    textView.setText(selectedSpecText);

                    GoodsDetailStandardAdapter.this.skuIds = skuIds;
                    GoodsDetailStandardAdapter.this.selectedSpecText = selectedSpecText;
                }
            });

            GoodsSkuDetailBean skuDetail = new GoodsSkuDetailBean();
            BeanUtils.copyProperties(goodsDetail, skuDetail);

            skuPopView.setGoodsSkuDetail(skuDetail);
        }

        skuPopView.show5(position);
    }

    /**
     * Only stores the list; the comment row shows it the next time row 1 is drawn.
     */
    public void setCommentList(List<GoodsDetailComment> commentList) {
        this.commentList = commentList;
    }

    public String getSkuIds() {
        return skuIds;
    }

    public String getSelectedSpecText() {
        return selectedSpecText;
    }

    /**
     * Returns an empty list until the popup has been opened once.
     */
    public List<NormalSkuPopView.SelectResult> getSelectResults() {
        if (skuPopView != null) {
            return skuPopView.getSelectResults();
        }

        return new ArrayList<>();
    }

    public TextView getSpecTextView() {
        return specTextView;
    }

    @Override
    public int getCount() {
        // There are always three rows: header, comments and footer.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type ties each recycled view to the one row it was made
        // for.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the largest type plus one; types 0 to 2 give 3.
        return 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        getItemViewType(position);

        HeadViewHolder headViewHolder = null;
        EvaluateViewHolder evaluateViewHolder = null;
        FootViewHolder footViewHolder = null;

        if (view == null) {
            if (position == 0) {

                view = LayoutInflater.from(context).inflate(R.layout.gd_item_standard_detail_head, parent, false);
                headViewHolder = new HeadViewHolder(view);
                view.setTag(headViewHolder);
            } else if (position == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.gd_item_standard_detail_evaluate, parent, false);
                evaluateViewHolder = new EvaluateViewHolder(view);
                view.setTag(evaluateViewHolder);
            } else if (position == 2) {
                view = LayoutInflater.from(context).inflate(R.layout.gd_item_standard_detail_foot, parent, false);
                footViewHolder = new FootViewHolder(view);
                view.setTag(footViewHolder);
            }
        } else {
            if (position == 0) headViewHolder = (HeadViewHolder) view.getTag();
            if (position == 1) evaluateViewHolder = (EvaluateViewHolder) view.getTag();
            if (position == 2) footViewHolder = (FootViewHolder) view.getTag();
        }

        getItemViewType(position);

        // Every draw rebinds the whole row. For the header this restarts the countdowns and resets
        // the default spec text.
        switch (position) {
            case 0:
                headViewHolder.bind(this.goodsDetail);
                break;
            case 1:
                evaluateViewHolder.refresh();
                break;
            case 2:
                footViewHolder.bind(this.goodsDetail);
                break;
        }
        return view;
    }

    /**
     * Wraps the header binding; its bind method chooses which sections are visible and fills them
     * from the bean.
     */
    private class HeadViewHolder {

        private GdItemStandardDetailHeadBinding binding;

        public HeadViewHolder(View view) {
            binding = DataBindingUtil.bind(view);

            // Values set on the singleton VM in bind reach the layout through data binding.
            binding.setViewModel(GoodsDetailVM.getInstance());

            binding.banner.setPageIndicator(new int[] {R.drawable.icon_indicator_normal, R.drawable.icon_indicator_press});
            binding.banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            binding.banner.setPageTransformer(new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View view, float v) {

                }
            });

            // Pages turn automatically every 4000 ms, and each page scroll animates over 2000 ms.
            binding.banner.startTurning(4000);
            binding.banner.setScrollDuration(2000);

            // Published so that callers can reach it through getSpecTextView.
            specTextView = binding.specText;
        }

        /**
         * The delivery area follows the first case that matches: an isFall of D00002 hides it, a
         * predicted delivery time shows it as text, and a positive countdown starts presaleTimer.
         * When no case matches, the visibility left from the previous bind stays.
         */
        public void bind(@NonNull GoodsDetailBean detailBean) {
            if ("D00002".equals(detailBean.getIsFall())) {
                binding.deliveryLayout.setVisibility(View.GONE);
                binding.deliveryInfoLayout.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(detailBean.getPredictDeliveryTime())) {
                binding.deliveryLayout.setVisibility(View.VISIBLE);
                binding.presaleEndCountdownText.setVisibility(View.GONE);
                binding.deliveryInfoLayout.setVisibility(View.VISIBLE);
                binding.predictDeliveryText.setText("预计" + detailBean.getPredictDeliveryTime() + "发货");
            } else if (!StringUtils.isEmpty((Object) detailBean.getPresaleEndCountdownSecond()) && Long.parseLong(detailBean.getPresaleEndCountdownSecond()) > 0L) {
                binding.deliveryLayout.setVisibility(View.VISIBLE);
                binding.deliveryInfoLayout.setVisibility(View.VISIBLE);
                binding.presaleEndCountdownText.setVisibility(View.VISIBLE);
                binding.predictDeliveryText.setText("");
                if (presaleTimer != null) presaleTimer.cancel();
                // The countdown is given in seconds and converted to milliseconds: "90" becomes a
                // 90000 ms timer that ticks every 1000 ms, each tick showing the remaining time
                // formatted by TimeUtils.
                presaleTimer = new CountDownTimer(Long.parseLong(detailBean.getPresaleEndCountdownSecond()) * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.presaleEndCountdownText.setText("距预售结束: " + TimeUtils.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        binding.presaleEndCountdownText.setText("00:00:00");
                        presaleTimer.cancel();
                    }
                };
                presaleTimer.start();
            }

            if (!TextUtils.isEmpty(detailBean.getDeliveryNextDay())) {
                binding.nextDayDeliveryView.setVisibility(View.VISIBLE);
            } else {
                binding.nextDayDeliveryView.setVisibility(View.GONE);
            }

            // Each VM field receives the bean value shown here; the VM field names do not follow
            // the values they hold.
            GoodsDetailVM.getInstance().stockText.set(detailBean.getProductFullName());
            GoodsDetailVM.getInstance().price.set(detailBean.getProductSalePrice());

            GoodsDetailVM.getInstance().brandName.set(detailBean.getProductBrief());
            GoodsDetailVM.getInstance().titleText.set(detailBean.getProductIntroBrief());

            if ("BL6001".equals(detailBean.getSaleModel())) {
                // For sale model BL6001 the unit label includes the step value: step "500" with
                // unit "g" gives "/ 500g".
                GoodsDetailVM.getInstance().imageUrl.set("/ "+detailBean.getSaleDisplayStepValue() + detailBean.getProductUnit());
            } else {
                if ("D00002".equals(detailBean.getIsFall())){
                    if (!StringUtils.isEmpty((Object) detailBean.getPresaleEndCountdownSecond()) && Long.parseLong(detailBean.getPresaleEndCountdownSecond()) > 0L) {
                        if (preSaleEndTimer != null) preSaleEndTimer.cancel();
                        preSaleEndTimer = new CountDownTimer(Long.parseLong(detailBean.getPresaleEndCountdownSecond()) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                binding.presaleCountdownText.setText(TimeUtils.formatDuration(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                binding.presaleCountdownText.setText("00:00:00");
                                preSaleEndTimer.cancel();
                            }
                        };
                        preSaleEndTimer.start();
                    }
                    // The limit layout is hidden only when both limits are empty. A limit that
                    // MoneyUtils reports as zero is left out of the text, so per order "2" with
                    // per account "0" shows only the per-order clause.
                    if (TextUtils.isEmpty(detailBean.getPerOrderLimitPurchases()) && TextUtils.isEmpty(detailBean.getEachAccountLimitPurchases())){
                        binding.limitPurchaseLayout.setVisibility(View.GONE);
                    }else {
                        binding.limitPurchaseLayout.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        if (!MoneyUtils.isZero(detailBean.getPerOrderLimitPurchases())){
                            builder.append("每单限购" + detailBean.getPerOrderLimitPurchases() + "件  ");
                        }
                        if (!MoneyUtils.isZero(detailBean.getEachAccountLimitPurchases())){
                            builder.append("每个账号限购" + detailBean.getEachAccountLimitPurchases() + "件");
                        }
                        binding.limitPurchaseText.setText(builder.toString());
                    }

                    // The presale countdown layout appears whenever isFall is D00002, even when no
                    // timer was started.
                    binding.presaleCountdownLayout.setVisibility(View.VISIBLE);
                }else {
                    binding.presaleCountdownLayout.setVisibility(View.GONE);
                    binding.limitPurchaseLayout.setVisibility(View.GONE);
                }
                // Outside BL6001 the label is the unit alone, for example "/ g".
                GoodsDetailVM.getInstance().imageUrl.set("/ "+detailBean.getProductUnit());
            }

            if("D00002".equals(detailBean.getIsBackward())){
                binding.spreadHintView.setVisibility(View.VISIBLE);
                binding.spreadHintView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is cast to Activity here, and also by the back button and
                        // the banner click, so the adapter must be built with an Activity context.
                        SpreadHintDialog.newInstance(context).show(((Activity) context).getFragmentManager(),"spreadHintDialog");
                    }
                });
            }else{
                binding.spreadHintView.setVisibility(View.GONE);
            }

            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity)context).finish();
                }
            });

            // The original price is shown with the currency symbol and a strike-through only when
            // MoneyUtils.isGreater is true for this sale/original pair; otherwise it is hidden.
            if (MoneyUtils.isGreater(detailBean.getProductSalePrice(), detailBean.getProductOriginalPrice())) {
                GoodsDetailVM.getInstance().originalPrice.set(context.getResources().getString(R.string.common_rmb_symbol) + detailBean.getProductOriginalPrice());
                binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.originalPriceText.setVisibility(View.VISIBLE);
            } else {
                binding.originalPriceText.setVisibility(View.GONE);
            }

            // Stored before setPages so that the page click listeners read this bind's pictures.
            productPictures = detailBean.getProductPictrues();

            // Looping is turned on only when there are at least two pictures; a single picture
            // stays still.
            if (productPictures .size() > 1) {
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
            // The presale flag takes precedence. After that, only the exact string "true" counts
            // as returnable, and any other value gives the non-returnable text.
            if ("D00002".equals(detailBean.getIsPreSale())) {
                binding.returnPolicyText.setText("・预售商品下单后不支持退款");
            } else if ("true".equals(detailBean.getIsReturnable())) {
                binding.returnPolicyText.setText("・支持7天无理由退货");
            } else {
                binding.returnPolicyText.setText("・不支持7天无理由退货");
            }

            if (detailBean.getSpecMap() != null && detailBean.getSpecMap().size() > 0) {
                binding.specView.setDataList(detailBean.getSpecMap());
                binding.specView.setVisibility(View.VISIBLE);
            } else {
                binding.specView.setVisibility(View.GONE);
            }
            if (detailBean.getProductPopDetailList() != null && detailBean.getProductPopDetailList().size() > 0) {
                binding.popDetailLayout.setVisibility(View.VISIBLE);
                GoodsDetailUtils.renderPopDetails(context, binding.popDetailContainer, detailBean.getProductPopDetailList());
            } else {
                binding.popDetailLayout.setVisibility(View.GONE);
            }

            // Builds a mini-program share from the bean at click time. The unit text follows the
            // same BL6001 rule as the price label but without the "/ " prefix, and the promotion
            // text is the first pop detail's description or an empty string.
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsUtils.trackButtonClick("RISO详情页分享按钮", "RISO商品详情页", "页面头部", "RISO_Product");
                    ShareBean shareBean = new ShareBean();
                    shareBean.setType("wxMini");
                    shareBean.setTitle(detailBean.getProductFullName());
                    shareBean.setMessage(detailBean.getProductBrief());
                    shareBean.setImageUrl(detailBean.getProductPictrues().get(0));
                    shareBean.setMinoPage("/pages/goodsdetail/goodsdetail?productId=" + detailBean.getProductId());
                    String pop = "";
                    if (detailBean.getProductPopDetailList() != null && detailBean.getProductPopDetailList().size() > 0) {
                        pop = detailBean.getProductPopDetailList().get(0).getPopDes();
                    }
                    String unitShare = "";
                    if ("BL6001".equals(detailBean.getSaleModel())) {
                        unitShare = detailBean.getSaleDisplayStepValue() + detailBean.getProductUnit();
                    } else {
                        unitShare = detailBean.getProductUnit();
                    }
                    shareBean.setDataBean(new CommonShareDataBean(detailBean.getProductId(), detailBean.getProductPictrues().get(0), detailBean.getProductFullName(), detailBean.getProductSalePrice(), detailBean.getProductOriginalPrice(), unitShare, pop));

                    if (!shareView.isShowing()) {
                        shareView.showShare(shareBean);
                    }
                }
            });


            // The spec row appears only when there are remark attributes; tapping it opens the
            // popup at position 0.
            List<RemarkAttrResBean> list = detailBean.getRemarkAttrRes();

            if (list != null && list.size() > 0){
                binding.specLayout.setVisibility(View.VISIBLE);

                binding.specLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showSkuPop(binding.specText,0);
                    }
                });

                // Rebuilt from the default (first) value of every attribute on each bind
                selectedSpecText = "";
                skuIds = "";
                for (int i = 0;i < list.size();i++){
                    // Every name except the last gets a trailing slash, so "Red" and "XL" give
                    // "Red/XL".
                    if (i != detailBean.getRemarkAttrRes().size() - 1){
                        selectedSpecText += list.get(i).getProductRemarkAttrDetailRes().get(0).getRemarkAttrDetailName() +"/";
                    }else {
                        selectedSpecText += list.get(i).getProductRemarkAttrDetailRes().get(0).getRemarkAttrDetailName();
                    }

                    // Each attribute's first detail entry is taken as its default, so every
                    // attribute needs at least one detail entry.
                    skuIds += list.get(i).getRemarkAttributeId() + list.get(i).getProductRemarkAttrDetailRes().get(0).getRemarkAttrDetailId();
                }
                binding.specText.setText(selectedSpecText);
            }else {
                binding.specLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Banner page holder. createView makes one image view per page, and UpdateUI loads that page's
     * URL and wires the click that opens the picture preview.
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
        public void UpdateUI(final Context context, final int position, String s) {
            GifUtils.loadGif(imageView, s);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards the click in case no pictures have been assigned yet.
                    if(productPictures == null) {
                        return;
                    }

                    // A shared-element transition named "image" starts from the tapped page, and
                    // its bundle is passed to the route.
                    ActivityOptionsCompat optionsCompats = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, view, "image");
                    Bundle bundle = optionsCompats.toBundle();

                    // The route payload is JSON with the whole picture list and the tapped index,
                    // for example {"imageList":[…],"position":1}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("imageList", new Gson().toJsonTree(productPictures));
                    jsonObject.addProperty("position", position);

                    // The first two entries of this string-array resource are passed as the
                    // route's first two arguments.
                    String[] routeParamStringArr = context.getResources().getStringArray(R.array.goods_standr_product_detall2goods_standr_product_detall);
                    ProtocolManager.openRouteWithBundle(context, routeParamStringArr[0], routeParamStringArr[1], jsonObject.toString(), -1, bundle);
                }
            });
        }
    }

    /**
     * Holds the comment row binding. refresh reads the adapter's commentList at draw time, so a
     * list set after inflation still shows up.
     */
    private class EvaluateViewHolder {
        private GdItemStandardDetailEvaluateBinding binding;

        public EvaluateViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void refresh() {
            bindEvaluateList(binding, commentList);
        }
    }

    /**
     * Holds the footer binding. bind fills the web detail, the video and the recommendations from
     * the bean.
     */
    private class FootViewHolder {

        private GdItemStandardDetailFootBinding binding;

        public FootViewHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }

        public void bind(@NonNull GoodsDetailBean detailBean) {
            // The detail section is hidden outright only when both the detail URL and the video
            // URL are empty; in that case the video player's visibility is left as it was.
            if (!StringUtils.isEmpty((Object) detailBean.getProductDetailImgUrl()) || !StringUtils.isEmpty((Object) detailBean.getVideoUrl())) {
                if (!StringUtils.isEmpty((Object) detailBean.getProductDetailImgUrl())) {
                    // If loading the web page throws, only the detail layout is hidden; the video
                    // part below still runs.
                    try {
                        UIUtils.loadWebPage(detailBean.getProductDetailImgUrl(), binding.webDetail);
                        binding.llyGoodsDetail.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        binding.llyGoodsDetail.setVisibility(View.GONE);
                    }
                }
                if (!StringUtils.isEmpty((Object) detailBean.getVideoUrl())) {
                    binding.videoPlayer.setVisibility(View.VISIBLE);
                    binding.videoPlayer.setUp(detailBean.getVideoUrl(), "", 1);
                    // The thumbnail loads asynchronously and is set only on success; a cancel or a
                    // failure leaves the player's current thumbnail in place.
                    FrescoLoadUtil.getInstance().loadImage(detailBean.getVideoImg(), new FrescoBitmapCallback<Bitmap>() {
                        @Override
                        public void onCancel(Uri imageUri) {

                        }

                        @Override
                        public void onSuccess(Uri imageUri, Bitmap bitmap) {
                            binding.videoPlayer.thumbImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFailure(Uri imageUri, Throwable throwable) {

                        }
                    });
                } else {
                    binding.videoPlayer.setVisibility(View.GONE);
                }
            } else {
                binding.llyGoodsDetail.setVisibility(View.GONE);
            }
            // Recommendations are hidden only when there is neither a banner icon nor any
            // recommended product.
            if (StringUtils.isEmpty((Object) detailBean.getBannerIcon()) && (detailBean.getRecommendProductList() == null || detailBean.getRecommendProductList().size() <= 0 )) {
                binding.llyRecommend.setVisibility(View.GONE);
            } else {
                binding.llyRecommend.setVisibility(View.VISIBLE);

                RecommendBannerBean bean = new RecommendBannerBean();

                bean.setBannerIcon(detailBean.getBannerIcon());
                bean.setBannerName(detailBean.getBannerName());
                bean.setBannerUrl(detailBean.getBannerUrl());

                // These are the same kind of button, page, location and category strings that the
                // share button passes to SensorsUtils.trackButtonClick.
                bean.setButtonName("RISO详情页推荐商品按钮");
                bean.setButtonPage("RISO商品详情页");
                bean.setButtonLocation("页面中间");
                bean.setCategoryId("RISO_Product");

                binding.recommendView.setDataList(bean, detailBean.getRecommendProductList());
                binding.recommendView.setTitleViewGone();
            }
        }
    }
}
