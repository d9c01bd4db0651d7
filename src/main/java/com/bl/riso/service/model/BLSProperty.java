/*
 * A property whose getName and setName override the base model's to read and write its own value
 * field.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 属性
 */
public class BLSProperty extends BLSBaseModel {
	private String value;
	
	protected BLSProperty() {
		super(null);
	}
	
	@Override
	public String getName() {
		return value;
	}
	
	@Override
	public void setName(String value) {
		this.value = value;
	}

}
