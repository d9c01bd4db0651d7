/*
 * Holds one service store shown on the home page as string properties whose getters and setters
 * store and return values unchanged. Location fields such as longitude, latitude and
 * deliveryRadius are strings, so any distance or radius check needs a parse by the caller, and an
 * unset field reads as null. The address is kept both as storeAddress and as separate province,
 * city, district and address parts, and no setter keeps these in step with each other.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 首页服务站点
 */
public class HomeStoreBean extends RisoBean
{
	

	private String isNextDay;
	private String isValid;  //"是否有效",
	private String isUpdateStore;
	private String status;  //"状态",
	
	/**
	 * Stored as text; a caller comparing it with a computed distance must parse it and handle null
	 * or non-numeric values.
	 */
	private String deliveryRadius;  //"配送半径",
	
	/**
	 * Longitude and latitude are set independently, so a bean can hold one coordinate without the
	 * other.
	 */
	private String longitude;	
	private String latitude;
	
	/**
	 * pkStoreId and webId are separate identifiers, and the bean enforces no link between them.
	 */
	private String pkStoreId ;
	private String webId ;
	private String storeName ;
	private String storeAddress ;
	private String storeTel ;
	
	private String province ;
	private String city ;
	private String district ;
	
	private String address ;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getDeliveryRadius() {
		return deliveryRadius;
	}

	public String getDistrict() {
		return district;
	}

	public String getIsNextDay() {
		return isNextDay;
	}

	public String getIsUpdateStore() {
		return isUpdateStore;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPkStoreId() {
		return pkStoreId;
	}

	public String getProvince() {
		return province;
	}

	public String getStatus() {
		return status;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreTel() {
		return storeTel;
	}

	public String getWebId() {
		return webId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDeliveryRadius(String deliveryRadius) {
		this.deliveryRadius = deliveryRadius;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setIsNextDay(String isNextDay) {
		this.isNextDay = isNextDay;
	}

	public void setIsUpdateStore(String isUpdateStore) {
		this.isUpdateStore = isUpdateStore;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPkStoreId(String pkStoreId) {
		this.pkStoreId = pkStoreId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setStoreTel(String storeTel) {
		this.storeTel = storeTel;
	}

	public void setWebId(String webId) {
		this.webId = webId;
	}
	
	
}
