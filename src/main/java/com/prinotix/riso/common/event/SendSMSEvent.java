/*
 * Result event whose smsType and phone are public fields with no accessors.
 */
package com.prinotix.riso.common.event;

public class SendSMSEvent extends RisoResultEvent {

    public int smsType;
    public String phone;

    public SendSMSEvent(){}
}
