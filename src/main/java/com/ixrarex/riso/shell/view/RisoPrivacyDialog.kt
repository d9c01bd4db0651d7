/*
 * Shows a privacy consent dialog that can't be cancelled, with HTML body text whose links open in
 * the in-app WebPage activity, and reports the user's choice to a DialogAction. Callers go through
 * the companion show(), which reuses the fragment already registered under its tag or creates one,
 * and in both cases sets dialogAction first. onCreate applies the dialog style, onCreateView makes
 * the window background transparent and inflates the layout, onViewCreated blocks cancelling,
 * binds the buttons and fills the text, and onStart sizes the window. The buttons and links only
 * call out through dialogAction and startActivity; the fragment keeps no other state.
 */
package com.ixrarex.riso.shell.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixrarex.riso.R
import com.ixrarex.riso.business.web.WebPage
import com.ixrarex.riso.shell.iml.DialogAction

import kotlinx.android.synthetic.main.dialog_riso_privacy.*

class RisoPrivacyDialog : DialogFragment() {

    // Must be assigned before the dialog is shown, because both button listeners call it; show()
    // below does this, also for a dialog that the system recreated.
    lateinit var dialogAction: DialogAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.myDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window!!
        //去掉对话框的默认背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_riso_privacy, container, true)
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        // The width is 73% of the screen and the height wraps the content, so 1080 px becomes
        // (1080 * 0.73).toInt() = 788. This runs in onStart, after the window exists.
        dialog!!.window!!.setLayout((metrics.widthPixels * 0.73).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Together with the back key being swallowed in bindButtons, the dialog can't be dismissed
        // by the system. The buttons are the only way out.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        //绑定按钮事件...
        bindButtons()
        val textContent = "我们非常重视您的个人信息和隐私保护。根据法律法规的要求, 我们更新了<a href='https://h5.shop.example/free-web/view?viewId=65d6b2cb06ae9356fe71f424'>《riso用户注册协议》</a>，将其中涉及隐私政策的部分单独列出<a href='https://h5.shop.example/free-web/view?viewId=65d6b58b229df3bfad187d78'>《riso隐私政策》</a>并根据您使用服务的具体功能对您的个人信息进行收集和使用。请您在使用前务必仔细阅读并透彻理解最新版本的协议。"
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        tv_content.text = buildLinkedText(context, textContent)
    }

    // Turns the HTML anchors into ClickableSpans that open WebPage with the anchor's URL. Empty
    // input, or a parse result that isn't a SpannableStringBuilder, returns the raw string with
    // its markup unparsed.
    private fun buildLinkedText(context: Context?, textContent: String): SpannableStringBuilder {

        if (TextUtils.isEmpty(textContent)) {
            return SpannableStringBuilder(textContent)
        }

        // FROM_HTML_MODE_COMPACT is only available from API 24. Older devices use the
        // single-argument overload.
        val spanResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(textContent, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(textContent)
        }
        if (spanResult is SpannableStringBuilder) {
            val replacementSpans = spanResult.getSpans(0, spanResult.length, URLSpan::class.java)
            //定义新的颜色和网址，替换URLSpan
            if (replacementSpans == null || replacementSpans.isEmpty()) {
                // With no anchors, the parsed text is returned as it stands.
                return spanResult
            }
            for (sp in replacementSpans) {
                // Start, end and URL are read before removeSpan, because a removed span no longer
                // reports its range.
                val start = spanResult.getSpanStart(sp)
                val end = spanResult.getSpanEnd(sp)
                if (sp is URLSpan) {
                    val url = sp.url
                    spanResult.removeSpan(sp)
                    spanResult.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val intent = Intent(context, WebPage::class.java)
                            intent.putExtra("url", url)
                            // The fragment's own startActivity launches the page, passing the link
                            // target in the "url" extra.
                            startActivity(intent)
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Added after the ClickableSpan on the same range, this draws the link text in
                    // #E87D3B with the underline turned off.
                    spanResult.setSpan(object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor("#E87D3B")
                            ds.isUnderlineText = false
                        }
                    }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return spanResult
        } else {
            return SpannableStringBuilder(textContent)
        }
    }

    private fun bindButtons() {
        val btnAgree = view?.findViewById<View>(R.id.tv_agree) as TextView
        val btnDisagree = view?.findViewById<View>(R.id.tv_disagree) as TextView
        // Disagree only calls cancel() and leaves the dialog open. Agree calls confirm() and then
        // dismisses the dialog.
        btnDisagree.setOnClickListener {
            dialogAction.cancel()
        }
        btnAgree.setOnClickListener {
            dialogAction.confirm()
            dismiss()
        }

        // 屏蔽返回键
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) return@setOnKeyListener true
            // Returning true above consumes the back key. Every other key returns false so it gets
            // its default handling.
            false
        }
    }

    companion object {

        /**
         * 展示弹出对话框的工具类
         */
        fun show(supportFragmentManager: FragmentManager, action: DialogAction): RisoPrivacyDialog {
            // A dialog that the system recreated (rotation, process restore) takes the new action
            val restored = supportFragmentManager.findFragmentByTag("RisoPrivacyDialog") as RisoPrivacyDialog?
            if (restored != null) {
                // A fragment that the system restored would otherwise have no dialogAction. The
                // new action is attached to it instead of showing a second dialog.
                restored.dialogAction = action
                return restored
            }
            val riDialog = RisoPrivacyDialog()
            riDialog.dialogAction = action
            // The same tag is what findFragmentByTag looks up above.
            riDialog.show(supportFragmentManager, "RisoPrivacyDialog")

            return riDialog
        }
    }
}
