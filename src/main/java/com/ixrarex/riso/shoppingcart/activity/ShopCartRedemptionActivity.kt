/*
 * Shows the redemption screen: onCreate sets the layout, a white status bar and the title bar text
 * and right icon, then calls initView, initData and initListener in that order. The synthetic
 * references such as riso_title_bar and recycle_view resolve only after setContentView, so every
 * later step depends on that call running first. The left title button closes the screen, and the
 * put-together button opens ShoppCartPutTogetherOrderActivity.
 */
package com.ixrarex.riso.shoppingcart.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrarex.riso.shoppingcart.R
import com.ixrarex.riso.shoppingcart.adapter.ShoppingCartRedemptionAdapter
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.UIUtils
import kotlinx.android.synthetic.main.activity_redemption.*

class ShopCartRedemptionActivity : RisoActivity() {
    // lateinit, so it is assigned in initView; reading it before onCreate reaches initView throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: ShoppingCartRedemptionAdapter

    override fun initData() {
    }

    override fun initListener() {
        riso_title_bar.setTvLeftOneClickListener(View.OnClickListener {
            finish()
        })
        riso_title_bar.setTvRightOneClickListener(View.OnClickListener { })

        swipe_layout.setOnRefreshListener { }
                .setOnLoadMoreListener { }
        // Opens the put-together screen with a plain explicit intent that carries no extras.
        tv_put_togeter_order.setOnClickListener {
            //凑单结算单items
            startActivity(
                Intent(
                    this@ShopCartRedemptionActivity,
                    ShoppCartPutTogetherOrderActivity::class.java
                )
            )
        }
    }

    override fun initView() {
        // Rows are inflated with this activity as their context.
        adapter = ShoppingCartRedemptionAdapter(this)
        recycle_view.layoutManager = LinearLayoutManager(this)
        recycle_view.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redemption)
        UIUtils.applyStatusBar(this, Color.WHITE)
        riso_title_bar.setTvCenterText(getString(R.string.shoppingcart_redemption))
        riso_title_bar.setTvRghitOneBackground(this, R.drawable.shoppingcart_icon_cart)
        initView()
        initData()
        initListener()

    }

}
