/*
 * Read-only promotion gap: getIsMatch returns the match flag, which is false by default, while the
 * rule type and limit come back as strings that are null if never set.
 */
package com.ixrarex.riso.supermarket.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 促销差额：是否已满足，规则类型，还差的金额
 */
public class SuperMarketPromotionSpreadBean extends RisoBean {
    private boolean isMatch;
    private String ruleType;
    private String promotionLimit;

    public boolean getIsMatch() {
        return isMatch;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getPromotionLimit() {
        return promotionLimit;
    }
}
