/*
 * Turns an order-creation bean into the JSON parameters of a request. setBean stores the bean.
 * build then copies three resource fields from SensorsUtils.loadResourceEntity() and the bean's
 * fields one key each, and adds a constant trade type. It hands the object to the inherited
 * addCommonParams and configure before returning super.build(). skuList and couponInfo are
 * serialized to JSON text and stored as string properties, not nested arrays. setBean must run
 * before build, because build reads the bean with no null check.
 */
package com.ixrarex.riso.selfserviceorderfood.service.builder;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofCreateBean;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SsofCreateBuilder extends RisoRequestBuilder {
    /**
     * Read field by field only when build runs, so changes made to the bean between setBean and
     * build are sent.
     */
    private SsofCreateBean bean;

    /**
     * Returns this so the call can be chained straight into build().
     */
    public SsofCreateBuilder setBean(SsofCreateBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject optVar = new JsonObject();
        optVar.addProperty("resourceId", SensorsUtils.loadResourceEntity().getResourceId());
        optVar.addProperty("resourceType", SensorsUtils.loadResourceEntity().getResourceType());
        optVar.addProperty("deployId", SensorsUtils.loadResourceEntity().getDeployId());
        optVar.addProperty("address",bean.getAddress());
        optVar.addProperty("billContent", bean.getBillContent());
        optVar.addProperty("billClassifyCode",bean.getBillClassifyCode());
        optVar.addProperty("billClassifyName",bean.getBillClassifyName());
        optVar.addProperty("billMail", bean.getBillMail());
        optVar.addProperty("billPhone",bean.getBillPhone());
        optVar.addProperty("billType",bean.getBillType());
        optVar.addProperty("codExplain",bean.getCodExplain());
        optVar.addProperty("consignee",bean.getConsignee());
        optVar.addProperty("packingBoxAmount",bean.getPackingBoxAmount());
        optVar.addProperty("consigneePhone",bean.getConsigneePhone());
        optVar.addProperty("delivery",bean.getDelivery());
        optVar.addProperty("isBill",bean.getIsBill());
        optVar.addProperty("isCofim",bean.getIsCofim());
        optVar.addProperty("logisticsId",bean.getLogisticsId());
        optVar.addProperty("memberComment",bean.getMemberComment());
        optVar.addProperty("paymentType",bean.getPaymentType());
        optVar.addProperty("receiveTimeSlot",bean.getReceiveTimeSlot());
        // The receiver gets the SKU list as a JSON array inside a string value; a null list
        // becomes the text "null".
        optVar.addProperty("skuList",new Gson().toJson(bean.getSkuList()));
        optVar.addProperty("storeCode",bean.getStoreCode());
        optVar.addProperty("storeId",bean.getStoreId());
        optVar.addProperty("tradeAmount",bean.getTradeAmount());
        optVar.addProperty("tradeChannel",bean.getTradeChannel());
        optVar.addProperty("orderSource",bean.getOrderSource());
        optVar.addProperty("payment",bean.getPayment());
        optVar.addProperty("pointNum",bean.getPointNum());
        optVar.addProperty("itemCode",bean.getItemCode());
        optVar.addProperty("couponInfo",new Gson().toJson(bean.getCouponInfo()));
        optVar.addProperty("billTaxpayer",bean.getBillTaxpayer());
        optVar.addProperty("ecpNum",bean.getEcpNum());
        optVar.addProperty("ecpPayPassword",bean.getEcpPayPassword());
        // The trade type is constant here and never comes from the bean.
        optVar.addProperty("tradeType","1220");
        // Every field is already on optVar when it reaches addCommonParams, and configure runs
        // before the superclass assembles the request.
        addCommonParams(optVar);
        configure("115");
        return super.build();
    }
}
