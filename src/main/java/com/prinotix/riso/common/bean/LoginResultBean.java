/*
 * Holds the fields of a login response in a plain bean that extends RisoBean. Each private field
 * has one getter and one setter that read or store it directly, with no checks, conversion or
 * derived values. Most values, including counts, flags and levels, are kept as Strings, so callers
 * compare them as text such as "1" or "2" rather than as numbers. Only high_risk, need_complete
 * and newRegFlag are primitive booleans, which read false until set, while an unset String field
 * reads null.
 */
package com.prinotix.riso.common.bean;

/**
 * Field names mix snake_case and camelCase, and the accessor names copy them exactly
 * (getMember_id, isHigh_risk), so JavaBeans-style introspection derives property names such as
 * member_id and high_risk with those same spellings.
 */
public class LoginResultBean extends RisoBean {

	/** 
	 * 头像地址
	 */
	private String avatarUrl; 
	
	/** 
	 * 黑账号类型
	 */
	private String black_account;

	/** 
	 * 会员ID(aes加密过后的）
	 */
	private String encode_memberId;
	
	/** 
	 * 用户手机号(aes加密过后的）
	 */
	private String encode_mobile;
	
	/** 
	 * 剩余输入登录密码或支付密码错误次数，仅限于用户本输入密码有误时(即status=40002或status=40001)时返回
	 */
	private String error_times;
	
	/**
	 * expire_in is kept as raw text and the bean attaches no unit to it, so any time arithmetic
	 * needs the caller to parse it first.
	 */
	private String expire_in;
	
	/** 
	 * 用户所属的组ID:1001 一般用户，2001 服务激活组  3001 菜篮子用户
	 */
	private String groupIds;
	
	/** 
	 * true:高风险；false 非高风险 黑名单 涉嫌刷单
	 */
	private boolean high_risk;
	
	/** 
	 * 1:不实名或者是受限实名；2:实名
	 */
	private String idFlag;

	/** 
	 * 1:有效身份认证信息或该用户已登录过APP；2:非本人身份信息，或该用户没有登录过APP
	 */
	private String isNewMember;
	
	/** 
	 * "1"：选品师用户，"0"：普通用户
	 */
	private String isSalesman;
	
	/** 
	 * status=40003时,显示锁定原因
	 */
	private String locked_reason;
	
	/**
	 * loginCode is carried through unchanged as a String; nothing in this bean reads or interprets
	 * it.
	 */
	private String loginCode;
		
	/** 
	 * 媒体libra或ceph访问地址
	 */
	private String mediaCephUrl;
	
	/** 
	 * 1:普通 2:vip
	 */
	private String memberLevel;
	
	/** 
	 * 会员等级名称
	 */
	private String memberLevelCode;

	/** 
	 * 会员ID
	 */
	private String member_id;
	
	/** 
	 * 会员名字
	 */
	private String member_name;
	
	/** 
	 * 登录成功后的token
	 */
	private String member_token;
	
	/** 
	 * 用户手机号
	 */
	private String mobile;
	
	/** 
	 * 昵称
	 */
	private String nickName;

	/** 
	 * 密码强度：false 弱 ；true 强
	 */
	private String pwdStrength;
	
	/** 
	 * 实名状态:0 不实名或 2:实名
	 */
	private String realNameLevel;

	/** 
	 * 剩余输入密码错误次数 ,先行登录校验返回
	 */
	private String remain_times;
	
	/** 
	 * 1 用户可用 0 禁用
	 */
	private String usable_stat;

	/**
	 * 是否需要完善个人信息
	 */
	private boolean need_complete;

	/**
	 * 是否为新用户
	 */
	private boolean newRegFlag;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getBlack_account() {
		return black_account;
	}

	public String getEncode_memberId() {
		return encode_memberId;
	}

	public String getEncode_mobile() {
		return encode_mobile;
	}

	/**
	 * Returns the remaining-attempt count as text, so it must be parsed before any arithmetic, and
	 * null means the value was never set.
	 */
	public String getError_times() {
		return error_times;
	}

	public String getExpire_in() {
		return expire_in;
	}

	/**
	 * The group value is kept as one String; the bean does no splitting or lookup of the group
	 * codes listed in the field note.
	 */
	public String getGroupIds() {
		return groupIds;
	}

	public String getIdFlag() {
		return idFlag;
	}

	public String getIsNewMember() {
		return isNewMember;
	}

	public String getIsSalesman() {
		return isSalesman;
	}

	public String getLocked_reason() {
		return locked_reason;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public String getMediaCephUrl() {
		return mediaCephUrl;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getMemberLevelCode() {
		return memberLevelCode;
	}

	public String getMember_id() {
		return member_id;
	}

	public String getMember_name() {
		return member_name;
	}

	/**
	 * Returns the token exactly as stored; no expiry check against expire_in happens here.
	 */
	public String getMember_token() {
		return member_token;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickName() {
		return nickName;
	}

	/**
	 * Although its note describes true and false, the value is a String, so callers compare
	 * against the text "true" or "false" rather than a boolean.
	 */
	public String getPwdStrength() {
		return pwdStrength;
	}

	/**
	 * Its codes differ from idFlag's (0 and 2 here, 1 and 2 there), so "2" means real-name in both
	 * but "1" is meaningful only for idFlag.
	 */
	public String getRealNameLevel() {
		return realNameLevel;
	}

	/**
	 * remain_times and error_times are separate fields that are set independently, and neither is
	 * derived from the other.
	 */
	public String getRemain_times() {
		return remain_times;
	}

	public String getUsable_stat() {
		return usable_stat;
	}

	/**
	 * Because high_risk is a primitive boolean, a response that never set it reads the same as one
	 * that set it false.
	 */
	public boolean isHigh_risk() {
		return high_risk;
	}

	public boolean isNeed_complete() {
		return need_complete;
	}

	public boolean isNewRegFlag() {
		return newRegFlag;
	}

	/**
	 * Setters assign directly without trimming or null checks, so passing null clears a field.
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setBlack_account(String black_account) {
		this.black_account = black_account;
	}

	public void setEncode_memberId(String encode_memberId) {
		this.encode_memberId = encode_memberId;
	}

	public void setEncode_mobile(String encode_mobile) {
		this.encode_mobile = encode_mobile;
	}

	public void setError_times(String error_times) {
		this.error_times = error_times;
	}

	public void setExpire_in(String expire_in) {
		this.expire_in = expire_in;
	}

	public void setGroupIds(String groupIds) {
		this.groupIds = groupIds;
	}

	public void setHigh_risk(boolean high_risk) {
		this.high_risk = high_risk;
	}

	public void setIdFlag(String idFlag) {
		this.idFlag = idFlag;
	}

	public void setIsNewMember(String isNewMember) {
		this.isNewMember = isNewMember;
	}

	public void setIsSalesman(String isSalesman) {
		this.isSalesman = isSalesman;
	}

	public void setLocked_reason(String locked_reason) {
		this.locked_reason = locked_reason;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public void setMediaCephUrl(String mediaCephUrl) {
		this.mediaCephUrl = mediaCephUrl;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setMemberLevelCode(String memberLevelCode) {
		this.memberLevelCode = memberLevelCode;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setMember_token(String member_token) {
		this.member_token = member_token;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * need_complete and newRegFlag are booleans, so these setters take true or false and can never
	 * store null.
	 */
	public void setNeed_complete(boolean need_complete) {
		this.need_complete = need_complete;
	}

	public void setNewRegFlag(boolean newRegFlag) {
		this.newRegFlag = newRegFlag;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPwdStrength(String pwdStrength) {
		this.pwdStrength = pwdStrength;
	}

	public void setRealNameLevel(String realNameLevel) {
		this.realNameLevel = realNameLevel;
	}

	public void setRemain_times(String remain_times) {
		this.remain_times = remain_times;
	}

	public void setUsable_stat(String usable_stat) {
		this.usable_stat = usable_stat;
	}

}
