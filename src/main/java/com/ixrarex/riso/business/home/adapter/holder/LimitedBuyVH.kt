/*
 * Binds a LimitedBuyEntity to the single LimitedBuyView in the item layout, passing its time data
 * and its product list through two separate setters.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.ViewGroup
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.LimitedBuyEntity
import com.ixrarex.riso.shell.view.LimitedBuyView
import com.quasato.groupadapter.GroupHolder

/**
 *
 * Description: 限时购
 *
 */
class LimitedBuyVH(viewGroup: ViewGroup) : GroupHolder<LimitedBuyEntity>(R.layout.item_limited_buy, viewGroup) {
    override fun bindVH(item: LimitedBuyEntity) {
        // A null field skips its setter, so that part of the view keeps whatever it was last
        // given.
        item.homeLimiterTimeBuyTimeBean?.let {
            itemView.findViewById<LimitedBuyView>(R.id.lbvBuy).setTimeData(it)
        }
        item.productList?.let {
            itemView.findViewById<LimitedBuyView>(R.id.lbvBuy).setGoodsList(it)
        }
    }

}
