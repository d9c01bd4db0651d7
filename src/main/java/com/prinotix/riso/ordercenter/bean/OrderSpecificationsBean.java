/*
 * Pairs one specification name with its value as two Strings behind plain accessors. Both start
 * null and are stored unchanged, with no check that they are set together.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderSpecificationsBean extends RisoBean {
	private String specificationsName;
	private String specificationsValue;
	public String getSpecificationsName() {
		return specificationsName;
	}
	public String getSpecificationsValue() {
		return specificationsValue;
	}
	public void setSpecificationsName(String specificationsName) {
		this.specificationsName = specificationsName;
	}
	public void setSpecificationsValue(String specificationsValue) {
		this.specificationsValue = specificationsValue;
	}
}
