/*
 * Asks the user whether to switch to a given store and reports the yes or no answer through
 * StoreSwitchAction. newInstance must create the dialog, because it sets the store and callback as
 * plain fields. onActivityCreated then reads those fields to fill the store's name, remark,
 * address and distance and to wire the two buttons. Each button reports its choice first and then
 * dismisses the dialog. onStart sizes the window to a fraction of the screen width after the
 * dialog's window exists.
 */
package com.prinotix.riso.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.StoreBean

class StoreSwitchDialog : DialogFragment() {
    /**
     * Receives true from the yes button and false from the no button.
     */
    interface StoreSwitchAction {
        fun onChoice(select: Boolean)
    }

    /**
     * When this is null, the text views keep whatever the layout gives them.
     */
    private var store: StoreBean? = null
    /**
     * Set by newInstance. An instance recreated without it, e.g. after rotation, dismisses itself.
     */
    lateinit var action : StoreSwitchAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_store_switch, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This check comes before the buttons are wired, because their handlers call action, and
        // an uninitialized lateinit would throw.
        if (!::action.isInitialized) {
            dismiss()
            return
        }

        store?.let {
            requireView().findViewById<TextView>(R.id.tvStoreName).text = it.storeName
            requireView().findViewById<TextView>(R.id.tvStoreService).text = it.storeRemark
            requireView().findViewById<TextView>(R.id.tvStoreAddress).text = it.storeAddress
            // A distance is written only for a positive radius. For example, 2500 gives 2500 /
            // 1000 = 2.5, shown as a km value. A null, zero or negative radius leaves the layout's
            // text.
            if (it.deliveryRadius != null && it.deliveryRadius!!.toDouble() > 0) {
                requireView().findViewById<TextView>(R.id.tvStoreDistance).text =
                    "距你" + (it.deliveryRadius!!.toDouble() / 1000) + "km"
            }
        }
        requireView().findViewById<TextView>(R.id.tvNo).setOnClickListener {
            action.onChoice(false)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvYes).setOnClickListener {
            action.onChoice(true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val outMetrics = DisplayMetrics()

            val activity = activity
            var windowManager: WindowManager? = null
            if (activity != null) {
                windowManager = activity.windowManager
            }
            // Fills outMetrics from the hosting activity's default display.
            windowManager?.defaultDisplay?.getMetrics(outMetrics)

            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                // On a screen 1080 pixels wide, the width is (0.73 * 1080).toInt() = 788 pixels,
                // and the height follows the content.
                if (window != null) {
                    // Dialog spans 73% of the screen width
                    window.setLayout((0.73 * outMetrics.widthPixels).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    companion object {
        /**
         * The store and action live only on this instance, not in its arguments.
         */
        fun newInstance(storeInfo:StoreBean, action: StoreSwitchAction): StoreSwitchDialog {
            val dialog = StoreSwitchDialog()
            dialog.store = storeInfo
            dialog.action = action
            return dialog
        }
    }
}
