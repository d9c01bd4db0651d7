/*
 * Callbacks an address row fires when it is selected or edited.
 */
package com.prinotix.riso.addrmanager.adapter

import com.prinotix.riso.common.bean.ReceiverInfoBean

interface AddressAction {
    fun onSelect(entity: ReceiverInfoBean)
    fun onEdit(entity: ReceiverInfoBean)
}
