/*
 * Result event that carries a list of comment beans; the getter returns the same list reference
 * the setter stored, or null if it was never set.
 */
package com.prinotix.riso.goodsdetail.event;

import com.prinotix.riso.common.event.RisoResultEvent;
import com.prinotix.riso.goodsdetail.bean.GoodsDetailComment;

import java.util.List;

public class GoodsDetailCommentEvent extends RisoResultEvent {

    private List<GoodsDetailComment> comments;

    public void setComments(List<GoodsDetailComment> comments) {
        this.comments = comments;
    }

    public List<GoodsDetailComment> getComments() {
        return comments;
    }
}
