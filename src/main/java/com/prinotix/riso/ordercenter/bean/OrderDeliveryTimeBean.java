/*
 * Holds one store's delivery timing as text, namely the store id, start time, end time and
 * stocking interval, each read and written through a plain accessor with no parsing or default, so
 * any unset field reads as null.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderDeliveryTimeBean extends RisoBean{

	/**
	 * 货到时间
	 * */
	private String endTime;

	/**
	 * 备货间隔 min
	 * */	
	private String minInterval;

	/**
	 * 预计发货时间
	 * */	
	private String startTime;

	/**
	 * 门店ID
	 * */
	private String storeId;

	public String getEndTime() {
		return endTime;
	}

	public String getMinInterval() {
		return minInterval;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setMinInterval(String minInterval) {
		this.minInterval = minInterval;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	
}
