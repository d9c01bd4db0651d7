/*
 * Holds one list of SsofGoodsItemBean in itemMap, which is an ArrayList stored and returned by
 * reference and null until set.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class SsofGoodsMapBean extends RisoBean{

	private ArrayList<SsofGoodsItemBean> itemMap;

	public ArrayList<SsofGoodsItemBean> getItemMap() {
		return itemMap;
	}

	public void setItemMap(ArrayList<SsofGoodsItemBean> itemMap) {
		this.itemMap = itemMap;
	}

}
