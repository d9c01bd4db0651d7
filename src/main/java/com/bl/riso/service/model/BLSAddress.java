/*
 * Delivery address model built by the member service's address parsers and rendered as a JSON
 * string. Province, city and district are int codes with setters; the remaining string fields have
 * no setters here.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSAddress extends BLSBaseModel {
	private String addressId;
	private String memberId;
	/**
	 * An unset int code stays 0, and toString then writes 0, since an int cannot be null.
	 */
	private int province; //省份
	private String provinceName; //省份
	private int city; //城市
	private int district; //县区
	private String districtName; //县区
	private String districtType; //县区级别（市辖区，县级）
	private String address; //配送地址
	private String zipcode; //邮政编码
	private String receiverName; //收件人
	private String receiverMphone; //手机
	private String receiverTel; //电话
	private String addrAlias; //地址别名
	private String email; //邮箱
	private String fullAddress;
	
	public void setCity(int city) {
		this.city = city;
	}

	public void setDistrict(int district) {
		this.district = district;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public BLSAddress(String name) {
		super(name);
	}

	@Override
	public String toString() {
		JsonObject jobj = new JsonObject();
		jobj.addProperty("addressId", this.addressId);
		jobj.addProperty("memberId", this.memberId);
		// The int codes are always written as numbers, whereas null string fields are dropped by
		// Gson's default writer.
		jobj.addProperty("province", this.province);
		jobj.addProperty("provinceName", this.provinceName);
		jobj.addProperty("city", this.city);
		jobj.addProperty("district", this.district);
		jobj.addProperty("districtName", this.districtName);
		jobj.addProperty("districtType", this.districtType);
		jobj.addProperty("address", this.address);
		jobj.addProperty("zipcode", this.zipcode);
		jobj.addProperty("receiverName", this.receiverName);
		jobj.addProperty("receiverMphone", this.receiverMphone);
		jobj.addProperty("receiverTel", this.receiverTel);
		jobj.addProperty("addrAlias", this.addrAlias);
		jobj.addProperty("email", this.email);
		jobj.addProperty("receiverTel", this.receiverTel);
		jobj.addProperty("fullAddress", this.fullAddress);
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}

}
