/*
 * Carries the product id and channel media strings an H5 page supplies to open a product detail.
 * Both are unchecked and null until set.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 打开商品详情的参数
 */
public class JsFoodDetailBean extends RisoBean {
    private String productId;
    private String channelMedia;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getChannelMedia() {
        return channelMedia;
    }

    public void setChannelMedia(String channelMedia) {
        this.channelMedia = channelMedia;
    }
}
