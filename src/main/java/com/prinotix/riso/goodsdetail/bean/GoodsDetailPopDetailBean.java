/*
 * Stores the text fields of one pop entry as eight Strings with plain accessors and no validation,
 * including its type, description, rule id, spu id and quantity.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsDetailPopDetailBean extends RisoBean {

    private String activityDesc;
    private String name;
    private String popDes;
    private String popType;
    /**
     * A single String, not a list, although the name is plural; nothing here defines how several
     * pictures would be packed into it.
     */
    private String productPictrues;
    /**
     * qty is text and is null until set, so callers must parse it before counting.
     */
    private String qty;
    private String ruleId;
    private String spuId;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getName() {
        return name;
    }

    public String getPopDes() {
        return popDes;
    }

    public String getPopType() {
        return popType;
    }

    public String getProductPictrues() {
        return productPictrues;
    }

    public String getQty() {
        return qty;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopDes(String popDes) {
        this.popDes = popDes;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public void setProductPictrues(String productPictrues) {
        this.productPictrues = productPictrues;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }
}
