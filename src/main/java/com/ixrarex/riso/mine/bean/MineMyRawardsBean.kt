/*
 * Holds one page of MineMyRawardsItemBean entries along with nullable count, page, size, start and
 * end fields.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineMyRawardsBean : RisoBean() {

    var count: Int? = null

    var currentPage: Int? = null

    var end: Int? = null

    var list: ArrayList<MineMyRawardsItemBean>? = null

    var pageSize: Int? = null

    var pages: Int? = null

    var start: Int? = null
}
