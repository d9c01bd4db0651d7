/*
 * Holds a store's identity, codes, type, contact details, address, hours and location as strings,
 * under a model name passed to BLSBaseModel. Values come in through setters, a few codes go back
 * out through getters, and toString renders the listed fields as a Gson JSON string.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 
 * 门店信息
 */
public class BLSStore extends BLSBaseModel {
	private String storeId;
	private String storeName;
	private String bizId;
	private String shopId;
	private String shopCode;
	private String storeAddr;
	private String bizName;
	private String storeType;
	private String phone;
	private String addr;
	private String logo;
	private String storeCode;
	private String pickAddr;
	private String pickPhone;
	private String beginTime;
	private String endTime;
	private String pickBeginTime;
	private String pickEndTime;
	private String o2oArray;
	private String storeDesc;
	private String logoImgUrl;
	private String latitude;
	private String longitude;

	/**
	 * The model name goes straight to BLSBaseModel; no store field is set here.
	 */
	public BLSStore(String modelName) {
		super(modelName);
	}

	/**
	 * Only shopCode, storeCode and storeType have both a setter and a getter; the other listed
	 * fields are read only by toString.
	 */
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getShopCode() {
		return shopCode;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getStoreType() {
		return storeType;
	}

	/**
	 * Of the fields written here only shopCode, storeCode, storeType and shopId have setters. The
	 * others stay null here and are dropped from the JSON by a default Gson.
	 */
	@Override
	public String toString() {
		JsonObject j = new JsonObject();
		j.addProperty("storeId", this.storeId);
		j.addProperty("storeName", this.storeName);
		j.addProperty("bizId", this.bizId);
		j.addProperty("shopId", this.shopId);
		j.addProperty("shopCode", this.shopCode);
		j.addProperty("storeAddr", this.storeAddr);
		j.addProperty("bizName", this.bizName);
		j.addProperty("storeType", this.storeType);
		j.addProperty("phone", this.phone);
		j.addProperty("addr", this.addr);
		j.addProperty("logo", this.logo);
		j.addProperty("storeCode", this.storeCode);
		j.addProperty("pickAddr", this.pickAddr);
		j.addProperty("pickPhone", this.pickPhone);
		j.addProperty("beginTime", this.beginTime);
		j.addProperty("endTime", this.endTime);
		j.addProperty("pickBeginTime", this.pickBeginTime);
		j.addProperty("pickEndTime", this.pickEndTime);
		j.addProperty("o2oArray", this.o2oArray);
		j.addProperty("storeDesc", this.storeDesc);
		j.addProperty("logoImgUrl", this.logoImgUrl);
		j.addProperty("latitude", this.latitude);
		j.addProperty("longitude", this.longitude);
		return new Gson().toJson(j);
	}

	/**
	 * storeIndustrySid and merchantId are held here, but toString leaves them out of the JSON.
	 */
	private String storeIndustrySid;
	private String merchantId;
	private String lineNumber;

	public void setStoreIndustrySid(String storeIndustrySid) {
		this.storeIndustrySid = storeIndustrySid;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getLineNumber() {
		return lineNumber;
	}
}
