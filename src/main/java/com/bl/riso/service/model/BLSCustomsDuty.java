/*
 * Empty model whose protected constructor passes a null name to the base.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

public class BLSCustomsDuty extends BLSBaseModel {

	protected BLSCustomsDuty() {
		super(null);
	}

}
