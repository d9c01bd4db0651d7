/*
 * Holds a goods name and an image URL as strings with plain accessors, and implements Serializable
 * so instances can be written with Java serialization. No value is checked.
 */
package com.prinotix.riso.common.bean;

import java.io.Serializable;

public class PupowindoLayerBean extends RisoBean implements Serializable {
    private String goodsname;
    private String imageurl;

    public String getGoodsname() {
        return goodsname;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
