/*
 * Non-instantiable holder class with a private constructor and no members.
 */
package com.bl.riso.log.common;

public class AndroidVersionCheckUtils {
    private AndroidVersionCheckUtils() {
    }

}
