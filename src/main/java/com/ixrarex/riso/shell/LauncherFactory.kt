package com.ixrarex.riso.shell

import android.app.Application
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.prinotix.riso.common.RisoConstant
import com.prinotix.riso.common.utils.EnvironmentUtil
import com.prinotix.riso.common.utils.SensorsUtils
import com.quasato.assignor.Assignor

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
            // Android's own decoders and Java memory: no native library to load
            Fresco.initialize(app, null, null, false)
        }

        /** Runs once, right after the user agrees: the install is reported then. */
        @JvmStatic
        fun initAfterAllow(app: Application) {
            SensorsUtils.trackAppInstall()
        }
    }
}
