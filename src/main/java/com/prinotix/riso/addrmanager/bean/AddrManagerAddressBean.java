/*
 * Holds one receiving address as a data-binding bean. The list activity sorts addresses by
 * isEffect and copies chosen ones field by field into the session's receiver info. Only the
 * setters for alias, address, addressSplit, defaultFlag, receiverMphone and receiverName call
 * notifyPropertyChanged, so bound views refresh only when those fields change. The other setters,
 * including setAddressId, setIsEffect and setFirstExpired, assign silently. isFirstExpired is
 * derived on the client and is set by the list activity's sort.
 */
package com.prinotix.riso.addrmanager.bean;

import com.prinotix.riso.addrmanager.BR;
import com.prinotix.riso.common.bean.BaseBean;

public class AddrManagerAddressBean extends BaseBean {

	private String addressId;
	private String addrAlias;
	private String city;
	private String cityName;
	private String province;
	private String provinceName;
	private String district;
	private String districtName;
	private String districtType;
	private String address;
	private String addressSplit;
	private String zipcode;
	private String receiverName;
	private String receiverTel;
	private String receiverMphone;
	/**
	 * The list activity treats "1" as a valid address and "0" as expired. Any other value leaves
	 * the address out of the sorted list.
	 */
	private String isEffect;
	private String defaultFlag;
	/**
	 * True only for the first expired address after sorting. Each sort resets it for every expired
	 * address before setting it.
	 */
	private boolean isFirstExpired;

	public String getAddrAlias() {
		return addrAlias;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressId() {
		return addressId;
	}

	public String getAddressSplit() {
		return addressSplit;
	}

	public String getCity() {
		return city;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDefaultFlag() {
		return defaultFlag;
	}

	public String getDistrict() {
		return district;
	}

	public String getDistrictName() {
		return districtName;
	}

	public String getDistrictType() {
		return districtType;
	}

	public String getIsEffect() {
		return isEffect;
	}

	public String getProvince() {
		return province;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getReceiverMphone() {
		return receiverMphone;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getReceiverTel() {
		return receiverTel;
	}

	public String getZipcode() {
		return zipcode;
	}

	public boolean isFirstExpired() {
		return isFirstExpired;
	}

	public void setAddrAlias(String addrAlias) {
		this.addrAlias = addrAlias;
		// Raises a change for this field's generated binding id, so layouts bound to addrAlias
		// update.
		notifyPropertyChanged(BR.addrAlias);
	}

	public void setAddress(String address) {
		this.address = address;
		notifyPropertyChanged(BR.address);
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setAddressSplit(String addressSplit) {
		this.addressSplit = addressSplit;
		notifyPropertyChanged(BR.addressSplit);
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDefaultFlag(String defaultFlag) {
		this.defaultFlag = defaultFlag;
		notifyPropertyChanged(BR.defaultFlag);
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setDistrictType(String districtType) {
		this.districtType = districtType;
	}

	/**
	 * Sends no change notification. The list activity sets this flag before filling the list and
	 * then calls notifyDataSetChanged.
	 */
	public void setFirstExpired(boolean firstExpired) {
		isFirstExpired = firstExpired;
	}

	public void setIsEffect(String isEffect) {
		this.isEffect = isEffect;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setReceiverMphone(String receiverMphone) {
		this.receiverMphone = receiverMphone;
		notifyPropertyChanged(BR.receiverMphone);
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
		notifyPropertyChanged(BR.receiverName);
	}

	public void setReceiverTel(String receiverTel) {
		this.receiverTel = receiverTel;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

}
