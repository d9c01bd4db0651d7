/*
 * Empty model whose protected constructor passes a null name to the base.
 */
package com.bl.riso.service.member.model;

import com.bl.riso.service.BLSBaseModel;

public class BLSUser extends BLSBaseModel {
	
	protected BLSUser() {
		super(null);
	}
	
}
