/*
 * Declares a single action, execute, which takes no arguments and returns nothing.
 */
package com.prinotix.riso.ordercenter

interface WaitPayOrderAction {
    fun execute()
}
