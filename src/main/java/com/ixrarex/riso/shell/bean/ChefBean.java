/*
 * Carries four text fields, title, titlename, urlone and urltwo, through paired getters and
 * setters with no logic, and any of them may be null until set.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ChefBean extends RisoBean {
    private String title;
    private String titlename;
    /**
     * The two URLs are separate fields, so a caller needing both must read each, and nothing ties
     * them together.
     */
    private String urlone;
    private String urltwo;

    public String getTitle() {
        return this.title;
    }

    public String getTitlename() {
        return this.titlename;
    }

    public String getUrlone() {
        return this.urlone;
    }

    public String getUrltwo() {
        return this.urltwo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public void setUrlone(String urlone) {
        this.urlone = urlone;
    }

    public void setUrltwo(String urltwo) {
        this.urltwo = urltwo;
    }
}
