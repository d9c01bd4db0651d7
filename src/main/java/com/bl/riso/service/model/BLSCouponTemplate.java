/*
 * Coupon template model holding name, descriptions, amount, type, validity dates, required points,
 * acquirability and image URLs. Every field has a getter, and all fields except couponShortDesc
 * and couponDesc have setters. BLSCoupon reads it through the getters to build its nested JSON,
 * while its own toString renders the same keys flat.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Date;

public class BLSCouponTemplate extends BLSBaseModel {
	private String couponTemplateId;
	private String couponName; //优惠券名称
	private String couponShortDesc; //简要描述
	private String couponDesc; //详细描述
	/**
	 * Stored as a double, so amounts are binary floating point; for example, 0.1 plus 0.2 gives
	 * 0.30000000000000004.
	 */
	private double couponAmount; //优惠券金额
	private String couponTypeString;
	private String couponTypeId;
	/**
	 * Both dates start null. This class's toString and BLSCoupon's toString both call toString on
	 * them, so they must be set before either renders.
	 */
	private Date enableTimeStartDate; //优惠券开始时间
	private Date enableTimeEndDate; //优惠券结束时间
	/**
	 * Defaults to 0 when unset, and 0 is then written as the required points.
	 */
	private int needMemberPoint; //所需用户积分
	/**
	 * The field keeps the is prefix, while the setter is setAcquireCoupon and the JSON key is
	 * isAcquireCoupon.
	 */
	private boolean isAcquireCoupon; //是否可领取优惠券
	private String couponLogoImgUrl; //优惠券logo图片链接
	private String couponListImgUrl;
	private String couponDetailsImgUrl; //优惠券详情页图片
	
	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setNeedMemberPoint(int needMemberPoint) {
		this.needMemberPoint = needMemberPoint;
	}

	public void setEnableTimeEndDate(Date enableTimeEndDate) {
		this.enableTimeEndDate = enableTimeEndDate;
	}

	public void setAcquireCoupon(boolean isAcquireCoupon) {
		this.isAcquireCoupon = isAcquireCoupon;
	}

	public void setCouponDetailsImgUrl(String couponDetailsImgUrl) {
		this.couponDetailsImgUrl = couponDetailsImgUrl;
	}

	public void setEnableTimeStartDate(Date enableTimeStartDate) {
		this.enableTimeStartDate = enableTimeStartDate;
	}

	public void setCouponListImgUrl(String couponListImgUrl) {
		this.couponListImgUrl = couponListImgUrl;
	}

	public void setCouponLogoImgUrl(String couponLogoImgUrl) {
		this.couponLogoImgUrl = couponLogoImgUrl;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponTemplateId(String couponTemplateId) {
		this.couponTemplateId = couponTemplateId;
	}

	public void setCouponTypeId(String couponTypeId) {
		this.couponTypeId = couponTypeId;
	}

	public double getCouponAmount() {
		return couponAmount;
	}

	public void setCouponTypeString(String couponTypeString) {
		this.couponTypeString = couponTypeString;
	}

	/**
	 * The name goes to the base model and is separate from couponName.
	 */
	public BLSCouponTemplate(String name) {
		super(name);
	}
	
	public String getCouponDesc() {
		return couponDesc;
	}

	public String getCouponDetailsImgUrl() {
		return couponDetailsImgUrl;
	}

	public String getCouponListImgUrl() {
		return couponListImgUrl;
	}

	public String getCouponLogoImgUrl() {
		return couponLogoImgUrl;
	}

	public String getCouponName() {
		return couponName;
	}

	public String getCouponShortDesc() {
		return couponShortDesc;
	}

	public String getCouponTemplateId() {
		return couponTemplateId;
	}

	public String getCouponTypeId() {
		return couponTypeId;
	}

	public String getCouponTypeString() {
		return couponTypeString;
	}

	public Date getEnableTimeEndDate() {
		return enableTimeEndDate;
	}

	public Date getEnableTimeStartDate() {
		return enableTimeStartDate;
	}

	public int getNeedMemberPoint() {
		return needMemberPoint;
	}
	
	

	@Override
	public String toString() {
		JsonObject jobj = new JsonObject();
		jobj.addProperty("couponTemplateId", this.couponTemplateId);
		jobj.addProperty("couponName", this.couponName);
		jobj.addProperty("couponShortDesc", this.couponShortDesc);
		jobj.addProperty("couponDesc", this.couponDesc);
		// Numeric and boolean fields always appear in the output, while null strings are left out
		// by Gson's default writer.
		jobj.addProperty("couponAmount", this.couponAmount);
		jobj.addProperty("couponTypeString", this.couponTypeString);
		jobj.addProperty("couponTypeId", this.couponTypeId);
		jobj.addProperty("needMemberPoint", this.needMemberPoint);
		jobj.addProperty("isAcquireCoupon", this.isAcquireCoupon);
		jobj.addProperty("couponLogoImgUrl", this.couponLogoImgUrl);
		jobj.addProperty("couponListImgUrl", this.couponListImgUrl);
		jobj.addProperty("couponDetailsImgUrl", this.couponDetailsImgUrl);
		// Both dates must be non-null here, and their text depends on the JVM's default time zone.
		jobj.addProperty("enableTimeStartDate", this.enableTimeStartDate.toString());
		jobj.addProperty("enableTimeEndDate", this.enableTimeEndDate.toString());
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}

	public boolean isAcquireCoupon() {
		return isAcquireCoupon;
	}
	
}
