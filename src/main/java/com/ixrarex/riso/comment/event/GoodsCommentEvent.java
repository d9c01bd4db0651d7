/*
 * Event for a saved goods comment carrying an untyped payload, a string tag and a boolean set
 * through setAllUploaded. All three are plain fields that the sender writes before posting and
 * that receivers read back.
 */
package com.ixrarex.riso.comment.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 *保存商品评论成功后发送数据
 */
public class GoodsCommentEvent extends RisoResultEvent {
    private Object data;
    private String tag;
    /**
     * Defaults to false until setAllUploaded is called.
     */
    private boolean allUploaded;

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

    public void setAllUploaded(boolean allUploaded) {
        this.allUploaded = allUploaded;
    }

    @Override
    public Object getData() {
        return this.data;
    }

    public boolean isAllUploaded() {
        return allUploaded;
    }
}
