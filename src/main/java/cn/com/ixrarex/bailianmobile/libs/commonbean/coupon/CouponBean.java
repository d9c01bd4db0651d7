package cn.com.ixrarex.bailianmobile.libs.commonbean.coupon;

import java.io.Serializable;

/**
 * A coupon of a floor's coupon list. buttonFlag: "1" can be taken, "2" taken and usable,
 * "3" and "4" can no longer be taken; buttonFlagMsg is the button's text.
 */
public class CouponBean implements Serializable {
    public String couponTemplateId;
    public String offsetAmount;
    public String conditionAmount;
    public String enableTimeFrom;
    public String enableTimeTo;
    public String buttonFlag;
    public String buttonFlagMsg;
}
