/*
 * Fetches one page of the current member's reward records and hands the result to
 * MineCheckMyRawardsView, hiding its loader on both outcomes.
 */
package com.ixrarex.riso.mine.presenter

import com.ixrarex.riso.mine.bean.MineMyRawardsBean
import com.ixrarex.riso.mine.presenter.view.MineCheckMyRawardsView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

class MineCheckMyRawardsPresenter(val view: MineCheckMyRawardsView) {
    fun loadRawards(pageNo: String) {
        val map = HashMap<String, Any>()
        map["oldMemberId"] = RisoContext.getInstance().memberId
        map["pageNo"] = pageNo
        // The page size is fixed at 10 while pageNo comes from the caller, so page "2" asks for
        // records 11 to 20.
        map["pageSize"] = "10"
        NetHelper.postMap("/member/ldx/status.json", map, object : NetCallBack<MineMyRawardsBean>() {
            override fun onSuccess(result: MineMyRawardsBean) {
                view.hideLoading2()
                view.showRawards(result)
            }

            // On failure the error is shown first, then showRawards receives null.
            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
                view.hideLoading2()
                view.showRawards(null)
            }
        })
    }
}
