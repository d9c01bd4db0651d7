/*
 * A result event that carries the self-help cart items, which stay null until assigned.
 */
package com.prinotix.riso.common.event

import com.prinotix.riso.common.bean.CartEntity
import java.util.ArrayList

class SelfHelpCartEvent : RisoResultEvent() {
    var cartItems: ArrayList<CartEntity>? = null
}
