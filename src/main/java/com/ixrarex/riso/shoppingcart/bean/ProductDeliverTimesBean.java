/*
 * Holds one delivery-time option as a period string and a sort key, both plain Strings that are
 * stored without parsing.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ProductDeliverTimesBean extends RisoBean {
    /**
     * 送货时间(第几天到第几天 例如：3-7)
     */
    private String period;
    /**
     * 排序
     */
    private String sort;
    
    public String getPeriod() {
        return period;
    }
    
    /**
     * sort is text, so a string comparison puts "10" before "9" unless the value is parsed as a
     * number first.
     */
    public String getSort() {
        return sort;
    }
    
    /**
     * The period is stored whole and is not split into a start day and an end day here.
     */
    public void setPeriod(String period) {
        this.period = period;
    }
    
    public void setSort(String sort) {
        this.sort = sort;
    }
}
