/*
 * Plain holder for one order line's goods, with a getter and setter per field. Every field is a
 * String, ids and status codes included, and each starts as null.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * One goods line of an order to be commented. isComment: "10" not yet commented, "15" commented, "20" commented and appended.
 */
public class CommentGoods extends RisoBean {
    /**
     * Ids are held as strings, so compare them with equals rather than ==.
     */
    private String tradeId;
    private String productSpuId;
    private String productSkuId;
    private String productName;
    private String productDesc;
    private String productImagePath;
    /**
     * The status codes are compared as text, not numbers, and stay null until set.
     */
    private String isComment;
    /**
     * Held apart from isComment; nothing here keeps the two consistent.
     */
    private String appendStatus;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getProductSpuId() {
        return productSpuId;
    }

    public void setProductSpuId(String productSpuId) {
        this.productSpuId = productSpuId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getAppendStatus() {
        return appendStatus;
    }

    public void setAppendStatus(String appendStatus) {
        this.appendStatus = appendStatus;
    }
}
