/*
 * Shows a share poster built from its arguments: a CommonShareDataBean for the goods details and a
 * Base64 string decoded into an image. newInstance stores both in the arguments. onCreateView sets
 * up the dialog window and inflates the layout. onActivityCreated sizes the goods image, creates
 * shareView, binds the listeners and fills the content. onStart then sets the final window width.
 * Tapping save renders layoutPosters into a JPEG in the DCIM Camera folder, registers it with the
 * media store and passes the file path to ShareView.
 */
package com.prinotix.riso.common.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.CommonShareDataBean
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.ShareView

import kotlinx.android.synthetic.main.common_dialog_posters.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 分享弹窗
 */
class CommonPosterDialog : DialogFragment() {

    /**
     * Created in onActivityCreated, and the save click uses it, so it must not be read before that
     * callback.
     */
    private lateinit var shareView: ShareView

    private fun captureView(v: View): Bitmap{
        // 用来保存最终绘制的图
        // 先获取要保存的视图所占的宽高
        val width = v.width
        val height = v.height
        // The bitmap takes the view's current laid-out size, e.g. a 600×900 view gives a 600×900
        // ARGB_8888 bitmap at 4 bytes per pixel, about 2.1 MB.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 最终将所有内容绘制到画布上
        v.draw(canvas)
        return bitmap
    }

    /**
     * 保存图片
     * @return 保存的文件路径
     */
    private fun saveBitmap(v: View): String {
        val bitmap = captureView(v)
        if (bitmap != null) {
            val sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
            val fileFolder = File(sdCard, "Camera")
            if (!fileFolder.exists()) {
                fileFolder.mkdirs()
            }
            // The file name is the current time in milliseconds followed by .jpg.
            val bmpName = System.currentTimeMillis().toString() + ".jpg"
            val file = File(fileFolder, bmpName)
            var os: FileOutputStream? = null
            try {
                os = FileOutputStream(file)
                // 100 is the highest JPEG quality, and JPEG stores no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                // An empty result tells the save click not to dismiss and not to share.
                return ""
            } finally {
                // Closing is done in finally, so the stream is released on both the success path
                // and the failure path.
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            try {
                // A FileNotFoundException here is only logged, and the path of the file already
                // written is still returned.
                MediaStore.Images.Media.insertImage(context?.contentResolver, file.absolutePath, bmpName, null)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Asks the media scanner to index the new file so that gallery apps can list it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
            activity?.sendBroadcast(intent)
            return file.path
        }
        return ""
    }

    @SuppressLint("SetTextI18n")
    fun bindContent() {
        // If shareData is missing, the goods views keep their inflated state, and the code image
        // below is still handled on its own.
        val shareData = arguments?.getParcelable<CommonShareDataBean>("shareData")
        if(shareData != null) {
            sd_goods.setImageURI(shareData.goodsImg)
            tv_goods_name.text = shareData.goodsName
            tv_goods_price.text = shareData.goodsPrice
            // The unit gets a leading slash, e.g. a goodsUnit of "kg" is shown as "/kg".
            tv_goods_unit.text = "/${shareData.goodsUnit}"
            if(!TextUtils.isEmpty(shareData.popDetil)){
                tv_favourable_activity.text = shareData.popDetil
                tv_favourable_activity.visibility = View.VISIBLE
            } else {
                tv_favourable_activity.visibility = View.GONE
            }

            // The original price is shown only when isGreater returns true for (goodsPrice,
            // goodsOringlePrice) in that order, and is hidden otherwise.
            if(MoneyUtils.isGreater(shareData.goodsPrice, shareData.goodsOringlePrice)) {
                tv_goods_oringle_price.text = "${getString(R.string.common_rmb_symbol)}${shareData.goodsOringlePrice}"
                // Strike-through is added to the existing paint flags.
                tv_goods_oringle_price.paint.flags = tv_goods_oringle_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                tv_goods_oringle_price.visibility = View.VISIBLE
            } else {
                tv_goods_oringle_price.visibility = View.GONE
            }
        }

        // The code argument is Base64-decoded and used as the background of sd_miniprogram, and if
        // no bitmap can be decoded the view is left unchanged.
        if(arguments != null && !TextUtils.isEmpty(arguments?.getString("code"))) {
            val code = arguments?.getString("code")
            val imageByte = Base64.decode(code, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
            if(bitmap != null) {
                val drawable = BitmapDrawable(resources, bitmap)
                sd_miniprogram.background = drawable
            }
        }
    }

    fun bindListeners() {
        layoutSavePosters.setOnClickListener {
            // Only layoutPosters is captured, not the whole dialog, and on success the dialog is
            // dismissed before the path goes to shareView.
            val file = saveBitmap(layoutPosters)
            if(!TextUtils.isEmpty(file)) {
                dismiss()
                shareView.shareImage(file)
            }
        }
        mImgClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the goods image square with a side of screen width minus 90dp, e.g. a 1080px
        // screen at density 3 gives 1080 − 270 = 810px.
        var param = sd_goods.layoutParams as? LinearLayout.LayoutParams
        param?.height = UIUtils.getScreenWidth(activity) - UIUtils.dpToPx(activity, 90f).toInt()
        param?.width = UIUtils.getScreenWidth(activity) - UIUtils.dpToPx(activity, 90f).toInt()
        sd_goods.layoutParams = param
        shareView = ShareView(activity)
        // Both calls use views that onCreateView inflated, and that callback always runs before
        // this one.
        bindListeners()
        bindContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        if (dialog != null) {
            // A window feature must be requested before the dialog gets its content view, so it is
            // requested here ahead of inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(false)
            // Back presses and outside touches do nothing, so the dialog closes only through the
            // close image or a successful save.
            dialog.setCancelable(false)

            // With a transparent window background, only the inflated layout's own background
            // shows.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val window = dialog.window!!
            val wlp = window.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.CENTER
            window.attributes = wlp
        }
        return inflater.inflate(R.layout.common_dialog_posters, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // The width is screen width minus 60dp, e.g. 1080px at density 3 gives 900px, and it
            // replaces the MATCH_PARENT width set in onCreateView.
            val width = UIUtils.getScreenWidth(activity) - UIUtils.dpToPx(activity, 60f).toInt()
            dialog!!.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        /**
         * Both values go into the arguments, so bindContent can read them again after the fragment
         * is recreated.
         */
        fun newInstance(code: String, shareData: CommonShareDataBean): CommonPosterDialog {
            val f = CommonPosterDialog()
            val bundle = Bundle()
            bundle.putParcelable("shareData", shareData)
            bundle.putString("code", code)
            f.arguments = bundle
            return f
        }

    }

}
