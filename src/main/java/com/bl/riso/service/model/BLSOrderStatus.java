/*
 * An order status model with no fields, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 订单状态信息
 */
public class BLSOrderStatus extends BLSBaseModel {
	protected BLSOrderStatus() {
		super(null);
	}

}
