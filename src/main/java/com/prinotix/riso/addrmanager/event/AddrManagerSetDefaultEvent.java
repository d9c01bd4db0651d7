package com.prinotix.riso.addrmanager.event;

/**
 * 设置默认地址event
 */
public class AddrManagerSetDefaultEvent {
}
