/*
 * Describes one delivery day as a day string, a description string and a list of time strings,
 * with plain accessors.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class OrderTimeDay extends RisoBean {
	private String deliveryDay;
	private String deliveryDayDesc;
	private ArrayList<String> deliveryTimeList;
	public String getDeliveryDay() {
		return deliveryDay;
	}
	public String getDeliveryDayDesc() {
		return deliveryDayDesc;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it alter this
	 * bean. It is null until setDeliveryTimeList runs.
	 */
	public ArrayList<String> getDeliveryTimeList() {
		return deliveryTimeList;
	}
	public void setDeliveryDay(String deliveryDay) {
		this.deliveryDay = deliveryDay;
	}
	public void setDeliveryDayDesc(String deliveryDayDesc) {
		this.deliveryDayDesc = deliveryDayDesc;
	}
	public void setDeliveryTimeList(ArrayList<String> deliveryTimeList) {
		this.deliveryTimeList = deliveryTimeList;
	}
}
