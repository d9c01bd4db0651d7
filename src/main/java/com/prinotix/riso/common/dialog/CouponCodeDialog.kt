/*
 * Shows a coupon picture and exchanges a coupon when the picture is tapped. Taps are debounced,
 * and a tap first checks login, sending the user to log in if needed. Otherwise it posts the
 * activity password to the coupon endpoint. On success it saves the member id, calls onExchanged
 * on the action and dismisses. Error entities are shown as toasts, and the close image calls
 * cancel before dismissing.
 */
package com.prinotix.riso.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.prinotix.riso.common.R
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.LoginUtils
import com.prinotix.riso.common.utils.MmkvUtil
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.NoDoubleClickListener
import com.bl.riso.network.okhttp.entity.ResponseEntity

import kotlinx.android.synthetic.main.dialog_store_dialog.*

import java.util.HashMap

/**
 * The picture and the code go into the arguments, so they come back when the system recreates the
 * fragment; the action is set directly by newInstance, so a recreated fragment has none.
 */
class CouponCodeDialog : DialogFragment() {
    /**
     * Read from the arguments on every access rather than cached.
     */
    private val picUrl: String?
        get() = arguments?.getString("picUrl")
    private val activityPassword: String?
        get() = arguments?.getString("activityPassword")
    private var action: CouponCodeAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
            // Back presses and outside touches do nothing, so only the close image or a successful
            // exchange closes the dialog.
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_store_dialog, container, false)
    }

    /**
     * Callbacks to the host: onExchanged after a successful exchange, and cancel when the close
     * image is tapped.
     */
    interface CouponCodeAction {
        fun onExchanged()
        fun cancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sdvPic.setImageURI(picUrl)
        sdvPic.setOnClickListener(object : NoDoubleClickListener() {
            override fun onDebouncedClick(v: View?) {
                // If a login redirect happens, this tap sends no request, and the user must tap
                // again after logging in.
                if (LoginUtils.redirectToLoginIfNeeded(context)) {
                    return
                }
                exchangeCoupon()
            }
        })
        imgClose.setOnClickListener {
            action?.cancel()
            dismiss()
        }
    }

    /**
     * 兑换优惠券
     */
    private fun exchangeCoupon() {
        val map: MutableMap<String, Any> = HashMap()
        // Without a password the request is still sent, just with an empty map.
        if (activityPassword != null) {
            map["activityPassword"] = activityPassword!!
        }
        NetHelper.postMap("/coupon/putCouponToMemberByActivityPasswordVersion.json", map, object : NetCallBack<String>() {
            override fun onSuccess(result: String) {
                // The memberId is stored before the host is notified, so the host already finds it
                // saved.
                MmkvUtil.put("memberId", RisoContext.getInstance().memberId)
                action?.onExchanged()
                dismiss()
            }

            // Shows the entity's message as a short toast and leaves the dialog open so the user
            // can retry.
            override fun handleEntity(responseEntity: ResponseEntity) {
                Toast.makeText(context, responseEntity.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        fun newInstance(picUrl: String, code: String, action: CouponCodeAction): CouponCodeDialog {
            val f = CouponCodeDialog()
            f.arguments = Bundle().apply {
                putString("picUrl", picUrl)
                putString("activityPassword", code)
            }
            f.action = action
            return f
        }
    }
}
