/*
 * A shipping model with no fields of its own, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 发货信息
 */
public class BLSSendInfo extends BLSBaseModel {

	protected BLSSendInfo() {
		super(null);
	}

}
