/*
 * Result event that carries a title, a content text and a list of coupon beans, each kept in a
 * plain field that its setter fills and its getter returns without checks.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.ixrarex.riso.coupon.bean.CouponInfoBean;
import com.prinotix.riso.common.event.RisoResultEvent;

import java.util.List;

public class SsofAffirmAdapterEvent extends RisoResultEvent {

    private String title;

    private String content;

    /**
     * The list is stored as passed in, and the getter hands back the same reference, so a reader
     * that changes it changes what later readers see.
     */
    private List<CouponInfoBean> coupons;

    public void setCoupons(List<CouponInfoBean> coupons) {
        this.coupons = coupons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CouponInfoBean> getCoupons() {
        return coupons;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
