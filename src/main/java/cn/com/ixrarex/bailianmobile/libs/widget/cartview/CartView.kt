/*
 * Shows a shopping-cart icon with a count badge inflated from lw_cart_view, and can play a bounce
 * animation. setCartPoint is the entry point. An empty string hides the badge. Any other text
 * shows it and, when animate is true, bounces the background, icon and badge together. Only one
 * AnimatorSet is kept: each new bounce cancels the previous one, and detaching from the window
 * cancels the running one.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.cartview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.ixrarex.bailianmobile.libs.widget.R
import kotlinx.android.synthetic.main.lw_cart_view.view.*

/**
 * Describe:购物车展示控件
 *
 */
class CartView : ConstraintLayout {
    // The current set is kept so onDetachedFromWindow can cancel whatever animation is running.
    private var animatorSet = AnimatorSet()

    // Both shorter constructors delegate to the three-argument one, so initView runs once per
    // instance.
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun playAddAnimation(iconBg: View, countView: View, icon: View) {
        // Cancelling first stops a bounce that is still running. A new set is then built so
        // children from earlier calls don't pile up in it.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        // The background scales 1.0 up to 1.1, down to 0.8 and back over 700 ms. The icon scales
        // over 700 ms and rotates from -9° to 0° over 500 ms. The badge pulses to 1.2 over 400 ms.
        ObjectAnimator.ofPropertyValuesHolder(iconBg,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.05f, 1.1f, 1.0f, 0.9f, 0.8f, 0.9f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.05f, 1.1f, 1.0f, 0.9f, 0.8f, 0.9f, 1.0f)).apply {
            duration = 700
        }.also {
            ObjectAnimator.ofPropertyValuesHolder(icon,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.12f, 1.24f, 0.95f, 0.8f, 0.9f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.24f, 1.1f, 0.95f, 0.8f, 0.9f, 1.0f)).apply {
                duration = 700
            }.also { add ->
                ObjectAnimator.ofFloat(icon,
                        "rotation", -9f, 10f, 2f, -6f, 0f).apply {
                    duration = 500
                }.also { rotation ->
                    ObjectAnimator.ofPropertyValuesHolder(countView,
                            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)).apply {
                        duration = 400
                    }.also { num ->
                        animatorSet.playTogether(add, it, rotation, num)
                    }
                }
            }
        }
        // Setting the interpolator on the set applies linear timing to every child.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }


    /**
     * 入口
     * @param animate 如果true才播放动画
     */
    fun setCartPoint(count: String, animate: Boolean) {
        // An empty string is what CartCountCallback sends for a count of zero.
        if (count == "") {
            cart_point.visibility = View.GONE
        } else {
            cart_point.visibility = View.VISIBLE
            cart_point.text = count
            // The animation is reached only on the visible branch, so hiding the badge never
            // animates.
            animateCartIcon(animate)
        }
    }

    private fun animateCartIcon(animate: Boolean) {
        if (animate) {
            playAddAnimation(i_shopping_cart_bg, cart_point, i_shopping_cart)
        }
    }

    private fun initView(){
        // Inflating with this as root attaches the layout's views, so the synthetic cart_point and
        // icon references resolve.
        LayoutInflater.from(context).inflate(R.layout.lw_cart_view, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running animation so it no longer drives these views after the view leaves the
        // window.
        animatorSet.cancel()
    }

}
