/*
 * An MDM category model named at construction, with setters taking category id, name and code.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * MDM 类别信息
 */
public class BLSmdmCategory extends BLSBaseModel {
	
	public BLSmdmCategory(String modelName) {
		super(modelName);
	}
	
	public void setCategoryId(String categoryId) {
		
	}

	public void setCategoryName(String categoryName) {
		
	}

	public void setCategoryCode(String categoryCode) {
		
	}

}
