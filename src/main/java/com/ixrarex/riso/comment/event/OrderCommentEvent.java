/*
 * Event sent after an order comment is saved, holding an untyped payload and a string tag in plain
 * fields that stay null until the sender sets them.
 */
package com.ixrarex.riso.comment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 *保存订单评论成功后发送数据
 */
public class OrderCommentEvent extends RisoResultEvent {
    private Object data;
    private String tag;

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void setData(Object object) {
        this.data=object;
    }

    @Override
    public void setTag(String str) {
        this.tag=str;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
