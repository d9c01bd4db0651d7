/*
 * Hosts ShoppingCartFragment in the R.id.contianer slot of activity_shoppingcart and gives it a
 * "showback" argument set to true. onCreate sets the layout and then calls only initView.
 */
package com.ixrarex.riso.shoppingcart.activity

import android.os.Bundle
import com.ixrarex.riso.shoppingcart.R
import com.ixrarex.riso.shoppingcart.fragment.ShoppingCartFragment
import com.prinotix.riso.common.activity.RisoActivity

class ShoppingCartActivity: RisoActivity() {

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {

        var shoppingCartFragment = ShoppingCartFragment.newInstance()
        var args = Bundle()
        args.putBoolean("showback", true)
        // The arguments are attached before the fragment is added, so the fragment can read them
        // once it is attached.
        shoppingCartFragment.arguments = args
        supportFragmentManager.beginTransaction().add(R.id.contianer, shoppingCartFragment).commit()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shoppingcart)
        initView()
    }


}
