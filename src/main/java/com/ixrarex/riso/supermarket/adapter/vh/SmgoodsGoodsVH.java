/*
 * Binds one product row of a supermarket goods list. bind fills the image, name, brief, labels and
 * prices from a GoodsListItemBean. It picks which badges, masks and buttons show from the pre-sale
 * flag, the business mode, the stock and the next-day field, then attaches click listeners. The
 * constructor looks up each view once and the holder keeps them, so a recycled row still carries
 * the last item's state until bind sets it again. Clicks on the content area or the pre-sale label
 * open the detail route with the product id; the add button opens that route, calls CommonVM, or
 * tracks the event and adds the SKU to the cart.
 */
package com.ixrarex.riso.supermarket.adapter.vh;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.supermarket.R;
import com.ixrarex.riso.supermarket.bean.GoodsListItemBean;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.bl.riso.protocol.ProtocolManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description 商品项
 */
public class SmgoodsGoodsVH extends RecyclerView.ViewHolder {

    /**
     * Layout resource to inflate for this holder; each id looked up in the constructor must exist
     * in it, or findViewById returns null and the strike-through setup below fails.
     */
    public static final int GOODS_LAYOUT = R.layout.supermarket_item_gooslist;

    private ImageView imgPresale;
    private TextView tvSoldOut;
    private SimpleDraweeView imgGoodsPic;
    private ImageView imgGoodsPicMasking;
    private TextView tvGoodName;
    private TextView tvIntro;
    private LinearLayout lyLabel;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private ImageButton btnAdd;
    private LinearLayout llyContent;
    private Context context;
    private TextView tvPresale;
    private LinearLayout llyDeliveryNextDay;

    public SmgoodsGoodsVH(View itemView) {
        super(itemView);
        context = itemView.getContext();

        imgPresale = itemView.findViewById(R.id.img_presale);
        tvSoldOut = itemView.findViewById(R.id.tv_sold_out);
        imgGoodsPic = itemView.findViewById(R.id.img_goods_pic);
        imgGoodsPicMasking = itemView.findViewById(R.id.img_goods_pic_masking);
        tvGoodName = itemView.findViewById(R.id.tv_good_name);
        ImageButton btnLike = itemView.findViewById(R.id.ibtn_like);//收藏
        tvIntro = itemView.findViewById(R.id.tv_intro);
        lyLabel = itemView.findViewById(R.id.lly_label);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
        // Set once here rather than on each bind; setFlags replaces all of the paint's flags with
        // strike-through and anti-aliasing.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        btnAdd = itemView.findViewById(R.id.tv_add);
        tvPresale = itemView.findViewById(R.id.tv_presalse);
        llyDeliveryNextDay = itemView.findViewById(R.id.lly_delivery_nextday);
        llyContent = itemView.findViewById(R.id.lly_content);
    }

    public void bind(final GoodsListItemBean item, final String storeId) {
        imgGoodsPic.setImageURI(item.getProductIcon());

        String productStock = item.getProductStock();    // 库存

        // The pre-sale branch needs isPreSale equal to D00002 and a business mode other than
        // BL4105. Here the add button is hidden whether or not the item is in stock, and the
        // pre-sale label shows only when it is in stock.
        if ("D00002".equals(item.getIsPreSale()) && !"BL4105".equals(item.getBusinessMode())) {    // 预售商品
            imgPresale.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);

            if (!StockUtils.isInStock(productStock)) {
                imgGoodsPicMasking.setVisibility(View.VISIBLE);
                tvSoldOut.setVisibility(View.VISIBLE);
                tvPresale.setVisibility(View.GONE);
            } else {
                imgGoodsPicMasking.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.GONE);
                tvPresale.setVisibility(View.VISIBLE);
            }
        } else {    // 非预售商品
            imgPresale.setVisibility(View.GONE);
            tvPresale.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);

            if (!StockUtils.isInStock(productStock)) {    // 无库存
                imgGoodsPicMasking.setVisibility(View.VISIBLE);
                tvSoldOut.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.GONE);
            } else {
                imgGoodsPicMasking.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.GONE);
                btnAdd.setVisibility(View.VISIBLE);
            }
        }

        // Because this runs after the stock branches, a non-empty deliveryNextDay clears the mask
        // and the sold-out label even for an out-of-stock item, but it leaves the add button as
        // the branch set it.
        if (!TextUtils.isEmpty(item.getDeliveryNextDay())) {    // 次日达
            llyDeliveryNextDay.setVisibility(View.VISIBLE);
            imgGoodsPicMasking.setVisibility(View.GONE);
            tvSoldOut.setVisibility(View.GONE);
        } else {
            llyDeliveryNextDay.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind so a recycled row captures the current item and
        // storeId; this label opens the same detail route as the content area.
        tvPresale.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("productId", item.getProductId());
                // The array must hold at least two entries, which become the two route arguments;
                // the payload is JSON such as {"productId":"123"}.
                String[] router = context.getResources().getStringArray(R.array.goods_list2goods_detail);
                ProtocolManager.openRoute(context, router[0], router[1], jsonObject.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        UIUtils.addLabels(context, lyLabel, item.getProductLabelNameNewList());
        tvGoodName.setText(item.getProductFullName());
        tvIntro.setText(item.getProductBrief());
        UIUtils.addLabels(context, lyLabel, item.getProductLabelNameNewList());

        // With saleModel BL6001 the step value goes between the slash and the unit: price 12.80,
        // step 500 and unit g give 12.80/500g, otherwise 12.80/g. Java string concatenation prints
        // any null field as the text null.
        tvPrice.setText(
                "BL6001".equals(item.getSaleModel()) ? item.getProductSalePrice() + "/" + item.getSaleDisplayStepValue() + item.getProductUnit() :    // 售卖类型为 BL6001 时显示步长
                        item.getProductSalePrice() + "/" + item.getProductUnit()
        );
        // Puts the currency-symbol string resource before the raw original price, with no
        // formatting or rounding, so the value is shown exactly as received.
        tvOriginalPrice.setText(context.getResources().getString(R.string.common_rmb_symbol) + item.getProductOriginalPrice());

        llyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("productId", item.getProductId());
                String[] router = context.getResources().getStringArray(R.array.goods_list2goods_detail);
                ProtocolManager.openRoute(context, router[0], router[1], jsonObject.toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Checked first, so a BL4105 item opens the detail route even when isRemarkAttr is
                // D00002; such an item never takes the pre-sale branch in bind either.
                if ("BL4105".equals(item.getBusinessMode())) {    // BL4105 经营方式的商品进入详情页
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("productId", item.getProductId());
                    String[] router = context.getResources().getStringArray(R.array.goods_list2goods_detail);
                    ProtocolManager.openRoute(context, router[0], router[1], jsonObject.toString());
                } else if ("D00002".equals(item.getIsRemarkAttr())) {    // 有备注属性的商品
                    // Items with isRemarkAttr D00002 are not added directly; each click creates a
                    // new CommonVM to load the goods detail for this store and product.
                    new CommonVM().loadGoodsDetail(storeId, item.getProductId(), "");
                } else {
                    // Tracks the add-cart event first, then adds the SKU for this store through
                    // ShoppingCartUtils with the string 1 as the last argument.
                    SensorsUtils.trackAddCart(item.getProductSkuId(), item.getProductShortName(), "", item.getProductBrand(), "", item.getProductOriginalPrice(), "1", "当前售价", item.getProductSalePrice(), "1", "APP_超市商品列表页", "");
                    ShoppingCartUtils.addToCart(context, storeId, item.getProductSkuId(), "1");
                }
                // Reports the click to the analytics helper on every path, after that path's own
                // work.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

}
