/*
 * Groups order SKU lines under one depot: fkDepotId and fkDepotName label the group, and
 * omsOrderSkuResList holds its SsofOrderSkuListItemBean entries. SsofOrderDetailBean holds a list
 * of these groups.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofOrderCategoryItemBean extends RisoBean {

	private String fkDepotId;
	private String fkDepotName;
	private List<SsofOrderSkuListItemBean> omsOrderSkuResList;
	public String getFkDepotId() {
		return fkDepotId;
	}
	public String getFkDepotName() {
		return fkDepotName;
	}
	public List<SsofOrderSkuListItemBean> getOmsOrderSkuResList() {
		return omsOrderSkuResList;
	}
	public void setFkDepotId(String fkDepotId) {
		this.fkDepotId = fkDepotId;
	}
	public void setFkDepotName(String fkDepotName) {
		this.fkDepotName = fkDepotName;
	}
	/**
	 * Stores the list by reference, so later changes by the caller show through
	 * getOmsOrderSkuResList.
	 */
	public void setOmsOrderSkuResList(
			List<SsofOrderSkuListItemBean> omsOrderSkuResList) {
		this.omsOrderSkuResList = omsOrderSkuResList;
	}

}
