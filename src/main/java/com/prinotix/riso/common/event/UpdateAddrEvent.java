/*
 * Carries only the inherited tag, data, success flag and message.
 */
package com.prinotix.riso.common.event;

public class UpdateAddrEvent extends RisoResultEvent {

    public UpdateAddrEvent(){}

}
