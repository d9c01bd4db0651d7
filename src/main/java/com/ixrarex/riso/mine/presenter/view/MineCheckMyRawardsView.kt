/*
 * Defines the rewards presenter's callbacks. showRawards receives null when the request fails.
 */
package com.ixrarex.riso.mine.presenter.view

import com.ixrarex.riso.mine.bean.MineMyRawardsBean

interface MineCheckMyRawardsView {
    fun showRawards(data: MineMyRawardsBean?)
    fun hideLoading2()
    fun showError(errMsg: String)
}
