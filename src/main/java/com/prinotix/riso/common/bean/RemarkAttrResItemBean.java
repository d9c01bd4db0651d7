/*
 * Represents one selectable detail of a remark attribute: its id, its display name and whether it
 * is currently picked.
 */
package com.prinotix.riso.common.bean;

public class RemarkAttrResItemBean extends RisoBean {

    private String remarkAttrDetailId;
    private String remarkAttrDetailName;

    /**
     * Starts false, and because the accessors are isSelect and setSelect, JavaBean-style tools see
     * the property as "select".
     */
    private boolean isSelect = false;

    public String getRemarkAttrDetailId() {
        return remarkAttrDetailId;
    }

    public void setRemarkAttrDetailId(String value) {
        this.remarkAttrDetailId = value;
    }

    public String getRemarkAttrDetailName() {
        return remarkAttrDetailName;
    }

    public void setRemarkAttrDetailName(String value) {
        this.remarkAttrDetailName = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
