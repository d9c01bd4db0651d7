/*
 * Event carrying the list of CommentGoods sent after comments are saved; the list reference is
 * stored as given and is null until setGoods is called.
 */
package com.ixrarex.riso.comment.event;

import com.ixrarex.riso.comment.bean.CommentGoods;
import com.prinotix.riso.common.event.RisoResultEvent;

import java.util.List;

/**
 *保存商品评论成功后发送数据
 */
public class CommentSuccessListEvent extends RisoResultEvent {
    private List<CommentGoods> goods;

    public void setGoods(List<CommentGoods> goods) {
        this.goods = goods;
    }

    public List<CommentGoods> getGoods() {
        return goods;
    }
}
