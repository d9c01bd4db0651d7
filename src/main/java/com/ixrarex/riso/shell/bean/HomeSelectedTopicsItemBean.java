/*
 * Holds one featured-topic entry as plain string properties, each with a getter and setter that
 * read or replace the field directly, with no parsing, trimming or validation. Every field,
 * including ids, times, flags and URLs, is a String and stays null until its setter is called, so
 * callers must check for null and convert values themselves. Accessors for the fields whose names
 * begin with a lowercase a followed by a capital keep that lowercase a right after get or set, so
 * JavaBeans naming maps each accessor back to the field name.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 精选专题
 */
public class HomeSelectedTopicsItemBean extends RisoBean
{

	private String progroupFlag;
	private String aMode;
	private String id;
	private String channelMedia;
	private String deliverySwitch;
	private String inletImg;
	private String showImg;
	private String creater;
	private String modifier;
	/**
	 * createTime, modifyTime, aStarttime and aEndtime are kept as the raw strings handed to their
	 * setters; nothing here parses or compares them, so any ordering or range check has to happen
	 * where they are read.
	 */
	private String createTime;
	private String modifyTime;
	private String version;
	/**
	 * isDeleted, like isProductGroupQuery, deliverySwitch and whetherShare, is a string rather
	 * than a boolean, so its meaning rests on the exact text a caller stores, and null stays
	 * distinct from every stored value.
	 */
	private String isDeleted;
	private String aCode;
	private String aName;
	private String isProductGroupQuery;
	private String describe;
	private String remark;
	private String aPcUrl;
	private String aH5Url;
	private String aAppUrl;
	private String aStarttime;
	private String aEndtime;
	private String aType;
	private String aStatus;
	private String aRange;
	private String whetherShare;
	private String aDisplayname;


	public String getChannelMedia() {
		return channelMedia;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreater() {
		return creater;
	}

	public String getDeliverySwitch() {
		return deliverySwitch;
	}

	public String getDescribe() {
		return describe;
	}

	public String getId() {
		return id;
	}

	public String getInletImg() {
		return inletImg;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	public String getIsProductGroupQuery() {
		return isProductGroupQuery;
	}

	public String getModifier() {
		return modifier;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getProgroupFlag() {
		return progroupFlag;
	}

	public String getRemark() {
		return remark;
	}

	public String getShowImg() {
		return showImg;
	}

	public String getVersion() {
		return version;
	}

	public String getWhetherShare() {
		return whetherShare;
	}

	/**
	 * Under JavaBeans rules getaAppUrl yields the property name aAppUrl, while getAAppUrl would
	 * yield AAppUrl, because a name starting with two capitals is left unchanged; keep the
	 * lowercase a in every accessor of this group.
	 */
	public String getaAppUrl() {
		return aAppUrl;
	}

	public String getaCode() {
		return aCode;
	}

	public String getaDisplayname() {
		return aDisplayname;
	}

	public String getaEndtime() {
		return aEndtime;
	}

	public String getaH5Url() {
		return aH5Url;
	}

	public String getaMode() {
		return aMode;
	}

	public String getaName() {
		return aName;
	}

	public String getaPcUrl() {
		return aPcUrl;
	}

	public String getaRange() {
		return aRange;
	}

	public String getaStarttime() {
		return aStarttime;
	}

	public String getaStatus() {
		return aStatus;
	}

	public String getaType() {
		return aType;
	}

	public void setChannelMedia(String channelMedia) {
		this.channelMedia = channelMedia;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public void setDeliverySwitch(String deliverySwitch) {
		this.deliverySwitch = deliverySwitch;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInletImg(String inletImg) {
		this.inletImg = inletImg;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setIsProductGroupQuery(String isProductGroupQuery) {
		this.isProductGroupQuery = isProductGroupQuery;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setProgroupFlag(String progroupFlag) {
		this.progroupFlag = progroupFlag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShowImg(String showImg) {
		this.showImg = showImg;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWhetherShare(String whetherShare) {
		this.whetherShare = whetherShare;
	}

	/**
	 * The setter must keep the same spelling after set as getaAppUrl has after get, or JavaBeans
	 * rules split the pair into two properties, one read-only and one write-only.
	 */
	public void setaAppUrl(String aAppUrl) {
		this.aAppUrl = aAppUrl;
	}

	public void setaCode(String aCode) {
		this.aCode = aCode;
	}

	public void setaDisplayname(String aDisplayname) {
		this.aDisplayname = aDisplayname;
	}

	public void setaEndtime(String aEndtime) {
		this.aEndtime = aEndtime;
	}

	public void setaH5Url(String aH5Url) {
		this.aH5Url = aH5Url;
	}

	public void setaMode(String aMode) {
		this.aMode = aMode;
	}

	public void setaName(String aName) {
		this.aName = aName;
	}

	public void setaPcUrl(String aPcUrl) {
		this.aPcUrl = aPcUrl;
	}

	public void setaRange(String aRange) {
		this.aRange = aRange;
	}

	public void setaStarttime(String aStarttime) {
		this.aStarttime = aStarttime;
	}

	public void setaStatus(String aStatus) {
		this.aStatus = aStatus;
	}

	public void setaType(String aType) {
		this.aType = aType;
	}
}
