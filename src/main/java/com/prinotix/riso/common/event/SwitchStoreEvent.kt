/*
 * A result event that signals a store switch and carries no extra data.
 */
package com.prinotix.riso.common.event

class SwitchStoreEvent : RisoResultEvent()
