/*
 * Groups delivery options for four day slots (today, tomorrow, afterTomorrow and threeDay). Each
 * slot is an OrderTimeDay with a day string, its description and a list of time strings. The slots
 * are independent and remain null until set.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderStoreDeliveryTimesBean extends RisoBean{
	private OrderTimeDay afterTomorrow;
	private OrderTimeDay threeDay;
	private OrderTimeDay today;
	private OrderTimeDay tomorrow;
	public OrderTimeDay getAfterTomorrow() {
		return afterTomorrow;
	}
	public OrderTimeDay getThreeDay() {
		return threeDay;
	}
	public OrderTimeDay getToday() {
		return today;
	}
	public OrderTimeDay getTomorrow() {
		return tomorrow;
	}
	public void setAfterTomorrow(OrderTimeDay afterTomorrow) {
		this.afterTomorrow = afterTomorrow;
	}
	public void setThreeDay(OrderTimeDay threeDay) {
		this.threeDay = threeDay;
	}
	public void setToday(OrderTimeDay today) {
		this.today = today;
	}
	public void setTomorrow(OrderTimeDay tomorrow) {
		this.tomorrow = tomorrow;
	}
	
	
}
