package com.prinotix.riso.common.event;

/**
 * Holds only the inherited tag, data, success flag and message.
 */
public class RedPacketEvent extends RisoResultEvent {

    public RedPacketEvent() {
    }

}
