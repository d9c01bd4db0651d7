/*
 * Holds one device entry: non-null manufacturer and model plus nullable d7, d30 and y1 strings.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

data class DeviceData(
    val manufacturer: String,
    val model: String,
    val d7: String?,
    val d30: String?,
    val y1: String?
) : RisoBean()
