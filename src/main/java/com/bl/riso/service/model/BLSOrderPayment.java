/*
 * A payment model with no fields of its own, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 订单支付信息
 */
public class BLSOrderPayment extends BLSBaseModel {

	protected BLSOrderPayment() {
		super(null);
	}

}
