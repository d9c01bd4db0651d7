package com.prinotix.riso.goodsdetail.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.gooddetail.R;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailPopDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Renders promotion rows into a LinearLayout, inflating one item view per bean in list order. Each
 * row shows the activity description and the promotion description. A gift promotion (pop type
 * "6") hides the query button and shows a clickable gift name that opens that gift's goods detail.
 * Any other type shows the query button, which records a tracking event and then opens the
 * promotion product list for that rule.
 */
public class GoodsDetailUtils {

    public static void renderPopDetails(final Context context, LinearLayout geLayout, List<GoodsDetailPopDetailBean> popDetails) {
        // Clearing first makes repeated calls replace the rows instead of adding to them. A null
        // list throws after the clear, and an empty list leaves the layout empty.
        geLayout.removeAllViews();
        for (final GoodsDetailPopDetailBean detail : popDetails) {
            // Inflated without a parent, so the item's root layout params are not applied; addView
            // below attaches it to geLayout.
            View popDetailView = View.inflate(context, R.layout.gd_item_pop_deatail, null);

            TextView tvGiftType = (TextView) popDetailView.findViewById(R.id.gift_type);
            TextView tvGiftDes = (TextView) popDetailView.findViewById(R.id.gift_desc);
            TextView tvQuery = (TextView) popDetailView.findViewById(R.id.tv_query);

            tvGiftType.setText(detail.getActivityDesc());
            tvGiftDes.setText(detail.getPopDes());

            // A null pop type falls to the else branch, because the literal is the receiver of
            // equals.
            if ("6".equals(detail.getPopType())) { //赠品活动
                tvQuery.setVisibility(View.GONE);
                TextView tvGiftName = (TextView) popDetailView.findViewById(R.id.gift_name);
                tvGiftName.setText(detail.getName());
                // Each listener captures its own row's bean, so a click opens that row's spuId
                // rather than another row's.
                tvGiftName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        RisoRouter.instance.openGoodsDetailById(context, detail.getSpuId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                tvQuery.setVisibility(View.VISIBLE);
                tvQuery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        // The tracking event is recorded before navigation, so it is logged even
                        // if opening the list throws.
                        SensorsUtils.trackButtonClick("RISO查看活动按钮", "RISO商品详情页", "页面中间", "RISO_Product");
                        RisoRouter.instance.openPromotionProductList(context, detail.getRuleId(), detail.getPopType(), detail.getPopDes());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            geLayout.addView(popDetailView);
        }
    }
}
