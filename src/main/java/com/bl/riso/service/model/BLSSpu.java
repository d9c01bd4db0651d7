/*
 * An SPU model named at construction, with setters taking the SPU id, its goods, properties,
 * specifications, MDM category, brand and categories.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

import java.util.List;

/**
 * 
 * SPU信息
 */
public class BLSSpu extends BLSBaseModel {
	
	public BLSSpu(String modelName) {
		super(modelName);
	}
	
	public void setSpuId(String spuId) {
		
	}

	public void setGoodsList(List<BLSGoods> goodsList) {
		
	}

	public void setProperties(List<BLSProperty> properties) {
		
	}

	public void setSpecifications(List<BLSSpecification> specifications) {
		
	}
	
	public void setMdmCategory(BLSmdmCategory mdmCategory) {
		
	}
	
	public void setBrand(BLSBrand brand) {
		
	}
	
	public void setCategories(List<BLSCategory> categories) {
		
	}

}
