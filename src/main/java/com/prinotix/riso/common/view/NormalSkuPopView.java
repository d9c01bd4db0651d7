/*
 * A full-screen popup for picking one option per product attribute and a buy quantity before
 * adding to the cart or confirming. setGoodsSkuDetail must run before show5. It fills the price,
 * builds one option row per attribute with the first option of each preselected, and derives the
 * stock ceiling and the count display that show5 and the plus and minus buttons read. Label taps
 * update the shared selectResults list and rebuild skuIds and skuNames, which go to
 * OnAddCartListener.selectSkus and later to addCart together with buyCount. Close and add-cart
 * taps dismiss through hideWithAnimation.
 */
package com.prinotix.riso.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.bean.RemarkAttrResBean;
import com.prinotix.riso.common.bean.RemarkAttrResItemBean;
import com.prinotix.riso.common.databinding.NormalPopSkuViewBinding;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.bl.riso.utils.StringUtils;
import com.bl.riso.utils.UnitUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Sku选择弹窗
 */
public class NormalSkuPopView extends PopupWindow implements View.OnClickListener {

    private Context context;
    private OnAddCartListener listener;
    /**
     * Quantity ceiling as a numeric string. It stays "0" until refreshGoodsInfo copies in the
     * product stock or a smaller activity or per-order limit.
     */
    private String stock = "0";
    /**
     * Units chosen. The minus button keeps it at 1 or more, and each new detail resets it to 1.
     */
    private int buyCount = 1;
    private GoodsSkuDetailBean goodsSkuDetail;
    //存储品种对应的规则
    private List<SelectResult> selectResults = new ArrayList<>();
    //属性列表
    private List<RemarkAttrResBean> remarkAttrs = null;
    //底部展示选择属性
    private String skuIds = "";
    /**
     * Selected option names joined by "/". skuIds above joins each attribute id with its option id
     * and no separator. Both follow attribute order.
     */
    private String skuNames = "";

    private NormalPopSkuViewBinding binding;
    /**
     * Inflates and configures the popup at once. goodsSkuDetail stays null until setGoodsSkuDetail
     * is called.
     */
    public NormalSkuPopView(Context context, OnAddCartListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.normal_pop_sku_view, null);
        binding = DataBindingUtil.bind(view);
        // Being focusable with a non-null background lets the popup take touches and be dismissed
        // by the back key.
        setFocusable(true);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        setContentView(view);
        // Matching the parent in both directions makes the popup cover the whole window it is
        // shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        update();
        bindListeners();
    }

    private void bindListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.btnAddCart.setOnClickListener(this);
        binding.viewTop.setOnClickListener(this);
        binding.viewOutside.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.ivReduce.setOnClickListener(this);
    }

    /**
     * 显示动画
     *
     * @param type 1:按钮显示确定  其他:加入购物车
     */
    public void show5(int type) {
        // Stock decides first, so the sold-out label wins over type. Only when in stock does type
        // 1, or getIsPreSale() equal to "D00002", pick the confirm label; that check needs
        // goodsSkuDetail already set.
        if (!StockUtils.isInStock(stock)) {
            binding.btnAddCart.setText("已售罄");
        } else {
            if (1 == type || "D00002".equals(goodsSkuDetail.getIsPreSale())) {
                binding.btnAddCart.setText("确定");
            } else {
                binding.btnAddCart.setText("加入购物车");
            }
        }
        // Context must be an Activity, because the popup is centered on that Activity's decor
        // view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The panel rises from one parent height below over 400 ms while the shade fades in over
        // 600 ms.
        binding.layoutContent.startAnimation(createSlideDownAnimation(400));
        binding.viewShadow.startAnimation(createFadeInAnimation());

    }

    /**
     * 隐藏动画
     */
    public void hideWithAnimation() {
        TranslateAnimation translateOut = createSlideUpAnimation(400);
        binding.layoutContent.startAnimation(translateOut);
        binding.viewShadow.startAnimation(createFadeOutAnimation());
        // Dismiss waits 600 ms, the length of the fade, so both animations finish first. Meanwhile
        // the slide's fillAfter keeps the panel off screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 600);
    }

    //渐显动画
    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(600);
        // fillAfter keeps the final alpha instead of snapping back when the animation ends.
        animation.setFillAfter(true);
        return animation;
    }

    //渐隐动画
    private AlphaAnimation createFadeOutAnimation() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setFillAfter(true);
        return animation;
    }

    //底部进入动画
    private TranslateAnimation createSlideDownAnimation(int duration) {
        // Y goes from 1.0 to 0.0 of the parent height, so the panel moves up into place from
        // below; X does not move.
        TranslateAnimation slideDown = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideDown.setDuration(duration);
        slideDown.setInterpolator(new AccelerateDecelerateInterpolator());
        return slideDown;
    }

    //底部推出动画
    private TranslateAnimation createSlideUpAnimation(int duration) {
        // Y goes from 0.0 to 1.0, moving the panel down out of view, and fillAfter holds it there
        // until dismiss runs.
        TranslateAnimation slideUp = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        slideUp.setDuration(duration);
        slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
        slideUp.setFillAfter(true);
        return slideUp;
    }

    /**
     * Must run before show5. Shows the first picture and the price line, rebuilds the option rows,
     * then recomputes stock, count and limits. For sale model "BL6001", refreshGoodsInfo
     * overwrites this price line.
     */
    public void setGoodsSkuDetail(GoodsSkuDetailBean goodsSkuDetail) {
        this.goodsSkuDetail = goodsSkuDetail;
        binding.ivGoods.setImageURI(goodsSkuDetail.getProductPictrues().get(0));
        binding.tvPrice.setText(context.getString(R.string.common_rmb_symbol) + " " + goodsSkuDetail.getProductSalePrice()
                + "/" + goodsSkuDetail.getProductUnit());

        // The struck-through original price shows only when it is present, differs as text and is
        // numerically larger. Original "12.5" with sale "10" is shown, while "10.00" with "10"
        // differs as text but is not larger, so it is blanked.
        if (!StringUtils.isEmpty(goodsSkuDetail.getProductOriginalPrice())
                && !goodsSkuDetail.getProductOriginalPrice().equals(goodsSkuDetail.getProductSalePrice())
                && Double.valueOf(goodsSkuDetail.getProductOriginalPrice()) > Double.valueOf(goodsSkuDetail.getProductSalePrice())) {
            binding.tvOriginalPrice.setText(context.getString(R.string.common_rmb_symbol) + goodsSkuDetail.getProductOriginalPrice());
            binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.tvOriginalPrice.setText("");
        }

        buildAttrViews(goodsSkuDetail.getRemarkAttrRes());
        refreshGoodsInfo(goodsSkuDetail);
    }

    /**
     * view的构建和数据的填充
     *
     * @param attrList 属性列表数据
     */
    @SuppressLint("SetTextI18n")
    private void buildAttrViews(List<RemarkAttrResBean> attrList) {
        // Resets all selection state first, so a new detail keeps no choices or rows from the
        // previous one.
        selectResults.clear();
        skuIds = "";
        skuNames = "";
        binding.layoutAttrList.removeAllViews();
        if (attrList != null && attrList.size() > 0) {
            binding.tvSelected.setText("已选: " + "请选择");
            remarkAttrs = attrList;
        } else {
            binding.tvSelected.setText("");
            binding.layoutAttr.setVisibility(View.GONE);
            remarkAttrs = null;
        }
        // Each attribute gets a vertical block holding its name, a LabelView tagged with the
        // attribute index, and a transparent 1 dp spacer with 10 dp margins above and below. The
        // click handler reads that tag back.
        if (remarkAttrs != null && remarkAttrs.size() > 0) {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(1.0f));
            mLayoutParams.setMargins(0, UnitUtils.dp2px(10.0f), 0, UnitUtils.dp2px(10.0f));
            for (int i = 0; i < remarkAttrs.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                TextView textView = new TextView(context);
                textView.setText(remarkAttrs.get(i).getRemarkName());
                textView.setTextSize(14);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                linearLayout.addView(textView);

                final LabelView label = new LabelView(context);
                label.setTag(i);
                final List<RemarkAttrResItemBean> labels = remarkAttrs.get(i).getProductRemarkAttrDetailRes();
                label.setData(labels, new LabelView.OnClickLabelListener() {
                    @Override
                    public void onLabelClick(int itemIndex) {
                        // The tag is read at click time and gives the attribute this label belongs
                        // to.
                        int currentIndex = (int) label.getTag();
                        int curContain = 1;
                        //选择的规格记录，再次点击已选项则取消选择
                        for (SelectResult selectResult : selectResults) {
                            // At most one entry per attribute exists, so the first match is the
                            // only one. Breaking right after remove also stops iteration over the
                            // changed list.
                            if (currentIndex == selectResult.getAttrIndex()) {
                                if (itemIndex == selectResult.getItemIndex()) {
                                    selectResults.remove(selectResult);
                                } else {
                                    selectResult.setItemIndex(itemIndex);
                                }
                                curContain = 0;
                                break;
                            }
                        }
                        // A first choice for this attribute is inserted by attribute index, so
                        // selectResults, skuIds and skuNames follow attribute order, not tap
                        // order. For example, deselecting attribute 0 and picking it again gives
                        // order [0, 1] and ids "A1D1A2D2".
                        if (curContain == 1) {
                            SelectResult selectResult = new SelectResult();
                            selectResult.setAttrIndex(currentIndex);
                            selectResult.setItemIndex(itemIndex);
                            int pos = 0;
                            while (pos < selectResults.size() && selectResults.get(pos).getAttrIndex() < currentIndex) {
                                pos++;
                            }
                            selectResults.add(pos, selectResult);
                        }
                        //属性id与属性详情id依次拼接
                        skuIds = "";
                        //格式化属性名称 ：detail1/detail2/detail3
                        skuNames = "";
                        //已选项
                        for (int i = 0; i < selectResults.size(); i++) {
                            if (i != selectResults.size() - 1) {
                                skuNames += remarkAttrs.get(selectResults.get(i).getAttrIndex())
                                        .getProductRemarkAttrDetailRes().get(selectResults.get(i).getItemIndex()).getRemarkAttrDetailName() + "/";
                            } else {
                                skuNames += remarkAttrs.get(selectResults.get(i).getAttrIndex())
                                        .getProductRemarkAttrDetailRes().get(selectResults.get(i).getItemIndex()).getRemarkAttrDetailName();
                            }
                            skuIds = skuIds + remarkAttrs.get(selectResults.get(i).getAttrIndex()).getRemarkAttributeId()
                                    + remarkAttrs.get(selectResults.get(i).getAttrIndex())
                                    .getProductRemarkAttrDetailRes().get(selectResults.get(i).getItemIndex()).getRemarkAttrDetailId();
                        }
                        // An empty name string, as after deselecting every option, clears the
                        // summary.
                        if (!StringUtils.isEmpty(skuNames)) {
                            binding.tvSelected.setText("已选: " + skuNames);
                        } else {
                            binding.tvSelected.setText("");
                        }
                        // Every tap is reported here, but the default picks made while building
                        // rows are not.
                        if (listener != null) {
                            listener.selectSkus(skuIds, skuNames);
                        }
                    }
                });
                // Preselects option 0 of each attribute, so before any tap selectResults holds one
                // entry per attribute and both strings are complete. Attribute ids A1 and A2 with
                // first options D1 "Red" and D2 "L" give skuIds "A1D1A2D2" and skuNames "Red/L".
                SelectResult first = new SelectResult();
                first.setAttrIndex(i);
                first.setItemIndex(0);
                selectResults.add(first);
                //默认选项结合
                skuIds = skuIds + remarkAttrs.get(i).getRemarkAttributeId()
                        + labels.get(0).getRemarkAttrDetailId();
                //默认属性结合
                if (i != remarkAttrs.size() - 1) {
                    skuNames += labels.get(0).getRemarkAttrDetailName() + "/";
                } else {
                    skuNames += labels.get(0).getRemarkAttrDetailName();
                }
                binding.tvSelected.setText("已选: " + skuNames);

                linearLayout.addView(label);
                LinearLayout line1 = new LinearLayout(context);
                line1.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                line1.setLayoutParams(mLayoutParams);
                linearLayout.addView(line1);
                binding.layoutAttrList.addView(linearLayout);
                binding.layoutAttrList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 属性刷新
     *
     * @param goodsSkuDetail 商品详情
     */
    private void refreshGoodsInfo(GoodsSkuDetailBean goodsSkuDetail) {
        // Resets quantity state for the new detail: the count goes back to 1, plus is re-enabled
        // and stock starts as product stock before any narrowing.
        ButtonUtil.enableImageView(binding.ivAdd);
        buyCount = 1;
        stock = goodsSkuDetail.getProductStock();
        //判断库存较小值
        if (goodsSkuDetail.getSaleModel().equals("BL6001")) {
            binding.tvPrice.setText(context.getString(R.string.common_rmb_symbol) + " "
                    + goodsSkuDetail.getProductSalePrice() + "/"
                    + goodsSkuDetail.getSaleDisplayStepValue() + goodsSkuDetail.getProductUnit());
            binding.tvCount.setText(MoneyUtils.toPlainAmountString(goodsSkuDetail.getSaleDisplayStepValue()) + goodsSkuDetail.getProductUnit());
            binding.tvCount.setOnClickListener(null);
        } else {
            // When getIsFall() is "D00002", stock narrows to a limit. With a per-order limit below
            // product stock, it becomes the smaller of activity stock and that limit; otherwise it
            // becomes activity stock when that is below product stock. Limit 5, product 20 and
            // activity 3 give 3, while activity 8 gives 5.
            if ("D00002".equals(goodsSkuDetail.getIsFall())) {
                try {
                    if (!TextUtils.isEmpty(goodsSkuDetail.getPerOrderLimitPurchases())) {
                        if (Double.parseDouble(goodsSkuDetail.getPerOrderLimitPurchases())
                                < Double.parseDouble(goodsSkuDetail.getProductStock())) {
                            if (Double.parseDouble(goodsSkuDetail.getActivityStock()) < Double.parseDouble(goodsSkuDetail.getPerOrderLimitPurchases())) {
                                stock = goodsSkuDetail.getActivityStock();
                            } else {
                                stock = goodsSkuDetail.getPerOrderLimitPurchases();
                            }

                        } else {
                            if (Double.parseDouble(goodsSkuDetail.getActivityStock()) < Double.parseDouble(goodsSkuDetail.getProductStock())) {
                                stock = goodsSkuDetail.getActivityStock();
                            }
                        }

                    } else {
                        if (Double.parseDouble(goodsSkuDetail.getActivityStock()) < Double.parseDouble(goodsSkuDetail.getProductStock())) {
                            stock = goodsSkuDetail.getActivityStock();
                        }
                    }
                } catch (Exception e) {
                    // A value that fails to parse leaves stock at product stock, since each
                    // assignment comes after its parses.
                    e.printStackTrace();
                }

            }
            binding.tvCount.setText(buyCount + "");
            binding.tvCount.setOnClickListener(this);
        }
        // Out of stock disables add-to-cart and both count buttons. In stock re-enables them.
        if (StockUtils.isInStock(stock)) {
            ButtonUtil.enableButton(binding.btnAddCart);
            ButtonUtil.enableImageView(binding.ivAdd);
            ButtonUtil.enableImageView(binding.ivReduce);
        } else {
            ButtonUtil.disableButton(binding.btnAddCart);
            ButtonUtil.disableImageView(binding.ivAdd);
            ButtonUtil.disableImageView(binding.ivReduce);
        }
        // The limit line is blank only when both limits are empty. Otherwise each limit that
        // MoneyUtils.isZero rejects is appended.
        if (TextUtils.isEmpty(goodsSkuDetail.getPerOrderLimitPurchases()) && TextUtils.isEmpty(goodsSkuDetail.getEachAccountLimitPurchases())) {
            binding.tvLimit.setText("");
        } else {
            StringBuffer str = new StringBuffer();
            if (!MoneyUtils.isZero(goodsSkuDetail.getPerOrderLimitPurchases())) {
                str.append("每单限购").append(goodsSkuDetail.getPerOrderLimitPurchases()).append("件  ");
            }
            if (!MoneyUtils.isZero(goodsSkuDetail.getEachAccountLimitPurchases())) {
                str.append("每个账号限购").append(goodsSkuDetail.getEachAccountLimitPurchases()).append("件");
            }
            binding.tvLimit.setText(str.toString());
        }

    }

    /**
     * Returns the live list, so callers see later selections and changes they make affect this
     * popup.
     */
    public List<SelectResult> getSelectResults() {
        return selectResults;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // All three close views dismiss through the animation.
        if (v == binding.ivClose || v == binding.viewTop
                || v == binding.viewOutside) {
            hideWithAnimation();
        } else if (v == binding.btnAddCart) {
            // With attributes present, adding needs a non-empty id string and one selection per
            // attribute, so deselecting any option fails the size check. The tracking call runs
            // before the early return, so the click is still recorded.
            if (remarkAttrs != null && remarkAttrs.size() > 0) {
                if (StringUtils.isEmpty(skuIds) || selectResults.size() != goodsSkuDetail.getRemarkAttrRes().size()) {
                    Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }
            // Without a listener the popup still closes.
            if (listener != null) {
                listener.addCart(buyCount, skuIds, skuNames);
            }
            hideWithAnimation();
        } else if (v == binding.ivAdd) {
            //判断最大可购买数量
            int maxCount = (int) Double.parseDouble(stock);
            // The ceiling truncates stock, so "7.9" allows 7. Plus is disabled on a press at the
            // ceiling and is re-enabled only by minus or a new detail.
            if (buyCount >= maxCount) {
                ButtonUtil.disableImageView(binding.ivAdd);
                //推送最大数量已经达到
                Toast.makeText(context, "已达到最大可购买数量", Toast.LENGTH_SHORT).show();
            } else {
                //可购买数量
                buyCount++;
                // In "BL6001" mode the display is step times count: step "0.5" and count 3 show
                // 1.5 followed by the unit.
                if (goodsSkuDetail.getSaleModel().equals("BL6001")) {
                    String tempCatalogStep = goodsSkuDetail.getSaleDisplayStepValue();
                    binding.tvCount.setText(MoneyUtils.toPlainAmount(Double.parseDouble(tempCatalogStep) * buyCount) + goodsSkuDetail.getProductUnit());
                } else {
                    binding.tvCount.setText(buyCount + "");
                }
            }

        } else if (v == binding.ivReduce) {
            // Minus always re-enables plus and never takes the count below 1.
            ButtonUtil.enableImageView(binding.ivAdd);
            if (buyCount > 1) {
                buyCount--;
                if (goodsSkuDetail.getSaleModel().equals("BL6001")) {
                    String tempCatalogStep = goodsSkuDetail.getSaleDisplayStepValue();
                    binding.tvCount.setText(MoneyUtils.toPlainAmount(Double.parseDouble(tempCatalogStep) * buyCount) + goodsSkuDetail.getProductUnit());
                } else {
                    binding.tvCount.setText(buyCount + "");
                }
            }
        } else if (v == binding.tvCount) {
            // Opens the number editor seeded with the current count and stock. Its result replaces
            // buyCount and is shown as typed.
            UpdateCartNumberPop updateCartNumberPop = new UpdateCartNumberPop(context, buyCount + "", stock);
            updateCartNumberPop.show7();
            updateCartNumberPop.setCallback(new UpdateCartNumberPop.OnBackUpdataCartNumber() {
                @Override
                public void onBackUpdataCartNumber(String buyCountStr) {
                    buyCount = Integer.parseInt(buyCountStr);
                    binding.tvCount.setText(buyCountStr);
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * addCart gets the count and the joined id and name strings on confirmation. selectSkus gets
     * the strings after each option tap.
     */
    public interface OnAddCartListener {
        void addCart(int number, String skuIds, String skuNames);

        void selectSkus(String skuIds, String skuNames);
    }

    /**
     * 规格选择结果处理对象
     */
    public class SelectResult {
        /**
         * -1 marks an unset index. Both indexes are set before an entry is added to selectResults.
         */
        private int attrIndex = -1;
        private int itemIndex = -1;

        public int getAttrIndex() {
            return attrIndex;
        }

        public void setAttrIndex(int attrIndex) {
            this.attrIndex = attrIndex;
        }

        public int getItemIndex() {
            return itemIndex;
        }

        public void setItemIndex(int attrItemIndex) {
            this.itemIndex = attrItemIndex;
        }
    }
}
