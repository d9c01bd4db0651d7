/*
 * Holds a cart lookup result as strings behind plain getters and setters: cart, member and product
 * ids plus two counts. Nothing is parsed or checked.
 */
package com.prinotix.riso.common.bean;

public class QueryCartNumBean extends RisoBean{

    private String cartId;
    private String memberId;
    private String productId;
    /**
     * productNum and totalNum are independent strings, and no code here keeps the total equal to
     * any sum of per-product counts.
     */
    private String productNum;
    private String totalNum;
    public String getCartId() {
        return cartId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
