/*
 * Holds four text values, pice, piceEx, title and url, each stored and returned unchanged by its
 * setter and getter.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ChefRemoendBean extends RisoBean {
    /**
     * pice and piceEx are Strings, so any arithmetic or comparison on them needs parsing, and a
     * null or non-numeric value must be handled by the caller.
     */
    private String pice;
    private String piceEx;
    private String title;
    private String url;

    public String getPice() {
        return this.pice;
    }

    public String getPiceEx() {
        return this.piceEx;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setPice(String pice) {
        this.pice = pice;
    }

    public void setPiceEx(String piceEx) {
        this.piceEx = piceEx;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
