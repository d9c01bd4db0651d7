/*
 * Single mutable title string from H5, null until set, with no length or content checks.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 设置的页面标题
 */
public class UITitleBean extends RisoBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
