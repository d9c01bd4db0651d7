/*
 * Maps the integer item types of a GroupAdapter to view holders for the home page.
 * onCreateViewHolder switches on the type: 0 through 12 each pick a specific holder, such as 11
 * for child goods and 12 for a horizontally scrolling pager. Every other type falls to the footer
 * holder FootResourcesVH. Callers fill the groups and their entries, as HomeGoodsPagerAdapter
 * does.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.ViewGroup

import com.ixrarex.riso.business.home.adapter.holder.BottomResourcesVH
import com.ixrarex.riso.business.home.adapter.holder.CarouselResourceVH
import com.ixrarex.riso.business.home.adapter.holder.ChildGoodsHolder
import com.ixrarex.riso.business.home.adapter.holder.EmptyVH
import com.ixrarex.riso.business.home.adapter.holder.FootResourcesVH
import com.ixrarex.riso.business.home.adapter.holder.GuessYouLikeVH
import com.ixrarex.riso.business.home.adapter.holder.InStoreResourceVH
import com.ixrarex.riso.business.home.adapter.holder.LimitedBuyVH
import com.ixrarex.riso.business.home.adapter.holder.ModdleResourcesVH
import com.ixrarex.riso.business.home.adapter.holder.PromotionBannerResource
import com.ixrarex.riso.business.home.adapter.holder.PxResourceVH
import com.ixrarex.riso.business.home.adapter.holder.SelfHelpFoodResourceVH
import com.ixrarex.riso.business.home.adapter.holder.TypeAreaResourceVH
import com.ixrarex.riso.business.home.adapter.holder.ViewpagerHolder
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class HomeAdapter : GroupAdapter() {
    // 空页面操作回调
    lateinit var emptyAction: EmptyAction


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GroupHolder<*> {
        return when (type) {
            // emptyAction is lateinit, so it must be assigned before a type 0 holder is created,
            // or reading it throws UninitializedPropertyAccessException.
            0 -> EmptyVH(parent,emptyAction)
            1 -> InStoreResourceVH(parent)
            2 -> SelfHelpFoodResourceVH(parent)
            3 -> CarouselResourceVH(parent)
            4 -> PxResourceVH(parent)
            5 -> PromotionBannerResource(parent)
            6 -> TypeAreaResourceVH(parent)
            7 -> LimitedBuyVH(parent)
            8 -> ModdleResourcesVH(parent)
            9 -> BottomResourcesVH(parent)
            10 -> GuessYouLikeVH(parent)
            //子商品
            11 -> ChildGoodsHolder(parent)
            //左右滚动
            12 -> ViewpagerHolder(parent)
            // 页脚
            else -> FootResourcesVH(parent)
        }
    }
}
