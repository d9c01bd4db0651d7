/*
 * Sets up process-wide services when the app starts. attachBaseContext installs MultiDex before
 * onCreate runs, so classes in secondary dex files can load. onCreate then configures ALog, Tips,
 * Assignor, the network layer and Fresco in a fixed order. Last, it registers a lifecycle callback
 * that logs each activity's creation and destruction at error level.
 */
package com.bl.pay.demo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import com.facebook.drawee.backends.pipeline.Fresco
import com.quasato.assignor.ActLifecycle
import com.quasato.assignor.Assignor
import com.quasato.assignor.utils.ALog

class DemoApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        ALog.setLevel()
        Tips.showCenter(this, "")
        Assignor.init(this)
        NetworkConfig.init(this, "prd")
        // Fresco has to be initialized before any Fresco view is inflated, so it runs here, ahead
        // of every activity.
        Fresco.initialize(this)

        registerActivityLifecycleCallbacks(object :ActLifecycle(){
            override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
                super.onActivityCreated(activity, bundle)
                // The !! throws if the framework passes a null activity, so the name is only
                // logged for a real instance.
                ALog.error("onCreated ${activity!!.javaClass.name}")
            }

            override fun onActivityDestroyed(activity: Activity?) {
                super.onActivityDestroyed(activity)
                ALog.error("onDestroyed ${activity!!.javaClass.name}")
            }
        })
    }
}
