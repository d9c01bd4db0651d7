/*
 * Declares a two-callback contract: confirm and cancel.
 */
package com.ixrarex.riso.shell.iml

interface DialogAction {
    fun confirm()
    fun cancel()
}
