/*
 * Binds one order summary into a RecyclerView row. The trade status picks the status text and
 * which buttons and time rows are shown. The goods area is either a detail block for a single SKU
 * or a strip of up to four thumbnails with a count footer, and a tap on the row opens a detail
 * screen chosen by trade type. Only rows in the pay-button branch subscribe to the shared
 * TimeCountObservable, and its onCountDown callbacks read the orderItem stored by the latest
 * bindOrder call. When the remaining time runs out, the holder unsubscribes and posts an
 * OrderRefreshEvent on the default EventBus.
 */
package com.prinotix.riso.ordercenter.adapter.vh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.utils.MoneyUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.bean.OrderListItemBean;
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean;
import com.prinotix.riso.ordercenter.databinding.ItemOrderListViewBinding;
import com.prinotix.riso.ordercenter.event.OrderRefreshEvent;
import com.prinotix.riso.ordercenter.listener.CountDownObserver;
import com.prinotix.riso.ordercenter.listener.OrderListBtnListener;
import com.prinotix.riso.ordercenter.utils.OrderUtils;
import com.prinotix.riso.ordercenter.utils.TimeCountObservable;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Holder for one order row. It implements CountDownObserver so the shared ticker can refresh the
 * payment countdown text.
 */
public class ProductListVH extends RecyclerView.ViewHolder implements CountDownObserver {

    /**
     * Layout the row view must come from, because the constructor binds that view with
     * DataBindingUtil.
     */
    public static final int itemLayoutRes = R.layout.item_order_list_view;

    /**
     * Generated binding for the row layout; every view update in bindOrder goes through it.
     */
    private final ItemOrderListViewBinding binding;
    /**
     * May be null; the pay click handler checks for null before calling it.
     */
    private final OrderListBtnListener btnListener;

    /**
     * Taken from the item view and used for string resources, inflating thumbnails and opening
     * routes.
     */
    private final Context context;

    /**
     * Read on every tick by onCountDown, so it must be assigned before the holder is added to
     * TimeCountObservable.
     */
    private OrderListItemBean orderItem;     //绑定的item数据


    public ProductListVH(View itemView, OrderListBtnListener listener) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        this.context = itemView.getContext();
        this.btnListener = listener;
    }


    @SuppressLint("SetTextI18n")
    public void bindOrder(final OrderListItemBean item) {
        TimeCountObservable.removeObserver(this);                 //清除之前的绑定关系,避免回收复用重复接收通知

        // Stored before any addObserver call below, so the first tick already sees this order and
        // not the one from a previous bind.
        this.orderItem = item;
        binding.tvTradeCode.setText("订单号：" + item.getTradeCode());
        binding.tvPayAmount.setText(MoneyUtils.formatAmount(item.getPayAmount()));
        // The free-shipping suffix appears only when freight is non-empty and parses to zero, such
        // as "0" or "0.00". A value like "8.5" clears the text, so a recycled row does not keep an
        // old suffix.
        if (!StringUtils.isEmpty((Object) item.getFreight()) && Double.parseDouble(item.getFreight()) == 0) {
            binding.tvFreight.setText("/免邮");
        } else {
            binding.tvFreight.setText("");
        }
        // Trade type 1220 gets the "-自助点餐" suffix after the store name; every other type shows the
        // plain store name.
        if ("1220".equals(item.getTradeType())) {
            binding.tvStoreName.setText(item.getStoreName() + "-自助点餐");
        } else {
            binding.tvStoreName.setText(item.getStoreName());
        }

        //底部按钮显示相关
        if ("1010".equals(item.getTradeStatus()) || "1015".equals(item.getTradeStatus())) {
            // This is the only branch that registers with the ticker. Every other status stays
            // unregistered because the holder was removed at the top of bindOrder.
            TimeCountObservable.addObserver(this);
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
            binding.tvEstimateTime.setVisibility(View.GONE);
            binding.btnComment.setVisibility(View.GONE);
            binding.tvSortCode.setVisibility(View.GONE);
            binding.deliveryTimeLayout.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(context.getString(R.string.ordercenter_wait_pay));
            // The pay click reads item from this bind's closure, so each rebind installs a fresh
            // listener for the new order.
            binding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (btnListener != null) {
                        // For trade types 1220 and 1221 the parent number argument is an empty
                        // string, as the existing note says. Other types pass getTradeParentNo,
                        // and the listener receives the trade code, parent number and trade type
                        // in that order.
                        if (item.getTradeType().equals("1220") || item.getTradeType().equals("1221")) { //自助点餐主订单交易号为空
                            btnListener.onButtonClick(item.getTradeCode(), "", item.getTradeType());
                        } else {
                            btnListener.onButtonClick(item.getTradeCode(), item.getTradeParentNo(), item.getTradeType());
                        }
                    }
                    // Every click handler here ends with this tracking call, which runs after the
                    // action.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if ("1040".equals(item.getTradeStatus()) || "1035".equals(item.getTradeStatus()) || "1075".equals(item.getTradeStatus())) {
            // This branch sets the ordercenter_complete text and hides the countdown, pay,
            // estimate, delivery-time and sort-code views.
            binding.countdownLayout.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
            binding.tvEstimateTime.setVisibility(View.GONE);
            binding.deliveryTimeLayout.setVisibility(View.GONE);
            binding.tvSortCode.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(context.getString(R.string.ordercenter_complete));
            // The comment button shows only when isComment is "0" and the boot config's
            // enable_evaluation is "Y". Otherwise it is hidden, so a recycled row does not show a
            // stale button.
            if ("0".equals(item.getIsComment()) && "Y".equals(RisoContext.getInstance().getBootConfig().getEnable_evaluation())) {
                binding.btnComment.setVisibility(View.VISIBLE);
                binding.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The string array holds the route pair. Entries 0 and 1 go to
                        // ProtocolManager.openRoute together with the trade id, so the array needs
                        // at least two entries.
                        String[] path = context.getResources().getStringArray(R.array.order_list_activity2comment_activity);
                        ProtocolManager.openRoute(context, path[0], path[1], item.getTradeId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                binding.btnComment.setVisibility(View.GONE);
            }

        } else if ("1045".equals(item.getTradeStatus()) || "1050".equals(item.getTradeStatus()) || "1056".equals(item.getTradeStatus()) || "1060".equals(item.getTradeStatus()) || "1055".equals(item.getTradeStatus())) {
            // This branch sets the ordercenter_cancel text and hides every optional view,
            // including the pay button and the comment button.
            binding.tvOrderStatus.setText(context.getString(R.string.ordercenter_cancel));
            binding.countdownLayout.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
            binding.tvEstimateTime.setVisibility(View.GONE);
            binding.btnComment.setVisibility(View.GONE);
            binding.deliveryTimeLayout.setVisibility(View.GONE);
            binding.tvSortCode.setVisibility(View.GONE);
        } else if ("1030".equals(item.getTradeStatus()) || "20".equals(item.getTradeStatus()) || "1029".equals(item.getTradeStatus())) {                    //配送中
            // This branch sets the ordercenter_delivering text and shows only the delivery-time
            // row among the optional views.
            binding.tvOrderStatus.setText(context.getString(R.string.ordercenter_delivering));
            binding.countdownLayout.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
            binding.tvEstimateTime.setVisibility(View.GONE);
            binding.btnComment.setVisibility(View.GONE);
            binding.tvSortCode.setVisibility(View.GONE);
            binding.deliveryTimeLayout.setVisibility(View.VISIBLE);
            //预售显示格式不同
            if ("D00002".equals(item.getTradePresale())) {

                // This reads the first SKU, so a presale order here needs a non-empty SKU list.
                // BL4105, crowdfunding per the note, hides the tag but still fills in the presale
                // time.
                if ("BL4105".equals(item.getOrderSkuList().get(0).getBusinessMode())) {    //众筹不显示预售
                    binding.presaleTag.setVisibility(View.GONE);
                } else {
                    binding.presaleTag.setVisibility(View.VISIBLE);
                }
                binding.tvDeliveryTime.setText(String.format(context.getResources().getString(R.string.ordercenter_predict_delivery), item.getPresaleTime()));
            } else {
                binding.presaleTag.setVisibility(View.GONE);
                // Day and time are joined without a separator into ordercenter_pre_time. When
                // isNextDay is "1", the next-day display message replaces the formatted text.
                // Which template each case uses differs between this branch and the
                // waiting-to-ship branch below, so check both when editing strings.
                String deliveryTime = item.getExpectDeliveryDay() + item.getExpectDeliveryTime();
                if (!"1".equals(item.getIsNextDay())) {
                    binding.tvDeliveryTime.setText(String.format(context.getResources().getString(R.string.ordercenter_pre_time),
                            deliveryTime));
                } else {
                    binding.tvDeliveryTime.setText(item.getNextDayDisplayMessage());
                }
            }
        } else if ("1025".equals(item.getTradeStatus()) || "1020".equals(item.getTradeStatus()) || "1021".equals(item.getTradeStatus())) { //待取餐、待备货、制作中
            // Self-service rows show the pickup code instead of a delivery time, and the status
            // text comes from the status code.
            if ("1220".equals(item.getTradeType())) {    //自助点餐订单
                binding.countdownLayout.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnComment.setVisibility(View.GONE);
                binding.deliveryTimeLayout.setVisibility(View.GONE);
                binding.tvSortCode.setVisibility(View.VISIBLE);
                if ("1025".equals(item.getTradeStatus())) {
                    binding.tvOrderStatus.setText("待取餐");
                    binding.tvEstimateTime.setVisibility(View.GONE);
                } else if ("1021".equals(item.getTradeStatus())) {
                    binding.tvOrderStatus.setText("制作中");
                    // The estimate line appears only for status 1021 with a non-empty estimate,
                    // for example "预计12:30完成" when the estimate is "12:30".
                    if (!StringUtils.isEmpty((Object) item.getEstimateShipmentTime())) {
                        binding.tvEstimateTime.setVisibility(View.VISIBLE);
                        binding.tvEstimateTime.setText("预计" + item.getEstimateShipmentTime() + "完成");
                    } else {
                        binding.tvEstimateTime.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvOrderStatus.setText("待备货");
                    binding.tvEstimateTime.setVisibility(View.GONE);
                }
                // The pickup code is filled in for all three statuses of this sub-branch.
                binding.tvSortCode.setText("取餐码：" + item.getSortCode());
            } else {
                // Other trade types in these statuses show the ordercenter_wait_send text and the
                // delivery-time row.
                binding.countdownLayout.setVisibility(View.GONE);
                binding.btnPay.setVisibility(View.GONE);
                binding.btnComment.setVisibility(View.GONE);
                binding.tvEstimateTime.setVisibility(View.GONE);
                binding.tvSortCode.setVisibility(View.GONE);
                binding.deliveryTimeLayout.setVisibility(View.VISIBLE);
                binding.tvOrderStatus.setText(context.getString(R.string.ordercenter_wait_send));
                // The presale tag shows only when the presale flag is D00002 and the first SKU is
                // not BL4105. Both checks read the first SKU, so this path needs a non-empty list.
                if ("D00002".equals(item.getTradePresale()) && !"BL4105".equals(item.getOrderSkuList().get(0).getBusinessMode())) {   //预售订单  众筹订单不显示
                    binding.presaleTag.setVisibility(View.VISIBLE);
                    binding.tvDeliveryTime.setText(String.format(context.getResources().getString(R.string.ordercenter_pre_time), item.getPresaleTime()));
                } else {
                    binding.presaleTag.setVisibility(View.GONE);
                    // BL4105 orders always show the presale time with ordercenter_pre_time,
                    // whatever the presale flag says.
                    if ("BL4105".equals(item.getOrderSkuList().get(0).getBusinessMode())) {   //众筹订单  众筹订单不显示
                        binding.tvDeliveryTime.setText(String.format(context.getResources().getString(R.string.ordercenter_pre_time), item.getPresaleTime()));
                    } else if (!"1".equals(item.getIsNextDay())) {
                        binding.tvDeliveryTime.setText(String.format(context.getString(R.string.ordercenter_predict_delivery),
                                item.getExpectDeliveryDay() + item.getExpectDeliveryTime()));
                    } else {
                        binding.tvDeliveryTime.setText(item.getNextDayDisplayMessage());
                    }
                }
            }

        }

        // Exactly one SKU uses the detail block. An empty list takes the thumbnail path, where the
        // loop runs zero times and only the footer "共0件商品>" is added.
        if (item.getOrderSkuList().size() == 1) {   //只有单种商品项的订单

            binding.singleGoodsLayout.setVisibility(View.VISIBLE);
            binding.picListLayout.setVisibility(View.GONE);
            final OrderSkuListItemBean goodItem = item.getOrderSkuList().get(0);
            //自助点餐商品状态显示
            if ("1220".equals(item.getTradeType()) && ("1025".equals(item.getTradeStatus()) || "1020".equals(item.getTradeStatus()) || "1021".equals(item.getTradeStatus()))) {
                binding.tvGoodsState.setVisibility(View.VISIBLE);
                if ("BL6710".equals(goodItem.getOrderStatus())) {  //制作中
                    binding.tvGoodsState.setText("制作中");
                } else if ("BL6720".equals(goodItem.getOrderStatus())) {  //待取餐
                    binding.tvGoodsState.setText("待取餐");
                } else {
                    binding.tvGoodsState.setVisibility(View.GONE);
                }
            } else {
                binding.tvGoodsState.setVisibility(View.GONE);
            }

            binding.sdvGoodsPic.setImageURI(goodItem.getSkuImg());
            binding.tvSkuName.setText(goodItem.getSkuName());
            // Weighed goods show price per display step. For example, step 500 and unit g give a
            // price ending in "/500g", and the quantity line shows the weighed amount instead of a
            // count.
            if ("BL6001".equals(goodItem.getSaleModel())) {   //称重商品
                binding.tvUnitPrice.setText("单价:" + context.getResources().getString(R.string.common_rmb_symbol)
                        + MoneyUtils.formatAmount(goodItem.getSalesPrice())
                        + "/" + goodItem.getSaleDisplayStepValue() + goodItem.getUnit());
                binding.tvQuantity.setText("重量:" + goodItem.getWeightingQuantity() + goodItem.getUnit());
            } else {
                binding.tvUnitPrice.setText("单价:" + context.getResources().getString(R.string.common_rmb_symbol)
                        + MoneyUtils.formatAmount(goodItem.getSalesPrice()) + "/" + goodItem.getUnit());
                binding.tvQuantity.setText("数量:" + goodItem.getQuantity());
            }
        } else {        //多种商品项的订单
            binding.singleGoodsLayout.setVisibility(View.GONE);
            // A recycled holder still holds the previous order's thumbnails and footer. Without
            // this clear, the strip would keep growing on every rebind.
            binding.picListLayout.removeAllViews();
            binding.picListLayout.setVisibility(View.VISIBLE);
            // The strip holds at most four thumbnails. Three SKUs give 3, four give 4 through the
            // size branch, and five or more are capped at 4.
            int picSize = item.getOrderSkuList().size() >= 5 ? 4 : item.getOrderSkuList().size();
            for (int i = 0; i < picSize; i++) {
                // With a null parent, LayoutInflater ignores the root's layout_ attributes. Sizing
                // then depends on picListLayout's defaults when the view is added.
                View childView = LayoutInflater.from(context).inflate(R.layout.order_item_image_view, null, false);
                final SimpleDraweeView img = (SimpleDraweeView) childView.findViewById(R.id.sdv_pic);
                final TextView goodsState = (TextView) childView.findViewById(R.id.goods_state);

                img.setImageURI(item.getOrderSkuList().get(i).getSkuImg());
                // This uses the same condition as the single-SKU label, checked per thumbnail
                // against that SKU's own order status.
                if ("1220".equals(item.getTradeType()) && ("1025".equals(item.getTradeStatus()) || "1020".equals(item.getTradeStatus()) || "1021".equals(item.getTradeStatus()))) { //自助点餐订单

                    goodsState.setVisibility(View.VISIBLE);
                    if ("BL6710".equals(item.getOrderSkuList().get(i).getOrderStatus())) {
                        goodsState.setText("制作中");
                    } else if ("BL6720".equals(item.getOrderSkuList().get(i).getOrderStatus())) {
                        goodsState.setText("待取餐");
                    } else {
                        goodsState.setVisibility(View.GONE);
                    }
                } else {
                    goodsState.setVisibility(View.GONE);
                }

                binding.picListLayout.addView(childView);
            }

            //添加点击进入订单详情表示符
            View footView = LayoutInflater.from(context).inflate(R.layout.order_item_pic_foot, null, false);
            TextView total = (TextView) footView.findViewById(R.id.tv_total);
            // The footer counts every SKU, not just the shown thumbnails; for example, 7 SKUs give
            // four images and "共7件商品>".
            total.setText("共" + item.getOrderSkuList().size() + "件商品" + ">");

            binding.picListLayout.addView(footView);
        }

        //点击直接进入详情,除了按钮
        binding.orderItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("tradeCode", item.getTradeCode());

                // Trade type is checked before status. 1220 opens the self-help food detail, and
                // 1221 opens the scan-buy detail with "orderDetail". Other types with status 1010
                // open the wait-pay page by parent trade number, while 1015 and every other status
                // open the normal detail by trade code.
                if (item.getTradeType().equals("1220")) {
                    RisoRouter.INSTANCE.openSelfHelpFoodOrderDetail(context, item.getTradeCode());
                } else if (item.getTradeType().equals("1221")) {
                    RisoRouter.INSTANCE.openScanBuyOrderDetail(context, item.getTradeCode(), "orderDetail");
                } else {
                    //处于待支付状态点进去就是订单等待页
                    if ("1010".equals(item.getTradeStatus())) {
                        RisoRouter.INSTANCE.openWaitPayOrder(context, item.getTradeParentNo());
                    } else {
                        RisoRouter.INSTANCE.openOrderDetail(context, item.getTradeCode());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * This treats countValue as elapsed milliseconds and compares it with waitPayTime, which is
     * read as seconds.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCountDown(long countValue) {
        int waitPaySeconds = 0;
        try {
            // If waitPayTime is null or not a number, parseInt throws and waitPaySeconds stays 0.
            // For any non-negative countValue this ends the countdown on the first tick.
            waitPaySeconds = Integer.parseInt(orderItem.getWaitPayTime());
        } catch (Exception ignored) {
        }
        // For example, waitPayTime "900" with countValue 300000 gives 900000 - 300000 = 600000 ms
        // left.
        int leftValue = (int) (waitPaySeconds * 1000 - countValue);
        if (leftValue > 0) {
            binding.tvCountdown.setText(OrderUtils.formatMillisCountdown(leftValue));
        } else {
            binding.tvCountdown.setText("00:00");
            // The holder stops receiving ticks so the refresh event is posted once, when the time
            // first runs out; it is not repeated on later ticks.
            TimeCountObservable.removeObserver(this);
            EventBus.getDefault().post(new OrderRefreshEvent());    //待支付倒计时结束,发送订单刷新事件
        }
    }

}
