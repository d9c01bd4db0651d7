/*
 * Shows a promotional picture in a dialog that cannot be cancelled by back press or outside taps.
 * The picture and link come from fragment arguments that newInstance stores. onCreateView inflates
 * the layout, and onActivityCreated then binds the picture and the two click handlers to it.
 * Tapping the picture opens the link through RisoProtocolManager and closes the dialog, while the
 * close icon only closes it.
 */
package com.prinotix.riso.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.prinotix.riso.common.R
import com.prinotix.riso.common.RisoProtocolManager
import com.facebook.drawee.view.SimpleDraweeView

class StoreActivityDialog : DialogFragment() {
    /**
     * Read from the arguments on each access instead of being cached, so a recreated fragment
     * still sees what newInstance stored.
     */
    private val picUrl: String?
        get() = arguments?.getString("picUrl")
    private val linkUrl: String?
        get() = arguments?.getString("linkUrl")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        dialog?.apply {
            // Together with the next line, this leaves the picture and the close icon as the only
            // ways to close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // A transparent background hides the default dialog frame, so
            // only the layout shows.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_store_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(picUrl)
        requireView().findViewById<SimpleDraweeView>(R.id.sdvPic).setOnClickListener {
            // The link is opened with the dialog's own context, and the dialog is dismissed
            // afterwards.
            RisoProtocolManager.open(dialog!!.context, linkUrl)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * The values go into the arguments Bundle under the same keys that picUrl and linkUrl
         * read.
         */
        fun newInstance(picUrl: String, linkUrl: String): StoreActivityDialog {
            val dialog = StoreActivityDialog()
            dialog.arguments = Bundle().apply {
                putString("picUrl", picUrl)
                putString("linkUrl", linkUrl)
            }
            return dialog
        }
    }
}
