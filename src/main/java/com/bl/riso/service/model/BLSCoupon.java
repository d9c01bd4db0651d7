/*
 * Coupon model that pairs a coupon's code, status and rule id with a BLSCouponTemplate. toString
 * renders both as one JSON string, with the template nested under couponTemplate. The template is
 * read through its getters, so it must be set before toString runs.
 */
package com.bl.riso.service.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSCoupon extends BLSBaseModel {
	private String couponCode; //优惠券号
	private String couponStatusString; //优惠券状态文字
	private String couponStatusId; //优惠券状态id
	private String couponRuleId;
	/**
	 * Must be non-null before toString, because every nested value is read through it.
	 */
	private BLSCouponTemplate couponTemplate; //优惠券模板
	
	public void setCouponTemplate(BLSCouponTemplate couponTemplate) {
		this.couponTemplate = couponTemplate;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponStatusId(String couponStatusId) {
		this.couponStatusId = couponStatusId;
	}

	public BLSCoupon(String name) {
		super(name);
	}

	@Override
	public String toString() {
		JsonObject jobj = new JsonObject();
		// couponStatusString and couponRuleId have no setter here, so they stay null unless set in
		// some other way, and a null value is left out of the output.
		jobj.addProperty("couponCode", this.couponCode);
		jobj.addProperty("couponStatusString", this.couponStatusString);
		jobj.addProperty("couponStatusId", this.couponStatusId);
		jobj.addProperty("couponRuleId", this.couponRuleId);
		// The nested object is built field by field from the template's getters rather than from
		// the template's own toString, so new template fields must be added here as well.
		JsonObject jobj2 = new JsonObject();
		jobj2.addProperty("couponTemplateId", this.couponTemplate.getCouponTemplateId());
		jobj2.addProperty("couponName", this.couponTemplate.getCouponName());
		jobj2.addProperty("couponShortDesc", this.couponTemplate.getCouponShortDesc());
		jobj2.addProperty("couponDesc", this.couponTemplate.getCouponDesc());
		// couponAmount and needMemberPoint are written as JSON numbers and isAcquireCoupon as a
		// boolean, so they always appear.
		jobj2.addProperty("couponAmount", this.couponTemplate.getCouponAmount());
		jobj2.addProperty("couponTypeString", this.couponTemplate.getCouponTypeString());
		jobj2.addProperty("couponTypeId", this.couponTemplate.getCouponTypeId());
		jobj2.addProperty("needMemberPoint", this.couponTemplate.getNeedMemberPoint());
		jobj2.addProperty("isAcquireCoupon", this.couponTemplate.isAcquireCoupon());
		jobj2.addProperty("couponLogoImgUrl", this.couponTemplate.getCouponLogoImgUrl());
		jobj2.addProperty("couponListImgUrl", this.couponTemplate.getCouponListImgUrl());
		jobj2.addProperty("couponDetailsImgUrl", this.couponTemplate.getCouponDetailsImgUrl());
		// Both template dates must be set, since toString is called on them. Date.toString gives
		// readable text in the JVM's default time zone, not a timestamp number.
		jobj2.addProperty("enableTimeStartDate", this.couponTemplate.getEnableTimeStartDate().toString());
		jobj2.addProperty("enableTimeEndDate", this.couponTemplate.getEnableTimeEndDate().toString());
		jobj.add("couponTemplate", jobj2);
		Gson gs = new Gson();
		return gs.toJson(jobj);
	}
}
