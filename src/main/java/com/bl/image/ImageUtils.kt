/*
 * An empty singleton object with no members.
 */
package com.bl.image

object ImageUtils {
}
