package com.prinotix.riso.common.event;

/**
 * Result event whose from value is simply the inherited tag.
 */
public class RedPacketEvent extends RisoResultEvent {

    public RedPacketEvent() {
    }

    /** 查询红包的页面（即 tag） */
    public String getFrom() {
        return getTag();
    }

    /**
     * True only when the result succeeded and carries data; a success with null data gives false.
     */
    public boolean hasRedPacket() {
        return isSuccess() && getData() != null;
    }

}
