/*
 * Shows the cart footer's recommended goods in a RisoRecommendView and hides the view when the
 * product list is empty. When goods exist, a RecommendBannerBean is filled from the optional CMS
 * advert (image path, link and position name) plus fixed label strings, then handed to setDataList
 * together with the list.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.shoppingcart.R
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartCmsAdvResBean
import com.prinotix.riso.common.bean.RecommendBannerBean
import com.prinotix.riso.common.bean.RecommendBean
import com.prinotix.riso.common.view.RisoRecommendView

class FootViewHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(cmsBean: ShoppingcartCmsAdvResBean?, recommendProduct: ArrayList<RecommendBean>) {
        if (recommendProduct.isNotEmpty()) {
            // The goods are set on every bind. With no CMS banner the banner fields stay empty, so
            // the view shows the goods without a banner.
            val bannerBean = RecommendBannerBean()
            bannerBean.bannerIcon = cmsBean?.relativePath
            bannerBean.bannerUrl = cmsBean?.linkUrl
            bannerBean.bannerName = cmsBean?.advPositionName
            bannerBean.buttonName = "RISO购物车你可能会喜欢按钮"
            bannerBean.buttonPage = "RISO购物车页"
            bannerBean.categoryId = "RISO_ShoppingCart"
            bannerBean.buttonLocation = "页面中间"
            // New MATCH_PARENT params are set on every non-empty bind and replace whatever size
            // the layout gave the view.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            itemView.findViewById<RisoRecommendView>(R.id.rv_goods).layoutParams = layoutParams
            itemView.findViewById<RisoRecommendView>(R.id.rv_goods).setDataList(bannerBean, recommendProduct)
            // Visibility is set back here because an earlier bind with an empty list may have left
            // the view GONE.
            itemView.findViewById<RisoRecommendView>(R.id.rv_goods).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RisoRecommendView>(R.id.rv_goods).visibility = View.GONE
        }
    }

}
