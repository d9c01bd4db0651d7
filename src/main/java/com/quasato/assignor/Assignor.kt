/*
 * Keeps a process-wide map from an activity's hash code to a BodyStore, and feeds activity
 * lifecycle events into that store once init has bound the application. getModel finds the model
 * class from the receiver type of the passed lambda and reuses one instance per store. getStore
 * creates stores on demand, and they are dropped when destroy code 1 arrives. The deserialize
 * helpers use the same lambda-type lookup to choose a Gson target type.
 */
package com.quasato.assignor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quasato.assignor.cache.CacheImpl
import com.quasato.assignor.cache.ICache
import com.quasato.assignor.utils.TypeConvert
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

object Assignor {

    private var application: Application? = null

    fun getApplication(): Application? = application

    private val cache: ICache by lazy {
        // Throws if init has not stored an application yet, so the cache must not be touched
        // before init.
        val root = File(getApplication()!!.filesDir, ".assignor")
        CacheImpl(root)
    }

    @JvmStatic
    inline fun <reified T : BodyModel> getModel(uniqueID: Int, noinline f: T.() -> Unit): T = getStore(uniqueID).getModel(f)

    @JvmStatic
    inline fun <reified T> deserializeElement(element: JsonElement?, noinline f: T.() -> Unit): T? {
        return if (element == null) {
            null
        } else {
            // The target type comes from the lambda's receiver type as resolved by TypeConvert; if
            // that gives null, the result is null.
            val t: Type? = TypeConvert.getTypeArgument(f)
            val v: T? = if (t != null) {
                // A String target gets the element's JSON text, so a JSON string keeps its
                // surrounding quotes.
                if (t == String::class.java) {
                    element.toString() as T
                } else {
                    Gson().fromJson(element, t)
                }
            } else {
                null
            }
            v
        }
    }

    @JvmStatic
    inline fun <reified T : Any?> deserialize(string: String?, noinline f: T.() -> Unit): T? {
        // For a String target the input is returned without parsing, so a null string gives null.
        return if (TypeConvert.getTypeArgument(f) == String::class.java) {
            string as T
        } else {
            val element = if (string != null) {
                JsonParser().parse(string)
            } else {
                null
            }
            deserializeElement(element, f)
        }
    }

    /**
     * Binds the application once and forwards activity lifecycle events to the store of each activity.
     * State codes: 1 destroyed, 2 saving state, 3 paused, 4 created, 5 resumed.
     */
    @JvmStatic
    fun init(application: Application) {
        // The outer check skips the lock once bound, and the inner check stops two racing callers
        // from registering callbacks twice. A later call with another application is ignored.
        if (getApplication() == null) {
            synchronized(this) {
                if (getApplication() == null) {
                    this.application = application
                    // Started and stopped events are not forwarded.
                    application.registerActivityLifecycleCallbacks(object : ActLifecycle() {
                        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                            if (activity != null) {
                                updateState(activity.hashCode(), 4)
                            }
                        }

                        override fun onActivityDestroyed(activity: Activity?) {
                            if (activity != null) updateState(activity.hashCode(), 1)
                        }

                        override fun onActivityPaused(activity: Activity?) {
                            if (activity != null) {
                                updateState(activity.hashCode(), 3)
                            }
                        }

                        override fun onActivityResumed(activity: Activity?) {
                            if (activity != null) {
                                updateState(activity.hashCode(), 5)
                            }
                        }

                        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                            if (activity != null) {
                                updateState(activity.hashCode(), 2)
                            }
                        }
                    })
                }
            }
        }
    }

    private var stores = ConcurrentHashMap<Int, BodyStore>()

    @Synchronized
    fun getStore(uniqueID: Int): BodyStore {
        // The lock makes two threads asking for the same ID get one store. The lambda only runs on
        // a miss, and a new store starts at state 4.
        return stores[uniqueID] ?: {
            BodyStore().also { stores[uniqueID] = it }
        }.invoke()
    }

    fun updateState(uniqueID: Int, lifeCycle: Int) {
        // The store is notified before removal, so on code 1 its models still get destroy and
        // clear their observers. A later getStore with this ID builds a fresh store.
        getStore(uniqueID).onStateChanged(lifeCycle)
        if (1 == lifeCycle) {
            stores.remove(uniqueID)
        }
    }
}
