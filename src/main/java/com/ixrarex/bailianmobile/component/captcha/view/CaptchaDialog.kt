/*
 * Shows a full-screen slide captcha and reports where the user releases the slider to a
 * CaptchaAction. onCreate inflates the layout, then bindListeners creates a CaptchaVM with this
 * dialog as its view; the ICaptChaView methods handle a loaded CaptchaInfo or a failed load. When
 * the switch is on, the background and mask images load through Fresco, and only the mask's
 * success enables the seek bar. Releasing the bar sends a two-decimal ratio and uniqueFlag to
 * onVerify, and the caller then picks onSlideSuccess, onSlideValidationFailed or showErrorMessage.
 * Most paths end in resetCaptcha, which restores the bar and requests new images.
 */
package com.ixrarex.bailianmobile.component.captcha.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger

import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.ixrarex.bailianmobile.component.captcha.viewmodel.CaptchaVM
import com.ixrarex.bailianmobile.component.captcha.widget.SwipeCaptchaPicView
import com.ixrarex.bailianmobile.component.captcha.widget.TextSeekBar
import com.bl.captcha.R
import com.prinotix.riso.common.utils.FrescoBitmapCallback
import com.prinotix.riso.common.utils.FrescoLoadUtil
import com.quasato.assignor.works.Worker

import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean

class CaptchaDialog(activity: Activity) :
    Dialog(activity, R.style.Dialog_Fullscreen), ICaptChaView {
    /**
     * Assigned in bindListeners, and resetCaptcha reads it, so reset or retry before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var captchaVM: CaptchaVM

    /**
     * Set only when a loaded response has its switch on; each verify sends its uniqueFlag, or an
     * empty string while it is still null.
     */
    private var captchaInfo: CaptchaInfo? = null

    /**
     * A null action silently drops both verify and dismiss events.
     */
    var action: CaptchaAction? = null

    interface CaptchaAction {
        fun onVerify(verifyResult: String, uniqueFlag: String)

        fun onDismiss()
    }

    /**
     * Example: progress 150 of max 300 gives "0.50", and 1 of 3 gives "0.33".
     */
    private fun formatRatio(progress: Int, max: Int): String {
        return DecimalFormat("0.00").format(progress / max.toFloat())
    }

    private fun applyProgressDrawable(seekBar: TextSeekBar, resId: Int) {
        seekBar.progressDrawable = ContextCompat.getDrawable(context, resId)
    }

    private fun applyThumbDrawable(seekBar: TextSeekBar, resId: Int) {
        seekBar.thumb = ResourcesCompat.getDrawable(context.resources, resId, null)
    }

    private fun loadCaptchaImages(imageUrl: String, maskUrl: String) {
        // Each call makes a new flag, so a failure from an earlier image pair cannot stop this
        // pair from triggering its own reset.
        val failureHandled = AtomicBoolean(false)
        FrescoLoadUtil.getInstance().loadImage(imageUrl, object: FrescoBitmapCallback<Bitmap> {
            override fun onCancel(uri: Uri?) {
            }

            override fun onSuccess(uri: Uri?, entity: Bitmap?) {
                findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).setImageBitmap(entity)
            }

            // The first failure of either image calls resetCaptcha once, which requests new captcha images.
            override fun onFailure(uri: Uri?, throwable: Throwable?) {
                if (failureHandled.compareAndSet(false, true)) {
                    resetCaptcha()
                }
            }
        })

        FrescoLoadUtil.getInstance().loadImage(maskUrl, object: FrescoBitmapCallback<Bitmap> {
            override fun onCancel(uri: Uri?) {
            }

            // The background succeeding alone leaves the bar as it was; only the mask re-enables
            // it and sets progress back to 0.
            override fun onSuccess(uri: Uri?, entity: Bitmap?) {
                findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).setMaskBitMap(entity)
                findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).reset()
                findViewById<TextSeekBar>(R.id.seekBar).isEnabled = true
                findViewById<TextSeekBar>(R.id.seekBar).progress = 0
            }

            override fun onFailure(uri: Uri?, throwable: Throwable?) {
                if (failureHandled.compareAndSet(false, true)) {
                    resetCaptcha()
                }
            }
        })
    }

    private fun bindListeners() {
        this.captchaVM = CaptchaVM(this)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Dismissing before the reset means new images are already requested for the next time
            // the dialog is shown.
            this.dismiss()
            resetCaptcha()
        }

        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
            resetCaptcha()
        }

        findViewById<TextSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for code that sets progress, including the resets to 0, so
            // the error tip hides and the piece moves back in both cases.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                findViewById<LinearLayout>(R.id.tips_error).visibility = View.GONE
                findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).currentSwipeValue = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The max is read from the picture view at each touch start, so progress counts
                // the view's swipe units and the reported ratio is relative to that range.
                seekBar.max = findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).maxSwipeValue
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val verifyResult = formatRatio(seekBar.progress, seekBar.max)
                action?.onVerify(verifyResult, captchaInfo?.uniqueFlag ?: "")
            }
        })
    }

    /**
     * Called from close, refresh, image failure, reset, retry, success and the delayed step after
     * a failed slide.
     */
    private fun resetCaptcha() {
        findViewById<SwipeCaptchaPicView>(R.id.swipeCaptchaView).reset()
        // 重置滑动开关
        findViewById<TextSeekBar>(R.id.seekBar).isEnabled = true
        findViewById<TextSeekBar>(R.id.seekBar).progress = 0
        // 重置滑动开关样式
        applyThumbDrawable(findViewById<TextSeekBar>(R.id.seekBar), R.drawable.shape_circle_normal)
        applyProgressDrawable(findViewById<TextSeekBar>(R.id.seekBar), R.drawable.text_seekbar)
        // Undoes any zeroing or doubling that adjustThumbOffset made after the previous slide.
        findViewById<TextSeekBar>(R.id.seekBar).thumbOffset = 0
        // 重置错误提示
        findViewById<LinearLayout>(R.id.tips_error).visibility = View.GONE
        // 重新获取验证码图片
        captchaVM.loadCaptchaImages()
    }

    // 更新滑动开关Thumb偏移量
    private fun adjustThumbOffset() {
        // Near the start the offset is zeroed and near the end it doubles. Example: with max 300
        // and progress 285 the gap is 15, under 20, so an offset of 10 becomes 20. With a max
        // under 40 both branches can run.
        if (findViewById<TextSeekBar>(R.id.seekBar).progress < 20) {
            findViewById<TextSeekBar>(R.id.seekBar).thumbOffset = 0
        }

        if (findViewById<TextSeekBar>(R.id.seekBar).max - findViewById<TextSeekBar>(R.id.seekBar).progress < 20) {
            findViewById<TextSeekBar>(R.id.seekBar).thumbOffset *= 2
        }
    }

    override fun onCaptchaFailed() {
        // Only this first lookup is null-safe; the next lines need the layout to be inflated.
        findViewById<TextSeekBar>(R.id.seekBar)?.setSeekBarText(context.resources.getString(R.string.captcha_loading))
        findViewById<TextSeekBar>(R.id.seekBar).isEnabled = false
        findViewById<TextSeekBar>(R.id.seekBar).progress = 0

        this.dismiss()
        action?.onDismiss()
    }

    override fun onCaptchaInfoLoaded(captchaInfo: CaptchaInfo) {
        findViewById<TextSeekBar>(R.id.seekBar)?.setDefaultText()
        Logger.error("captchaInfo", captchaInfo.toString())

        // 是否开启验证码（1-开启）
        captchaInfo.captchaSwitch == "1"
        // Only the exact string "1" opens the captcha. Any other value, including the empty
        // default, dismisses the dialog and calls onDismiss.
        if (captchaInfo.captchaSwitch == "1") {
            this.captchaInfo = captchaInfo
            // oriCopyImages loads as the background and slideImages as the mask.
            this.loadCaptchaImages(captchaInfo.oriCopyImages, captchaInfo.slideImages)
        } else {
            this.dismiss()
            action?.onDismiss()
        }
    }

    fun showErrorMessage(errorMsg: String) {
        findViewById<LinearLayout>(R.id.tips_error).visibility = View.VISIBLE
        // Stays visible until the next seek bar change or reset hides it.
        findViewById<TextView>(R.id.tips_error_msg).text = "验证失败:".plus(errorMsg)
    }

    fun reset() {
        resetCaptcha()
    }

    fun onSlideValidationFailed() {
        // The bar stays disabled and shows the fail style for 800 ms, and then Worker.post runs a
        // full reset.
        findViewById<TextSeekBar>(R.id.seekBar).isEnabled = false
        applyThumbDrawable(findViewById<TextSeekBar>(R.id.seekBar), R.drawable.shape_circle_fail)
        applyProgressDrawable(findViewById<TextSeekBar>(R.id.seekBar), R.drawable.text_seekbar_fail)
        adjustThumbOffset()
        Worker.post({
            resetCaptcha()
        }, 800L)
    }

    fun retry() {
        resetCaptcha()
    }

    /**
     * The success thumb is replaced at once, because resetCaptcha right after dismiss reapplies
     * the normal style and requests new images.
     */
    fun onSlideSuccess() {
        findViewById<TextSeekBar>(R.id.seekBar).isEnabled = false
        applyThumbDrawable(findViewById<TextSeekBar>(R.id.seekBar), R.drawable.shape_circle_success)
        adjustThumbOffset()
        this.dismiss()
        resetCaptcha()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before bindListeners, which looks up the views it wires.
        setContentView(R.layout.dialog_captcha)

        this.bindListeners()
    }
}
