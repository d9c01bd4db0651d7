/*
 * Passes the whole recommendation list to a GuessYouLikeView, which does all display; the holder
 * keeps no state of its own.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.ViewGroup
import com.ixrarex.riso.R
import com.prinotix.riso.common.bean.GuessYouLikeItemBean
import com.prinotix.riso.common.view.GuessYouLikeView
import com.quasato.groupadapter.GroupHolder

class GuessYouLikeVH(viewGroup: ViewGroup) : GroupHolder<ArrayList<GuessYouLikeItemBean>>(R.layout.home_item_guess_you_like, viewGroup) {

    override fun bindVH(item: ArrayList<GuessYouLikeItemBean>) {
        itemView.findViewById<GuessYouLikeView>(R.id.gylvGoods).setData(item)

    }

}
