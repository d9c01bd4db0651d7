/*
 * Describes one remark attribute by id and name, together with the list of selectable detail
 * entries (RemarkAttrResItemBean) that belong to it.
 */
package com.prinotix.riso.common.bean;

import java.util.List;

public class RemarkAttrResBean extends RisoBean {

    /**
     * The setter keeps the caller's list reference and the getter hands it back, so changes made
     * through either side are shared, and when unset the list is null, not empty.
     */
    private List<RemarkAttrResItemBean> productRemarkAttrDetailRes;
    private String remarkAttributeId;
    private String remarkName;


    public List<RemarkAttrResItemBean> getProductRemarkAttrDetailRes() {
        return productRemarkAttrDetailRes;
    }

    public void setProductRemarkAttrDetailRes(List<RemarkAttrResItemBean> value) {
        this.productRemarkAttrDetailRes = value;
    }

    public String getRemarkAttributeId() {
        return remarkAttributeId;
    }

    public void setRemarkAttributeId(String value) {
        this.remarkAttributeId = value;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String value) {
        this.remarkName = value;
    }


}
