/*
 * An SKU model named at construction, with setters taking the SKU id, a BLSCom, the availability,
 * sold-out and stock-limit flags, and spec strings.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

import java.util.List;

/**
 * 
 * SKU信息
 */
public class BLSSku extends BLSBaseModel {
	
	public BLSSku(String modelName) {
		super(modelName);
	}
	
	public void setSkuId(String skuId) {
		
	}
	
	public void setCom(BLSCom com) {
		
	}

	public void setAvailable(boolean isAvailable) {
		
	}

	public void setSoldout(boolean isSoldout) {
	}

	public void setStockLimit(boolean isStockLimit) {
		
	}

	public void setSpecs(List<String> specs) {
		
	}

}
