/*
 * Shows a bottom-anchored dialog that collects a free-text remark and passes it to a callback.
 * newInstance stores the callback and shows the dialog. onViewCreated closes the dialog at once if
 * the callback is missing; otherwise it wires the back button, the confirm button and a live
 * character counter. Confirm sends the text only when it is not empty and otherwise shows a
 * prompt.
 */
package com.prinotix.riso.ordercenter.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.ordercenter.R
import kotlinx.android.synthetic.main.order_dialog_remark.*

class RemarkDialog : DialogFragment() {
    // A dialog that the system recreates (rotation, process restore) comes back without it.
    private var itemCallback: ((String) -> Unit)? = null

    companion object {

        /**
         * The callback is assigned before show, so it is in place when onViewCreated checks it.
         */
        fun newInstance(itemClickCallback: ((String) -> Unit), supportFragmentManager: FragmentManager): RemarkDialog {
            val dialog = RemarkDialog()
            dialog.itemCallback = itemClickCallback
            dialog.show(supportFragmentManager, "RemarkDialog")
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Bottom_Dialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_dialog_remark, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs once the window exists, pinning it to the bottom of the screen at full width.
        dialog?.let {
            val params = it.window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.window!!.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback the remark would have nowhere to go, so the view is not wired.
        if (itemCallback == null) {
            dismiss()
            return
        }
        btnBack.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickListener {
            // Any non-empty text is accepted, including text made only of spaces. Empty input
            // keeps the dialog open and shows 请添加备注, a prompt to add a remark.
            if (etRemark.text.length > 0) {
                itemCallback?.invoke(etRemark.text.toString())
                dismiss()
            } else {
                Tips.show(context, "请添加备注")
            }
        }
        etRemark.addTextChangedListener(object : TextWatcher {
            // After every edit the counter shows the current length; typing 12 characters shows
            // 12.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    tvTotal.text = "${s.length}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }
}
