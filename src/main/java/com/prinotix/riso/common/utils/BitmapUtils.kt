/*
 * Declares an empty singleton object that has no members and holds no state.
 */
package com.prinotix.riso.common.utils

object BitmapUtils
