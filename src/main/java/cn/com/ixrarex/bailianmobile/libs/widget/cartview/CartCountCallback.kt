/*
 * On a successful component result, reads totalNum and sets it as CartView badge text. cartView
 * must be assigned before any result arrives.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.cartview

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback

internal class CartCountCallback : IComponentCallback {
    lateinit var cartView: CartView
    var animate = false
    override fun onResult(cc: CC?, result: CCResult) {
        //更新购物车数量
        if (result.isSuccess()) {
            val data = result.getData()
            val count = data.optInt("totalNum")
            // A count of 0 gives an empty string, which hides the badge. A count below 1 or above
            // 99 gives "99+", so 150 or -2 gives "99+". A count of 5 gives "5".
            cartView.setCartPoint(
                    if (count == 0) "" else if (1 > count || 99 < count) "99+" else count.toString(),
                    animate
            )
        }
    }
}
