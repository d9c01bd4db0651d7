package com.ixrarex.riso.comment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 *保存商品评论成功后发送数据
 */
public class GoodsCommentEvent extends RisoResultEvent {
    /**
     * Tag and data are kept in these fields and read back by the overridden getters.
     */
    private Object data3;
    private String message3;
    /**
     * Defaults to false until setSuccess2 is called.
     */
    private boolean success2;

    @Override
    public String getTag() {
        return this.message3;
    }

    @Override
    public void setData(Object object) {
        this.data3=object;
    }

    @Override
    public void setTag(String str) {
        this.message3=str;
    }

    public void setSuccess2(boolean success2) {
        this.success2 = success2;
    }

    @Override
    public Object getData() {
        return this.data3;
    }

    public boolean isSuccess2() {
        return success2;
    }
}
