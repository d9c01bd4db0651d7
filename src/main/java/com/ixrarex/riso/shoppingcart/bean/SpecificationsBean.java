/*
 * Stores one name and value pair as two Strings with plain accessors; both start null and neither
 * is checked, so empty or missing values pass through unchanged.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class SpecificationsBean extends RisoBean {
    private String specificationsName;
    private String specificationsValue;

    public String getSpecificationsName() {
        return specificationsName;
    }

    public void setSpecificationsName(String specificationsName) {
        this.specificationsName = specificationsName;
    }

    public String getSpecificationsValue() {
        return specificationsValue;
    }

    public void setSpecificationsValue(String specificationsValue) {
        this.specificationsValue = specificationsValue;
    }
}
