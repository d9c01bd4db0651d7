/*
 * A promotion model named at construction, with setters taking sale price, sale count, status,
 * name, stock, per-person limit and selling point.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 促销信息
 */
public class BLSSale extends BLSBaseModel {
	
	public BLSSale(String modelName) {
		super(modelName);
	}

	public void setSalePrice(double salePrice) {
		
	}

	public void setSaleCount(int saleCount) {
		
	}

	public void setStatus(int status) {
		
	}

	public void setSaleName(String saleName) {
		
	}

	public void setStockNum(int stockNum) {
		
	}

	public void setLimitBuyPersonSum(int limitBuyPersonSum) {
		
	}

	public void setSellPoint(String sellPoint) {
		
	}
}
