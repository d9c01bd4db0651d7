/*
 * Holds a member's id, token, nickname, mobile number and name as plain strings. Field
 * declarations are mixed in among the accessors, but the order has no effect. Each getter returns
 * whatever its matching setter stored, or null before that.
 */
package com.prinotix.riso.common.bean;

public class GetUserLoginData extends RisoBean {

    private String memberId;
    /**
     * The token is stored and returned as given, with no validation here.
     */
    private String memberToken;

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    private String memberNickName; //用户昵称
    private String memberMobilePhoneNumber;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    private String memberName;  //用户姓名

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberToken() {
        return memberToken;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    public String getMemberMobilePhoneNumber() {
        return memberMobilePhoneNumber;
    }

    public void setMemberMobilePhoneNumber(String memberMobilePhoneNumber) {
        this.memberMobilePhoneNumber = memberMobilePhoneNumber;
    }
}
