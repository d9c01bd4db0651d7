/*
 * Shows one image in a dialog fragment with a transparent window, loading the URL stored in its
 * arguments. Tapping the image or the close button dismisses it. newInstance writes the URL into
 * the arguments bundle, so the value is restored if the fragment is recreated.
 */
package com.prinotix.riso.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.prinotix.riso.common.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 新人礼图片弹窗：展示一张图片，点图片或关闭按钮关闭
 */
class NewUserHintDialog : DialogFragment() {
    /**
     * Read from the arguments on every access rather than cached, so it always reflects the bundle
     * that newInstance filled.
     */
    private val picUrl: String?
        get() = arguments?.getString("picUrl")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets only the inflated layout show, with no default
        // dialog frame behind it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_store_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView works here because onCreateView has already returned the layout.
        requireView().findViewById<SimpleDraweeView>(R.id.sdvPic).apply {
            setImageURI(picUrl)
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context?, picUrl: String?): NewUserHintDialog {
            val dialog = NewUserHintDialog()
            dialog.arguments = Bundle().apply { putString("picUrl", picUrl) }
            return dialog
        }
    }
}
