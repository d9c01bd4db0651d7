/*
 * Read-only range result: with no setter, only direct field writing fills isValid.
 */
package com.prinotix.riso.common.bean;

/**
 * 门店配送范围（接口 94 的返回）
 */
public class StoreRangBean extends RisoBean {
    /** "1" 在配送范围内，"0" 不在 */
    private String isValid;

    public String getIsValid() {
        return isValid;
    }
}
