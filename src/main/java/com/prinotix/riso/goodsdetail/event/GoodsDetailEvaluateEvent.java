/*
 * Result event holding a comment-total bean together with a tag string kept in this class's own
 * field.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailCommentTotalBean;

public class GoodsDetailEvaluateEvent extends RisoResultEvent {
    private String tag;
    private GoodsDetailCommentTotalBean commentTotal;

    /**
     * Both tag accessors are overridden without calling the superclass versions, so getTag returns
     * null until setTag runs on this event.
     */
    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCommentTotal(GoodsDetailCommentTotalBean commentTotal) {
        this.commentTotal = commentTotal;
    }

    public GoodsDetailCommentTotalBean getCommentTotal() {
        return commentTotal;
    }
}
