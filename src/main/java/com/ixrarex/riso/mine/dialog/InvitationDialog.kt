/*
 * Shows a non-cancelable invitation dialog built from four strings passed through newInstance's
 * argument Bundle. onCreateView sets up the dialog window and creates the ShareView.
 * onActivityCreated then reads the arguments into fields, loads the icon and a Base64-encoded
 * image into the view, and wires the buttons, and onStart sets the final width. One button shares
 * a path carrying member, store and batch ids along with the title and icon. Another renders the
 * layoutShare area to a JPEG and shares the file path. Every button dismisses the dialog.
 */
package com.ixrarex.riso.mine.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.ixrarex.riso.mine.R
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.ShareView
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class InvitationDialog : DialogFragment() {

    private var shareView: ShareView? = null
    private var imgUrl: String? = ""
    private var iconUrl: String? = ""
    private var title: String? = ""
    private var mdBatchno: String? = ""

    companion object {
        /**
         * Stores the values under the same keys that bindArguments reads back, so they survive
         * fragment recreation; any of them may be null.
         */
        fun newInstance(
            imgUrl: String?,
            iconUrl: String?,
            title: String?,
            mdBatchno: String?
        ): InvitationDialog {
            val summaryPriceShowDialog = InvitationDialog();
            val bundle = Bundle()
            bundle.putString("imgUrl", imgUrl)
            bundle.putString("iconUrl", iconUrl)
            bundle.putString("title", title)
            bundle.putString("mdBatchno", mdBatchno)
            summaryPriceShowDialog.arguments = bundle;
            return summaryPriceShowDialog;
        }
    }


    /**
     * Writes the view's drawing cache as a JPEG into RISO/ under external storage, named by
     * current millis. Returns "" when there is no cache bitmap or when writing the file fails with
     * an IOException, which is logged.
     */
    private fun captureViewToFile(view: View): String {
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // 开启 cache 功能
        view.isDrawingCacheEnabled = true;
        val cacheBmp = view.drawingCache ?: return "";
        val path: String = Environment.getExternalStorageDirectory().absolutePath;
        val dir = File(path, "RISO");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Millisecond timestamps keep successive captures from overwriting each other unless two
        // happen in the same millisecond.
        val fileName = "${System.currentTimeMillis().toString()}.jpg";
        val file = File(dir, fileName);
        var fos: FileOutputStream? = null;
        try {
            fos = FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so the
            // transparent background does not carry into the file.
            cacheBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (e: IOException) {
            e.printStackTrace();
            return "";
        } finally {
            // Close runs on both the success and the failure path; a failing close is only logged
            // and does not change the returned path.
            try {
                fos?.close();
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
        return file.path;

    }

    private fun bindArguments() {
        imgUrl = arguments?.getString("imgUrl");
        iconUrl = arguments?.getString("iconUrl");
        title = arguments?.getString("title");
        mdBatchno = arguments?.getString("mdBatchno");

        // Runs after onCreateView has returned, so view is set here; iconUrl is passed to
        // setImageURI as given, even when null or empty.
        view!!.findViewById<SimpleDraweeView>(R.id.sd_view).setImageURI(iconUrl)

        if (!TextUtils.isEmpty(imgUrl)) {
            // imgUrl holds Base64 image bytes, not a URL. Malformed Base64 makes decode throw
            // IllegalArgumentException, and bytes that are not an image give a null bitmap, which
            // leaves mImgCode unchanged.
            val bitmapArray: ByteArray = Base64.decode(imgUrl, Base64.DEFAULT)
            val bitmap: Bitmap? =
                BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            if (bitmap != null) {
                view!!.findViewById<ImageView>(R.id.mImgCode).setImageBitmap(bitmap)
            }

        }

    }

    private fun bindClickListeners() {
        view!!.findViewById<ImageView>(R.id.mImgDelete).setOnClickListener { it ->
            this@InvitationDialog.dismiss()
        };
        view!!.findViewById<LinearLayout>(R.id.layoutWechat).setOnClickListener { it ->
            var uri =
                "pages/inviteFriends/index?memberId=${RisoContext.getInstance().memberId}&storeId=${StoreUtlis.getPkStoreId()}&mdBatchno=${mdBatchno}"
            // Member id and store id are read when the button is clicked, not when the dialog
            // opens.
            shareView?.shareLinkWithImage(uri, title, "", iconUrl)
            this@InvitationDialog.dismiss()
        };
        view!!.findViewById<LinearLayout>(R.id.layoutWechatFreinds).setOnClickListener { it ->
            if (shareView != null) {
                // Captures layoutShare as it is drawn on screen, including the loaded images, and
                // hands shareImage whatever path captureViewToFile returns.
                shareView?.shareImage(captureViewToFile(view?.findViewById(R.id.layoutShare)!!))
            }
            this@InvitationDialog.dismiss()

        };

    }

    /**
     * Binding happens here because bindArguments and bindClickListeners dereference view, which is
     * only available after onCreateView has returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        bindArguments()
        bindClickListeners()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog!!.setCanceledOnTouchOutside(false);
        // Neither outside taps nor the back key close the dialog, so from the user's side it
        // closes only through the buttons wired in bindClickListeners.
        dialog!!.setCancelable(false)
        //去掉dialog的背景
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        );
        //重新定义宽高
        val wl: WindowManager.LayoutParams = dialog!!.window!!.getAttributes();
        // In onStart, the width set here is replaced with a fixed pixel value.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER
        dialog!!.window!!.setAttributes(wl);
        val view = inflater.inflate(R.layout.dialog_invitation, container, false);
        // Created here so it exists before any click handler can run.
        shareView = ShareView(activity)
        return view;
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics();
            activity?.windowManager?.defaultDisplay?.getMetrics(dm);
            // Width is the screen width less 75dp. For example, a 1080px screen at density 3 gives
            // 1080 - 225 = 855px.
            val width: Int = UIUtils.getScreenWidth(activity) - UIUtils.dpToPx(activity, 75F);
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog!!.window!!.setLayout(width, height);
        }
    }
}
