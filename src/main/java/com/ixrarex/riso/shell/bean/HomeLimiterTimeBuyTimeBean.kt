/*
 * Holds one limited-time advertising position with its current time and its list of time slots.
 */
package com.ixrarex.riso.shell.bean

data class HomeLimiterTimeBuyTimeBean(
    private val advPositionId: String?,
    private val advPositionName: String,
    val advPositionType: String,
    val curTime: String,
    val advList: ArrayList<HomeLimiterTimeBuyTimeItemBean>
)
