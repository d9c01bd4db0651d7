/*
 * A payment method model with no fields, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 支付方式信息
 */
public class BLSPayInfo extends BLSBaseModel {

	protected BLSPayInfo() {
		super(null);
	}

}
