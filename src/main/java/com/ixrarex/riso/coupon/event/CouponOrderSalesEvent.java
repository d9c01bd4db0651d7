/*
 * Result event carrying a list of coupon sales entries and a selected flag, both set and read
 * through plain accessors.
 */
package com.ixrarex.riso.coupon.event;

import com.ixrarex.riso.coupon.bean.CouponSalesBean;
import com.prinotix.riso.common.event.RisoResultEvent;

import java.util.List;

public class CouponOrderSalesEvent extends RisoResultEvent {
    private List<CouponSalesBean> salesList;
    private boolean selected;

    /**
     * Starts unselected; the sales list stays null until setSalesList is called.
     */
    public CouponOrderSalesEvent() {
        selected = false;
    }

    public void setSalesList(List<CouponSalesBean> salesList) {
        this.salesList = salesList;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CouponSalesBean> getSalesList() {
        return salesList;
    }

    public boolean isSelected() {
        return selected;
    }
}
