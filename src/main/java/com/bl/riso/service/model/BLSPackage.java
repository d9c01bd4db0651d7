/*
 * A package model with no fields of its own, passing null to BLSBaseModel.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;

/**
 * 
 * 打包信息
 */
public class BLSPackage extends BLSBaseModel {

	protected BLSPackage() {
		super(null);
	}

}
