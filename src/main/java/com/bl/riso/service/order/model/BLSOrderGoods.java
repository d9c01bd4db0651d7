/*
 * One goods line of an order, a BLSBaseModel whose identifier is passed unchanged to the base
 * constructor.
 */
package com.bl.riso.service.order.model;

import com.bl.riso.service.BLSBaseModel;
import com.bl.riso.service.model.BLSGoods;

public class BLSOrderGoods extends BLSBaseModel {
    public BLSOrderGoods(String identifier) {
        super(identifier);
    }

    public void setQuantity(int number) {

    }

    public void setGoods(BLSGoods goods) {

    }

    public void setGoodsSid(String sid) {

    }
}
