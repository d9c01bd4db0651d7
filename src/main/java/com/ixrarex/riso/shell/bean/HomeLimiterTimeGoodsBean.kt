/*
 * Carries a page of limited-time goods; code outside the class can read only productPages and
 * productList, because the other fields are private.
 */
package com.ixrarex.riso.shell.bean

data class HomeLimiterTimeGoodsBean(
        private val advPositionId: String,
        private val advPositionName: String,
        private val advPositionType: String,
        private val curTime: String,
        private val endTime: String,
        private val productCnt: Int,
        val productPages: Int,
        private val startTime: String,
        val productList: ArrayList<HomeLimiterTimeGoodsItemBean>

)
