/*
 * Declares an interface with no members except an empty companion object.
 */
package com.prinotix.riso.ordercenter

interface IWaitPayOrderDetail {

    companion object

}
