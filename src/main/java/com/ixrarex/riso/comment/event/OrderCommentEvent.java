package com.ixrarex.riso.comment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 *保存订单评论成功后发送数据
 */
public class OrderCommentEvent extends RisoResultEvent {
    /**
     * Tag and data are kept in these fields; the getters return only what these setters stored.
     */
    private Object data4;
    private String message4;

    @Override
    public String getTag() {
        return this.message4;
    }

    @Override
    public void setData(Object object) {
        this.data4=object;
    }

    @Override
    public void setTag(String str) {
        this.message4=str;
    }

    @Override
    public Object getData() {
        return this.data4;
    }
}
