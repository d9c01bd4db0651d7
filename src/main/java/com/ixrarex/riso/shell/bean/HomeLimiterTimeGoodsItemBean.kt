/*
 * Holds one limited-time product as the adapter binds it: prices and unit as strings, icon, brief,
 * labels and stock. productStock decides the in-stock styling, and isHaveRemark decides whether
 * the plus button opens detail or adds to the cart.
 */
package com.ixrarex.riso.shell.bean

import com.prinotix.riso.common.bean.RisoLabelBean

data class HomeLimiterTimeGoodsItemBean(
        //活动库存
        private val activeStock: String,
        val effectPrice: String,
        val originalPrice: String,
        //商品简介
        val productBrief: String,
        //商品图标
        val productIcon: String,
        //商品ID
        val productId: String,
        private val productLabelNameList: ArrayList<String>,
        val productLabelNameNewList: ArrayList<RisoLabelBean>,
        private val productLabelNames: String,
        //商品名称
        val productName: String,
        //商品sku id
        val productSkuId: String,
        //商品计量名称
        val productUnit: String,
        private val saledStock: String,
        //实际库存
        val productStock: String,
        val isHaveRemark: String
)
