package com.ixrarex.riso.shell

import android.app.Application
import android.graphics.BitmapFactory
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.prinotix.riso.common.RisoConstant
import com.prinotix.riso.common.utils.EnvironmentUtil
import com.prinotix.riso.common.utils.SensorsUtils
import com.quasato.assignor.Assignor
import okhttp3.OkHttpClient

/**
 * Start-up of the app: what every launch needs at once (startInit, from the application), and what
 * may only run once the user has agreed to the privacy terms (initAfterAllow, from the splash).
 */
class LauncherFactory {
    companion object {
        fun startInit(app: Application) {
            Assignor.init(app)
            NetworkConfig.init(app, "prd")
            // the gateway requests of the chosen environment (the settings can switch it)
            RisoConstant.applyEnvironment(app, EnvironmentUtil.getEnvironment())
            // Pictures come through an OkHttp client with the network settings' server rewrite; where
            // the host has no native library, Java memory and Android's BitmapFactory (no reused
            // bitmaps) serve
            val native = try { System.loadLibrary("imagepipeline"); true } catch (e: UnsatisfiedLinkError) { false }
            val pictures = OkHttpImagePipelineConfigFactory.newBuilder(app,
                    OkHttpClient.Builder().addInterceptor(NetworkConfig.serverInterceptor()).build())
            if (!native) pictures.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageDecoder(ImageDecoder { image, _, quality, _ ->
                CloseableStaticBitmap(BitmapFactory.decodeStream(image.inputStream), SimpleBitmapReleaser.getInstance(), quality, image.rotationAngle)
            }).experiment().setNativeCodeDisabled(true)
            Fresco.initialize(app, pictures.build(), null, native)
        }

        /** Runs once, right after the user agrees: the install is reported then. */
        @JvmStatic
        fun initAfterAllow(app: Application) {
            SensorsUtils.trackAppInstall()
        }
    }
}
