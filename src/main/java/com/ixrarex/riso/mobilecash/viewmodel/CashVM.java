/*
 * Backs the cashier screen with four server calls: the cashier's price details, the coupons that
 * fit the chosen products, coupon validation and order creation. Each call gets its builder from
 * MobileCashService, runs the request asynchronously and, on reply, may fill shared state before
 * posting a new CashEvent on the bus taken from BaseActivity. That shared state is the two
 * adapters' lists, the price fields and the two amounts. loadCashDetail is the only method that
 * sets the prices and the cash product list. The other three take everything they send as
 * arguments.
 */
package com.ixrarex.riso.mobilecash.viewmodel;

import androidx.databinding.ObservableField;

import com.ixrarex.riso.mobilecash.adapter.CashListAdapter;
import com.ixrarex.riso.mobilecash.adapter.CouponListAdapter;
import com.ixrarex.riso.mobilecash.bean.CashDetailBean;
import com.ixrarex.riso.mobilecash.bean.CashProductSkuBean;
import com.ixrarex.riso.mobilecash.bean.CheckCouponUseBean;
import com.ixrarex.riso.mobilecash.bean.CouponBean;
import com.ixrarex.riso.mobilecash.bean.ProductBean;
import com.ixrarex.riso.mobilecash.event.CashEvent;
import com.ixrarex.riso.mobilecash.service.MobileCashService;
import com.ixrarex.riso.mobilecash.service.builder.CashCouponListBuilder;
import com.ixrarex.riso.mobilecash.service.builder.CashDetailListBuilder;
import com.ixrarex.riso.mobilecash.service.builder.CheckCouponUseBuilder;
import com.ixrarex.riso.mobilecash.service.builder.OrderCreateBuilder;
import com.prinotix.riso.common.RisoPromiseResultHandler;
import com.prinotix.riso.common.bean.ErrorBean;
import com.prinotix.riso.common.utils.GsonUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.base.BaseViewModel;
import com.bl.riso.service.BLSRequest;
import com.bl.riso.utils.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * View model for the cashier page. Every request tags its own CashEvent with its action
 * code and posts it on the event bus, so subscribers tell the four kinds of response apart by that
 * code.
 */
public class CashVM extends BaseViewModel {
    /**
     * Bound to the UI: priceField shows the price exactly as the server wrote it, and
     * payPriceField shows the pay amount with two decimals. Both stay empty until loadCashDetail
     * succeeds.
     */
    public ObservableField priceField;
    public ObservableField payPriceField;

    /**
     * Set once in the constructor and stamped on each CashEvent, so one subscriber can tell which
     * request a posted event answers.
     */
    public String getDataAction;
    public String getCouponAction;
    public String orderCreateAction;
    public String checkCouponUseAction;

    /**
     * loadCashDetail sets both to the same parsed server price, and nothing in this class lowers
     * payAmount afterwards.
     */
    public double originalPrice;
    public double payAmount;

    private CashListAdapter cashListAdapter;
    private CouponListAdapter couponListAdapter;

    private EventBus eventBus;

    public CashVM(CashListAdapter cashListAdapter, CouponListAdapter couponListAdapter) {
        getDataAction = "action_get_data";
        getCouponAction = "action_get_coupon";
        orderCreateAction = "action_order_create";
        checkCouponUseAction = "action_check_coupon_use";
        priceField = new ObservableField<>("");
        payPriceField = new ObservableField<>("");
        this.cashListAdapter = cashListAdapter;
        this.couponListAdapter = couponListAdapter;
        // The bus is read once from BaseActivity's static field, so every later post goes to
        // whatever bus that field held at construction time.
        eventBus = BaseActivity.eventBus;
    }

    public void loadCashDetail(String cashierId) {
        final CashEvent cashEvent = new CashEvent();
        cashEvent.setCode(getDataAction);
        CashDetailListBuilder builder = (CashDetailListBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.cashDetailListCode);
        builder.setCashierId(cashierId);
        BLSRequest request = builder.build();
        // Success and failure both end by posting the event created above; they differ only in its
        // success flag and its payload.
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // A null bean skips the list and price updates, yet a success event is still
                // posted with null data.
                CashDetailBean cashDetailBean = GsonUtils.gsonToBean(String.valueOf(o), CashDetailBean.class);
                if (cashDetailBean != null) {
                    // This only replaces the adapter's list reference; nothing in this method asks
                    // the view to refresh.
                    cashListAdapter.products = cashDetailBean.getProductList();
                    // The price string is used twice: shown raw after a yen sign, then parsed. For
                    // "12.5", priceField becomes "¥12.5", payAmount 12.5 and payPriceField
                    // "¥12.50". A non-numeric string makes parseDouble throw NumberFormatException
                    // after priceField is set and before any event is posted.
                    priceField.set("¥" + cashDetailBean.getMobileCashPrice());
                    originalPrice = Double.parseDouble(cashDetailBean.getMobileCashPrice());
                    payAmount = Double.parseDouble(cashDetailBean.getMobileCashPrice());
                    payPriceField.set(String.format("¥%.2f", payAmount));
                }
                cashEvent.setData(cashDetailBean);
                cashEvent.setSuccess(true);
                eventBus.post(cashEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // The failure payload is read as an ErrorBean, and only its msg reaches the event.
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(o), ErrorBean.class);
                cashEvent.setSuccess(false);
                cashEvent.setMessage(errorBean.getMsg());
                eventBus.post(cashEvent);
                return null;
            }
        });
    }

    public void loadCoupons(List<ProductBean> data, String cashierId) {
        final CashEvent cashEvent = new CashEvent();
        cashEvent.setCode(getCouponAction);
        // Each product becomes a map of fields, and the whole list is sent as one JSON string.
        List<Map> list = new ArrayList<>();
        for (ProductBean bean : data) {
            Map map = new HashMap();
            // The key is productSkuId here but skuId in createOrder, though both take their value
            // from getProductId.
            map.put("productSkuId", bean.getProductId());
            map.put("cashierId", cashierId);
            // Bulk items (isBulk "1") are always sent as quantity 1, whatever productNum holds. A
            // null isBulk counts as not bulk, as in createOrder.
            if ("1".equals(bean.getIsBulk())) {
                map.put("quantity", "1");
            } else {
                map.put("quantity", String.valueOf(bean.getProductNum()));
            }
            list.add(map);
        }
        CashCouponListBuilder builder = (CashCouponListBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.cashCouponListCode);
        builder.setChannelCode("BL0200");
        builder.setProductSkuList(new Gson().toJson(list));
        BLSRequest request = builder.build();
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // The reply is parsed into a generic map first. Only its couponList entry is kept:
                // it is turned back into JSON and parsed again as CouponBean items, so every other
                // field of the reply is dropped.
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> result = new Gson().fromJson(String.valueOf(o), type);
                // The coupons go only to the adapter; the success event carries no data.
                couponListAdapter.coupons = GsonUtils.jsonToBeanList(new Gson().toJson(result.get("couponList")), CouponBean.class);
                cashEvent.setSuccess(true);
                eventBus.post(cashEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(o), ErrorBean.class);
                cashEvent.setSuccess(false);
                cashEvent.setMessage(errorBean.getMsg());
                eventBus.post(cashEvent);
                return null;
            }
        });
    }

    /**
     * The payAmount argument shadows the field of the same name, so the trade amount sent is
     * whatever the caller passes, not the value loadCashDetail stored.
     */
    public void createOrder(List<ProductBean> data, String cashierId, double payAmount, String usedCoupons) {
        final CashEvent cashEvent = new CashEvent();
        cashEvent.setCode(orderCreateAction);
        List<Map> list = new ArrayList<>();
        for (ProductBean bean : data) {
            Map map = new HashMap();
            map.put("skuId", bean.getProductId());
            if ("1".equals(bean.getIsBulk())) {
                map.put("quantity", "1");
            } else {
                map.put("quantity", String.valueOf(bean.getProductNum()));
            }
            map.put("skuType", bean.getProductType());
            map.put("cashierId", cashierId);
            list.add(map);
        }
        OrderCreateBuilder builder = (OrderCreateBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.orderCreateCode);
        builder.setCoupons(usedCoupons);
        // String.valueOf on a double gives Java's shortest form, not two decimals: 12.5 is sent as
        // "12.5" and 12 as "12.0".
        builder.setTradeAmount(String.valueOf(payAmount));
        // The cashier id serves as the channel order number and is also put on every SKU entry.
        builder.setChannelOrderNo(cashierId);
        builder.setSkuList(new Gson().toJson(list));
        BLSRequest request = builder.build();
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // The raw reply is passed on unparsed as the event data.
                cashEvent.setData(o);
                cashEvent.setSuccess(true);
                eventBus.post(cashEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                ErrorBean errorBean = ConvertUtils.jsonToBean(String.valueOf(o), ErrorBean.class);
                cashEvent.setSuccess(false);
                cashEvent.setMessage(errorBean.getMsg());
                eventBus.post(cashEvent);
                return null;
            }
        });
    }

    /**
     * Unlike in the other calls, products go to the builder as beans rather than as a JSON string
     * built here.
     */
    public void checkCouponUse(List<String> checkedCoupons, List<CashProductSkuBean> products) {
        final CashEvent cashEvent = new CashEvent();
        cashEvent.setCode(checkCouponUseAction);
        CheckCouponUseBuilder builder = (CheckCouponUseBuilder) MobileCashService.getInstance().createBuilder(MobileCashService.checkCouponUseCode);
        builder.setChannelCode("BL0201");
        builder.setProductSkuList(products);
        builder.setCouponCodes(checkedCoupons);
        BLSRequest request = builder.build();
        request(MobileCashService.getInstance(), request).then(new RisoPromiseResultHandler() {
            @Override
            public Object handleResult(Object o) {
                // Concatenating with "" turns the reply into a string the same way String.valueOf
                // does elsewhere, so a null reply becomes "null".
                CheckCouponUseBean checkCouponUseBean = GsonUtils.gsonToBean(o + "", CheckCouponUseBean.class);
                cashEvent.setSuccess(true);
                cashEvent.setData(checkCouponUseBean);
                eventBus.post(cashEvent);
                return null;
            }
        }).fail(new RisoPromiseResultHandler() {
            @Override

            public Object handleResult(Object o) {
                cashEvent.setSuccess(false);
                // On failure the error text is stored as the event's data rather than its message,
                // so subscribers read it from the data for this code.
                cashEvent.setData(GsonUtils.gsonToBean(o + "", ErrorBean.class).getMsg());
                eventBus.post(cashEvent);
                return null;
            }
        });
    }
}
