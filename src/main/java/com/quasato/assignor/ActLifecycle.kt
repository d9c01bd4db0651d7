/*
 * Gives an activity lifecycle callback whose methods are all empty, so a subclass overrides only
 * the events it needs, as the anonymous object in Assignor.init does.
 */
package com.quasato.assignor

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActLifecycle :Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity?) {
    }

}
