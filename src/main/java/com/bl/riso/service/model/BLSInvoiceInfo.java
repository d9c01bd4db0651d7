/*
 * An invoice model with no fields of its own, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 发票信息
 */
public class BLSInvoiceInfo extends BLSBaseModel {

	protected BLSInvoiceInfo() {
		super(null);
	}


}
