/*
 * Builds the order-creation request "23" by copying each field of a ScanBuyCreateBean into one
 * flat JSON object. Resource tracking ids taken from SensorsUtils are added alongside the bean
 * fields.
 */
package com.ixrarex.riso.scanbuy.service.builder;

import com.ixrarex.riso.scanbuy.bean.ScanBuyCreateBean;
import com.prinotix.riso.common.RisoRequestBuilder;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ScanBuyCreateBuilder extends RisoRequestBuilder {
    private ScanBuyCreateBean createBean;

    /**
     * Must be called before build, which dereferences createBean without a null check and throws
     * NullPointerException if it is missing.
     */
    public ScanBuyCreateBuilder setCreateBean(ScanBuyCreateBean createBean) {
        this.createBean = createBean;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject j = new JsonObject();
        // loadResourceEntity is called once per property, and each call supplies one of the three
        // resource fields.
        j.addProperty("resourceId", SensorsUtils.loadResourceEntity().getResourceId());
        j.addProperty("resourceType", SensorsUtils.loadResourceEntity().getResourceType());
        j.addProperty("deployId", SensorsUtils.loadResourceEntity().getDeployId());

        // Getter values are copied as they are, and a null result is written as a JSON null.
        j.addProperty("address",createBean.getAddress());//收货地址
        j.addProperty("billContent",createBean.getBillContent());//发票内容
        j.addProperty("billClassifyCode",createBean.getBillClassifyCode());//发票类型分类code
        j.addProperty("billClassifyName",createBean.getBillClassifyName());//发票类型分类名称
        j.addProperty("billMail",createBean.getBillMail());//发票邮箱
        j.addProperty("billPhone",createBean.getBillPhone());//发票电话
        j.addProperty("billType",createBean.getBillType());//发票类型
        j.addProperty("codExplain",createBean.getCodExplain());
        j.addProperty("consignee",createBean.getConsignee());//收货人
        j.addProperty("consigneePhone",createBean.getConsigneePhone());//收货人手机号
        j.addProperty("delivery",createBean.getDelivery());
        j.addProperty("isBill",createBean.getIsBill());
        j.addProperty("isCofim",createBean.getIsCofim());
        j.addProperty("logisticsId",createBean.getLogisticsId());
        j.addProperty("memberComment",createBean.getMemberComment());
        j.addProperty("paymentType",createBean.getPaymentType());
        j.addProperty("receiveTimeSlot",createBean.getReceiveTimeSlot());
        // Lists and coupon info are Gson-encoded into strings instead of nested arrays, as the
        // other builders here also do.
        j.addProperty("skuList",new Gson().toJson(createBean.getSkuList()));
        j.addProperty("storeCode",createBean.getStoreCode());
        j.addProperty("storeId",createBean.getStoreId());
        j.addProperty("tradeAmount",createBean.getTradeAmount());
        j.addProperty("tradeChannel",createBean.getTradeChannel());
        j.addProperty("orderSource",createBean.getOrderSource());
        j.addProperty("payment",createBean.getPayment());
        j.addProperty("pointNum",createBean.getPointNum());
        j.addProperty("itemCode",createBean.getItemCode());
        j.addProperty("couponInfo",new Gson().toJson(createBean.getCouponInfo()));
        j.addProperty("billTaxpayer",createBean.getBillTaxpayer());//纳税人识别号
        j.addProperty("ecpNum",createBean.getEcpNum());//e币数量
        j.addProperty("ecpPayPassword",createBean.getEcpPayPassword());//支付密码


        // addCommonParams runs after the bean fields, so if it writes a key already set here, its
        // value replaces the bean value.
        addCommonParams(j);
        configure("23");
        return super.build();
    }
}
