package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.Objects;

/**
 * Result of a coupon conversion: a message, a result code and a payload object, each set through a
 * plain setter.
 */
public class MineConvertCouponBean extends RisoBean {

  private String msg;
  private Objects obj;
  private String resCode;

  public String getMsg() {
    return msg;
  }

  public Objects getObj() {
    return obj;
  }

  public String getResCode() {
    return resCode;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setObj(Objects obj) {
    this.obj = obj;
  }

  public void setResCode(String resCode) {
    this.resCode = resCode;
  }

}
