/*
 * Holds one location entry: a non-null township plus nullable d7, d30 and y1.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

data class LocationData(
    val township: String,
    val d7: String?,
    val d30: String?,
    val y1: String?
) : RisoBean()
