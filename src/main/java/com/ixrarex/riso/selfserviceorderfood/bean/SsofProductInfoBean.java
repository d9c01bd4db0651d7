/*
 * Groups product entries by depot: depotCode, depotId and depotName label the group, and
 * productSimpleInfoForVerificationBos holds its SsofInvalidProductBean items, stored and returned
 * by reference.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class SsofProductInfoBean extends RisoBean {
	private String depotCode;
	private String depotId;
	private String depotName;
	private ArrayList<SsofInvalidProductBean> productSimpleInfoForVerificationBos;

	public String getDepotCode() {
		return depotCode;
	}

	public String getDepotId() {
		return depotId;
	}

	public String getDepotName() {
		return depotName;
	}

	public ArrayList<SsofInvalidProductBean> getProductSimpleInfoForVerificationBos() {
		return productSimpleInfoForVerificationBos;
	}

	public void setDepotCode(String depotCode) {
		this.depotCode = depotCode;
	}

	public void setDepotId(String depotId) {
		this.depotId = depotId;
	}

	public void setDepotName(String depotName) {
		this.depotName = depotName;
	}

	/**
	 * Accepts only an ArrayList; a value typed as List needs wrapping, for example new
	 * ArrayList<>(list), which also gives the bean its own copy.
	 */
	public void setProductSimpleInfoForVerificationBos(
			ArrayList<SsofInvalidProductBean> productSimpleInfoForVerificationBos) {
		this.productSimpleInfoForVerificationBos = productSimpleInfoForVerificationBos;
	}

}
