/*
 * Base screen for the presenter pattern. onCreate inflates the layout, lets initView build the
 * presenter, attaches this screen to it, then runs initListener and initData.
 */
package com.ixrarex.riso.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.prinotix.riso.common.activity.RisoActivity

/**
 * Screen of a presenter: inflates getLayoutId(), lets initView() make the presenter, attaches to it,
 * then initListener() and initData().
 */
abstract class BaseActivty<P : BasePresenter<*, *>> : RisoActivity(), IBaseView {
    lateinit var presenter: P
    lateinit var mRootView: View

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so layout params on the XML root are dropped.
        mRootView = layoutInflater.inflate(getLayoutId(), null)
        setContentView(mRootView)
        // initView must assign presenter; the attach below reads the lateinit field and throws if
        // it was never set.
        initView()
        @Suppress("UNCHECKED_CAST")
        (presenter as BasePresenter<*, IBaseView>).attachView(this)
        initListener()
        initData()
    }

    override fun showToast(msg: String?) {
        // A null or empty message shows nothing.
        if (!msg.isNullOrEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
