/*
 * Carries a shared resource's id, image address, name, price, original price, unit and popDetil as
 * strings, and lets them pass between Android components through Parcelable. writeToParcel writes
 * the seven fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR uses that constructor to rebuild instances, so the write list and the read list
 * must stay in step. The public seven-argument constructor fills the same fields directly.
 */
package com.prinotix.riso.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于一些场景的公共bean
 */
public class CommonShareDataBean extends RisoBean implements Parcelable {

    /**
     * 资源id
     */
    private String goodsId;

    /**
     * 资源图片地址
     */
    private String goodsImg;

    /**
     * 资源名称
     */
    private String goodsName;

    /**
     * 资源价格
     */
    private String goodsPrice;

    /**
     * 资源原始价格
     */
    private String goodsOringlePrice;

    /**
     * 资源单位
     */
    private String goodsUnit;
    private String popDetil;

    /**
     * The read order must match writeToParcel exactly, because Parcel strings are positional.
     * Swapping the goodsName and goodsPrice reads would put the price into the name field.
     */
    protected CommonShareDataBean(Parcel in) {
        goodsId = in.readString();
        goodsImg = in.readString();
        goodsName = in.readString();
        goodsPrice = in.readString();
        goodsOringlePrice = in.readString();
        goodsUnit = in.readString();
        popDetil=in.readString();
    }

    /**
     * Parcelable needs this field: the framework calls createFromParcel to rebuild a bean and
     * newArray to get typed arrays.
     */
    public static final Creator<CommonShareDataBean> CREATOR = new Creator<CommonShareDataBean>() {
        @Override
        public CommonShareDataBean createFromParcel(Parcel in) {
            return new CommonShareDataBean(in);
        }

        @Override
        public CommonShareDataBean[] newArray(int size) {
            // Only allocates the array, so every slot starts null.
            return new CommonShareDataBean[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsOringlePrice() {
        return goodsOringlePrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getPopDetil() {
        return popDetil;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsOringlePrice(String goodsOringlePrice) {
        this.goodsOringlePrice = goodsOringlePrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setPopDetil(String popDetil) {
        this.popDetil = popDetil;
    }

    public CommonShareDataBean(String goodsId, String goodsImg, String goodsName, String goodsPrice, String goodsOringlePrice, String goodsUnit, String popDetil) {
        this.goodsId = goodsId;
        this.goodsImg = goodsImg;
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.goodsOringlePrice = goodsOringlePrice;
        this.goodsUnit = goodsUnit;
        this.popDetil = popDetil;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no special contents, such as file descriptors, are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, add a write here and a matching read at the same position in the Parcel
        // constructor.
        dest.writeString(goodsId);
        dest.writeString(goodsImg);
        dest.writeString(goodsName);
        dest.writeString(goodsPrice);
        dest.writeString(goodsOringlePrice);
        dest.writeString(goodsUnit);
        dest.writeString(popDetil);
    }

}
