/*
 * Gathers a set of comments: an average point value and a count held as Strings, the list of
 * GoodsDetailComment entries, and a page count. Its accessors store and return fields without
 * change.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class GoodsDetailCommentTotalBean
        extends RisoBean {
    private String commentAvgPoint;
    private String commentCount;
    private List<GoodsDetailComment> commentDetailBoList;
    /**
     * pages is the only primitive field, so it reads 0 rather than null when it was never set; the
     * other fields stay null until their setters run.
     */
    private int pages;

    public String getCommentAvgPoint() {
        return this.commentAvgPoint;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public List<GoodsDetailComment> getCommentDetailBoList() {
        return this.commentDetailBoList;
    }

    public int getPages() {
        return pages;
    }

    public void setCommentAvgPoint(String commentAvgPoint) {
        this.commentAvgPoint = commentAvgPoint;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentDetailBoList(List<GoodsDetailComment> commentDetailBoList) {
        this.commentDetailBoList = commentDetailBoList;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
