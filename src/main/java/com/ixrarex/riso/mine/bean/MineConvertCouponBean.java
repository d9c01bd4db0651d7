/*
 * Holds a message string, a result code string and an untyped payload; obj is a plain Object, so
 * callers must check its type before casting it.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class MineConvertCouponBean extends RisoBean {

  private String msg;
  private Object obj;
  private String resCode;

  public String getMsg() {
    return msg;
  }

  public Object getObj() {
    return obj;
  }

  public String getResCode() {
    return resCode;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setObj(Object obj) {
    this.obj = obj;
  }

  public void setResCode(String resCode) {
    this.resCode = resCode;
  }

}
