/*
 * Shows a dialog with a picture code loaded from a fixed server URL, a text field, and confirm and
 * close buttons. A non-empty entry is passed to callBack, and an empty entry shows a tip instead.
 * The picture reloads when tapped, in onCreate and on every show(). Each reload clears the field
 * and evicts the URL from Fresco's caches so the unchanged URI fetches a new image. onStart posts
 * a delayed request that focuses the field and opens the keyboard.
 */
package com.ixrarex.bailianmobile.component.captcha.widget

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.bl.captcha.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.quasato.assignor.works.Worker

/**
 * callBack gets the raw text as typed; confirming does not dismiss the dialog.
 */
class DynamicImageDialog(val mc: Context, val callBack: (String) -> Unit) : Dialog(mc) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_dynamic_image)
        setCancelable(true)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }

        findViewById<SimpleDraweeView>(R.id.image_code).setOnClickListener {
            refreshCaptcha()
        }

        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            // Only a zero-length entry counts as empty, so an entry of " " is still passed to
            // callBack.
            if (!TextUtils.isEmpty(code)) {
                callBack(code)
            } else {
                Tips.show(mc, "请输入验证码")
            }
        }

        refreshCaptcha()
    }

    override fun onStart() {
        super.onStart()
        // delay so the window is ready before the soft keyboard is requested
        Worker.post({
            showKeyboard(mc, findViewById<EditText>(R.id.et_code))
        }, 200)
    }

    override fun show() {
        super.show()
        refreshCaptcha()
    }

    private fun showKeyboard(context: Context?, editText: EditText?) {
        editText?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Moves the cursor to the end of any text already in the field.
            editText.setSelection(editText.text.toString().length)
        }
        // With a null context, or a service that is not an InputMethodManager, the safe cast
        // yields null and no keyboard is requested.
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.showSoftInput(editText, 0)
    }


    private fun getVerifyCodeUrl(): String {
        return "${NetworkConfig.getBaseUrl()}app/login/get/verifyCode.htm"
    }


    private fun refreshCaptcha() {

        // Clears the previous answer so it is not confirmed against a new picture.
        findViewById<EditText>(R.id.et_code)?.setText("")

        val imageUrl = getVerifyCodeUrl()
        val captchaImage = Uri.parse(imageUrl)
        val imagePipeline = Fresco.getImagePipeline()
        // The URL never changes, so without these evictions Fresco could show the cached old
        // picture instead of fetching a new one.
        imagePipeline.evictFromMemoryCache(captchaImage)
        imagePipeline.evictFromDiskCache(captchaImage)
        imagePipeline.evictFromCache(captchaImage)

        findViewById<SimpleDraweeView>(R.id.image_code)?.run {
            // A fresh controller for the same URI makes the view start a new load after the
            // evictions.
            val controller = Fresco.newDraweeControllerBuilder().setCallerContext(this@DynamicImageDialog.context)
                    .setUri(captchaImage)
                    .setAutoPlayAnimations(true)
                    .build()
            setController(controller)
        }
    }
}
