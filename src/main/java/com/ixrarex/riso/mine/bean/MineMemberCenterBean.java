/*
 * Holds five member-centre values, each kept as a string, so a missing value reads as null rather
 * than zero and callers parse before using it as a number. No value is derived from another.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class MineMemberCenterBean extends RisoBean{

  private String beEvaluated;
  private String couponNum;
  private String memberPoint;
  private String toBePaid;
  private String toBeReceived;

  /**
   * Getters return the raw stored string with no default applied, so a field absent from the
   * source data comes back null.
   */
  public String getBeEvaluated() {
      return beEvaluated;
  }

  public String getCouponNum() {
      return couponNum;
  }

  public String getMemberPoint() {
      return memberPoint;
  }

  public String getToBePaid() {
      return toBePaid;
  }

  public String getToBeReceived() {
      return toBeReceived;
  }

  public void setBeEvaluated(String beEvaluated) {
      this.beEvaluated = beEvaluated;
  }

  public void setCouponNum(String couponNum) {
      this.couponNum = couponNum;
  }

  public void setMemberPoint(String memberPoint) {
      this.memberPoint = memberPoint;
  }

  public void setToBePaid(String toBePaid) {
      this.toBePaid = toBePaid;
  }

  public void setToBeReceived(String toBeReceived) {
      this.toBeReceived = toBeReceived;
  }


}
