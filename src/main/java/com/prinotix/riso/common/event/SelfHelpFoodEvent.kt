/*
 * A result event for self-help food that adds no fields to RisoResultEvent.
 */
package com.prinotix.riso.common.event

class SelfHelpFoodEvent : RisoResultEvent()
