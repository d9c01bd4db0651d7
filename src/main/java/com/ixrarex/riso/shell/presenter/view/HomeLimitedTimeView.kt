/*
 * Screen contract for the limited-time-sale presenter: time data and goods (null on failure),
 * toasts and loading state.
 */
package com.ixrarex.riso.shell.presenter.view

import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsBean

interface HomeLimitedTimeView {
    fun showTimeBuy(bean: HomeLimiterTimeBuyTimeBean?)
    fun showGoods(goods: HomeLimiterTimeGoodsBean?)

    fun showLoading()
    fun showToast(message: String?)
    fun hideLoading()
}
