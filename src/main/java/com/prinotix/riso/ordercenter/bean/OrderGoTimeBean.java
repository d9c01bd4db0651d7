/*
 * Holds the checkout delivery-time answer as plain fields with no logic: a presale flag with a
 * presale start day and time, a block of store delivery windows for regular goods, two display
 * messages and a next-day switch. A caller reads isPresale first and then uses either the presale
 * fields or storeDeliveryTimes. Nothing in the class enforces that pairing, so every field can be
 * null at the same time.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.io.Serializable;

/** 去结算预计配送时间的Bean
 *  用户点击去结算时，为用户推荐最近可配送的订单时间
 *  非预售商品：返回当天可用配送时间段，操作展示时分两步，步骤1：用户选择当天（或次日）；步骤2：用户选择配送时间段。返回相关参数，由APP自行计算
 *  预售商品：在不超过用户所选门店预售周期的情况下，返回下一个可配送的时间段。
 *  如果不存在落在预售周期内的配送时间段，返回错误码
 */
public class OrderGoTimeBean extends RisoBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 369285298572941L;

    /**
     * 是否预售 0：非预售，1：预售
     */
    private String isPresale;
    /**
     * 预售開始日期
     */
    private String presaleDay;
    /**
     * 预售開始時間
     */
    private String presaleTime;
    /**
     * 显示时间：如：明天不可配送，配送时间预计后天15:01点起开
     */
    private String displayMessage;
    /**
     * 门店配置的默认时间显示，例如：最快16:00-17:00送到
     */
    private String nextDayDisplayMessage;
    /**
     * 是否支持次日达
     */
    private Boolean nextDayDeliverySwitch;
    /**
     * 非预售商品，可用配送时间段列表
     */
    private OrderStoreDeliveryTimesBean storeDeliveryTimes;

    /**
     * The flag is text, so test it with "1".equals(getIsPresale()); using == would compare String
     * references, not values.
     */
    public String getIsPresale() {
        return isPresale;
    }

    public void setIsPresale(String isPresale) {
        this.isPresale = isPresale;
    }

    public String getPresaleDay() {
        return presaleDay;
    }

    public void setPresaleDay(String presaleDay) {
        this.presaleDay = presaleDay;
    }

    public String getPresaleTime() {
        return presaleTime;
    }

    public void setPresaleTime(String presaleTime) {
        this.presaleTime = presaleTime;
    }

    public OrderStoreDeliveryTimesBean getStoreDeliveryTimes() {
        return storeDeliveryTimes;
    }

    public void setStoreDeliveryTimes(OrderStoreDeliveryTimesBean storeDeliveryTimes) {
        this.storeDeliveryTimes = storeDeliveryTimes;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getNextDayDisplayMessage() {
        return nextDayDisplayMessage;
    }

    public void setNextDayDisplayMessage(String nextDayDisplayMessage) {
        this.nextDayDisplayMessage = nextDayDisplayMessage;
    }

    /**
     * This is a boxed Boolean that stays null until set, so unboxing it directly in a condition
     * throws NullPointerException; Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean getNextDayDeliverySwitch() {
        return nextDayDeliverySwitch;
    }

    public void setNextDayDeliverySwitch(Boolean nextDayDeliverySwitch) {
        this.nextDayDeliverySwitch = nextDayDeliverySwitch;
    }
}
