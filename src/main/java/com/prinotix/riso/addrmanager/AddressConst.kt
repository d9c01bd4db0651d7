/*
 * Holds the tag value that opens the address list in manage mode.
 */
package com.prinotix.riso.addrmanager

object AddressConst {
    //管理收货地址tag
    const val ADDRESS_TAG_MINE = "mine"
}
