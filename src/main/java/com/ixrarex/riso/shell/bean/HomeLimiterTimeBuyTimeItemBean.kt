/*
 * Describes one limited-time slot: its ad ID, the position it belongs to, start and end times as
 * strings, and private display and jump fields.
 */
package com.ixrarex.riso.shell.bean

data class HomeLimiterTimeBuyTimeItemBean(
        val advId: String,
        private val advName: String,
        //时间段ID
        val advPositionId: String?,
        //时间点
        val endTime: String,
        //跳转类型
        private val jumpType: String,
        private val linkUrl: String,
        //内容类型
        private val mediaType: String,
        //图片url
        private val picUrl: String,
        //排序
        private val sortOrder: String,
        //时间点
        val startTime: String
)
