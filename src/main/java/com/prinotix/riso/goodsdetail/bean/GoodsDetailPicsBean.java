/*
 * Carries one comment entry: its text, a list of GoodsDetailCommentPic entries, an int position
 * and a float rate, each with a plain getter and setter.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class GoodsDetailPicsBean extends RisoBean {

    private String comment;
    private List<GoodsDetailCommentPic> picList;
    /**
     * Primitive fields default to 0 and 0.0f rather than null, so an unset value cannot be told
     * apart from a real zero.
     */
    private int position;
    private float rate;

    public String getComment() {
        return comment;
    }

    public List<GoodsDetailCommentPic> getPicList() {
        return picList;
    }

    public int getPosition() {
        return position;
    }

    public float getRate() {
        return rate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPicList(List<GoodsDetailCommentPic> picList) {
        this.picList = picList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
