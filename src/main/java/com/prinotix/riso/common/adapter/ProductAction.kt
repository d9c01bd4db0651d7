/*
 * Click callback that product view holders use to report the tapped recommended product.
 */
package com.prinotix.riso.common.adapter

import com.prinotix.riso.common.bean.RecommendBean

interface ProductAction {
    fun onProductClick(recommend: RecommendBean)
}
