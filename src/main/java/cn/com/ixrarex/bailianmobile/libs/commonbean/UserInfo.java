/*
 * Carries a user's profile and account flags as public fields that any code can read or overwrite;
 * the String fields start null and the boolean flags start false.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields breaks reading older serialized copies.
 */
public class UserInfo implements Serializable {

	public String loginCode;
	public String pwdStrength;
	public String nickName;
	public String error_times;
	public String remain_times;
	public boolean newRegFlag;
	public String idFlag;
	public String avatarUrl;
	public String usable_stat;
	public String groupIds;
	public boolean need_complete;
	public boolean high_risk;
	public boolean black_account;
	public String locked_reason;
	public String passportId;
	public String orgId;
	public String shellId;
	public String encode_memberId;
	public String encode_mobile;
	public String member_token;

	public String isSalesman;
	public String realNameLevel;
	public String memberLevel;
	public String memberLevelCode;
	public String doudoulevel;
	public String memberId;
	public String memberName;
	public String mediaCephUrl;

	public String mobile;
	public String registerTime;
	public String expire_in;

	public String member_id;

	public String member_name;
}
