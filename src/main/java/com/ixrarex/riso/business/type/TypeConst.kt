/*
 * Declares a singleton object in this package with no members.
 */
package com.ixrarex.riso.business.type

object TypeConst
