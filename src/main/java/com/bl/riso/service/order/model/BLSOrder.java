/*
 * Order model on BLSBaseModel, built from an identifier that goes straight to the base
 * constructor, and holding the order date given to setOrderDate.
 */
package com.bl.riso.service.order.model;

import com.bl.riso.service.BLSBaseModel;

import java.util.Date;
import java.util.List;

public class BLSOrder extends BLSBaseModel {

    /**
     * Written only by setOrderDate; stays null until that is called.
     */
    private Date orderDate;

    public BLSOrder(String identifier) {
        super(identifier);
    }

    public void setTotalAmount(double amount) {

    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public void setGoodsList(List<BLSOrderGoods> goodsList) {

    }

    public void setPayAmount(double amount) {

    }

    public void setOrderNo(String orderNo) {

    }

    public void setFreight(double freight) {

    }

    public void setStatus(String status) {

    }

    public void setRemark(String string) {

    }

    public void setCustomerId(String string) {

    }
}
