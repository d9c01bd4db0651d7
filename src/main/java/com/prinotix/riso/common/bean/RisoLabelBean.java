/*
 * Mutable pair of label strings, pop and type, reused unchanged by GoodsLabelBean. type holds text
 * such as "1", not a number.
 */
package com.prinotix.riso.common.bean;

/**
 * 商品标签：pop 为标签文字，type 为 "1" 时是促销标签
 */
public class RisoLabelBean extends RisoBean {
    private String pop;
    private String type;

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
