/*
 * Callback that passes a selected GoodsItem to whoever registered it.
 */
package com.ixrarex.riso.business.search.iml

import com.ixrarex.riso.business.search.entity.GoodsItem

interface OnGoodsListener {
     fun onGoodsItemSelected(item:GoodsItem)
}
