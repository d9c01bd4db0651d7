/*
 * Holds the same five Mario statistics as ArInfoMarDIan, as public String fields without
 * accessors.
 */
package com.ixrarex.riso.ar.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class MarioBean extends BaseBean {
    public String MarioStayDuration;
    public String MarioStartTime;
    public String MarioPlayTimes;
    public String MarioRecordTimes;
    public String CoinNum;

}
