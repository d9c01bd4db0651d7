/*
 * A picture model named at construction, with setters taking height, width, url, sort order and
 * description.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 图片
 */
public class BLSPicture extends BLSBaseModel {
	
	public BLSPicture(String modelName) {
		super(modelName);
	}
	
	public void setHeight(int height) {
		
	}

	public void setUrl(String url) {
		
	}

	public void setWidth(int width) {
		
	}
	
	public void setSort(int sort) {
		
	}

	public void setDesc(String desc) {
		
	}

}
