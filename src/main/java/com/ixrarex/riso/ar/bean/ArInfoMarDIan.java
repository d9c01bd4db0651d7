/*
 * Carries five Mario game statistics: stay duration, start time, play count, record count and coin
 * count. Each is a String held in a public field and also reachable through matching getters and
 * setters.
 */
package com.ixrarex.riso.ar.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class ArInfoMarDIan extends BaseBean {
    /**
     * Every value here, counts and start time included, is a String; nothing is parsed or checked.
     */
    public String MarioStayDuration;
    public String MarioStartTime;
    public String MarioPlayTimes;
    public String MarioRecordTimes;
    public String CoinNum;

    public String getCoinNum() {
        return CoinNum;
    }

    public String getMarioPlayTimes() {
        return MarioPlayTimes;
    }

    public String getMarioRecordTimes() {
        return MarioRecordTimes;
    }

    public String getMarioStartTime() {
        return MarioStartTime;
    }

    public String getMarioStayDuration() {
        return MarioStayDuration;
    }

    public void setCoinNum(String coinNum) {
        // The parameter is lowercase while the field starts with a capital, so the assignment
        // needs no this prefix.
        CoinNum = coinNum;
    }

    public void setMarioPlayTimes(String marioPlayTimes) {
        MarioPlayTimes = marioPlayTimes;
    }

    public void setMarioRecordTimes(String marioRecordTimes) {
        MarioRecordTimes = marioRecordTimes;
    }

    public void setMarioStartTime(String marioStartTime) {
        MarioStartTime = marioStartTime;
    }

    public void setMarioStayDuration(String marioStayDuration) {
        MarioStayDuration = marioStayDuration;
    }
}
