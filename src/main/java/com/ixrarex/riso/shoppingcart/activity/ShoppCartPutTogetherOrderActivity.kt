/*
 * Shows a page that has only a title bar here: its centre text is set from a string resource and
 * its left button finishes the activity.
 */
package com.ixrarex.riso.shoppingcart.activity

import android.os.Bundle
import android.view.View
import com.ixrarex.riso.shoppingcart.R
import com.prinotix.riso.common.activity.RisoActivity
import kotlinx.android.synthetic.main.activity_put_together_order.*

/**
 * 凑单页, 由换购页的"去凑单"进入(不带参数)
 */
class ShoppCartPutTogetherOrderActivity : RisoActivity() {

    override fun initData() {
    }

    override fun initListener() {
        put_together_title_bar.setTvLeftOneClickListener(View.OnClickListener { finish() })
    }

    override fun initView() {
        put_together_title_bar.setTvCenterText(getString(R.string.shoppingcart_put_together))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before initView and initListener, since both reach
        // put_together_title_bar through the synthetic lookup on the content view.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_put_together_order)
        initView()
        initListener()
    }
}
