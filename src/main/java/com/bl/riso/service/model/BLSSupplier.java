/*
 * A supplier model with no fields of its own, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 供应商信息
 */
public class BLSSupplier extends BLSBaseModel {


	protected BLSSupplier() {
		super(null);
	}
	
}
