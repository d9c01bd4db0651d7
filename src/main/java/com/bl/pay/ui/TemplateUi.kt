/*
 * Base activity for the payment screens. onCreate reads a PayParam from the "param" extra, builds
 * the BLCardVM with this activity as both view and progress, calls the subclass's initView, then
 * wires the back icon and creates the loading dialog.
 */
package com.bl.pay.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.bl.pay.BLCardVM
import com.bl.pay.R
import com.bl.pay.entity.PayParam
import com.bl.pay.views.IPayView
import com.bl.pay.views.IProgress
import com.quasato.assignor.Assignor

abstract class TemplateUi : Activity(),IPayView, IProgress {

    lateinit var param: PayParam

    lateinit var vm: BLCardVM

    lateinit var dialog: LoadingProgressDialog
    
    override fun getActivity(): Activity {
        return this
    }

    override fun showProgress() {
        dialog.show()
    }

    override fun hideProgress() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setToolbarTitle(title:String){
        val titleView = findViewById<TextView>(R.id.tv_title)
        if (titleView != null) {
            titleView.text = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If deserialize returns null, a default PayParam is used, so param is set before initView
        // runs.
        param = Assignor.deserialize<PayParam>(intent.getStringExtra("param")) { } ?: PayParam()
        vm = BLCardVM(this, this, param)
        initView()
        // Looked up after initView, because the subclass sets the layout there. Screens without
        // iv_back skip this.
        val icBack = findViewById<ImageView>(R.id.iv_back)
        if (icBack != null) {
            icBack.setOnClickListener {
                onBackPressed()
            }
        }
        // dialog is assigned only after initView returns, so showProgress and hideProgress must
        // not run before then.
        dialog = LoadingProgressDialog.create(this)
    }
    
    abstract fun initView()
}
