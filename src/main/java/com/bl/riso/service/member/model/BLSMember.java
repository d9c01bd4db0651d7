/*
 * Member model that the login parser fills and that renders itself as a JSON string. Several JSON
 * keys differ from the field names, such as member_token and isEcpMember. The class has setters
 * for the fields the parsers write; name, memberPoint and ecpMember have none here.
 */
package com.bl.riso.service.member.model;

import com.bl.riso.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class BLSMember extends BLSBaseModel {
	
	private String memberToken;
	private String memberId;
	/**
	 * Separate from the model name passed to the constructor, and no setter in this class writes
	 * it.
	 */
	private String name;
	private String mobile;
	private String nickName;
	private String memberLevelCode;
	private String memberPoint;
	private String memberLevel;
	private String avatarUrl;
	private boolean ecpMember; //是否是 ECP 会员
	private String ecpAmount;
	
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setEcpAmount(String ecpAmount) {
		this.ecpAmount = ecpAmount;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberLevelCode(String memberLevelCode) {
		this.memberLevelCode = memberLevelCode;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setMemberToken(String memberToken) {
		this.memberToken = memberToken;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public BLSMember(String name) {
		super(name);
	}

	@Override
	public String toString() {
		Gson gs = new Gson();
		JsonObject jobj = new JsonObject();
		// Consumers must read the serialized keys (member_token, member_id, isEcpMember), not the
		// field names. Null strings are left out by Gson's default writer, while ecpMember is
		// always written as true or false.
		jobj.addProperty("member_token", this.memberToken);
		jobj.addProperty("member_id", this.memberId);
		jobj.addProperty("name", this.name);
		jobj.addProperty("mobile", this.mobile);
		jobj.addProperty("nickName", this.nickName);
		jobj.addProperty("memberLevelCode", this.memberLevelCode);
		jobj.addProperty("memberPoint", this.memberPoint);
		jobj.addProperty("memberLevel", this.memberLevel);
		jobj.addProperty("avatarUrl", this.avatarUrl);
		jobj.addProperty("isEcpMember", this.ecpMember);
		jobj.addProperty("ecpAmount", this.ecpAmount);
		return gs.toJson(jobj);
	}

}
