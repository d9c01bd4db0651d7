/*
 * Brand model whose name accessors are repurposed to hold the brand, so the base node name is
 * reached only through setClassTag.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

public class BLSBrand extends BLSBaseModel {
	private String brand;
	
	@Override
	public void setName(String name) {
		this.brand = name;
	}
	
	@Override
	public String getName() {
		return this.brand;
	}

	protected BLSBrand() {
		super(null);
	}

	/**
	 * The model's node name (setName keeps the brand).
	 */
	public void setClassTag(String tag) {
		super.setName(tag);
	}
}
