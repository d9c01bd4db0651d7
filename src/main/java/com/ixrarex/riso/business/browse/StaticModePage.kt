/*
 * Shows one image fetched over the network, with an exit button that closes the activity. onCreate
 * sets the layout, wires the exit button and starts a background thread that calls loadImageAsync.
 * That thread downloads the bitmap and posts it to uiHandler as a message with what 0. uiHandler
 * runs on the main looper and sets the bitmap on the image view, so the download stays off the
 * main thread and the view update stays on it.
 */
package com.ixrarex.riso.business.browse

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.ixrarex.riso.R

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import okhttp3.HttpUrl

/**
 * 浏览体系模块：静态化资源适配
 */
class StaticModePage : AppCompatActivity() {

    /**
     * 在主线程显示下载到的图片
     */
    private val uiHandler = object : android.os.Handler(android.os.Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            // Only what 0 is handled; a null bitmap from a failed download clears the image view.
            when (msg.what) {
                0 -> {
                    findViewById<ImageView>(R.id.imgPic).setImageBitmap(msg.obj as Bitmap?)
                }
            }
        }
    }

    /**
     * 图片加载
     */
    private fun loadImageAsync(page: StaticModePage) {
        val bmp = page.downloadBitmap("https://images.example/ad-space/free/reource/image/static-mode.png")

        val sendmessage: android.os.Message = android.os.Message()
        sendmessage.what = 0
        sendmessage.obj = bmp
        page.uiHandler.sendMessage(sendmessage)

    }

    /**
     * 退出
     */
    private fun onExitClick(page:StaticModePage,view: View) {
        page.finish()
    }

    /**
     * 根据url下载得到bitmap
     */
    private fun downloadBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // The fixed URL is passed through NetworkConfig.rewrite before the connection is
            // opened; any exception here is printed and the method returns null.
            val conn = NetworkConfig.rewrite(HttpUrl.get(url)).url().openConnection()
            conn.connectTimeout = 6000
            conn.doInput = true
            conn.useCaches = false
            conn.connect()
            val input = conn.getInputStream()
            bitmap = BitmapFactory.decodeStream(input)
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_static_mode)
        val page:StaticModePage = this
        findViewById<LinearLayout>(R.id.btnExit).setOnClickListener {
            onExitClick(page,it)
        }
        Thread {
            loadImageAsync(page)
        }.start()
    }
}
