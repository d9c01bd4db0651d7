package com.prinotix.riso.addrmanager.event;

/**
 * 地址列表查询event
 */
public class AddrManagerListEvent {

}
