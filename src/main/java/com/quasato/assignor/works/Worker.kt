/*
 * Shared thread helper: execute runs work on a lazily created cached pool, and post runs it on the
 * Android main thread. Both print any exception instead of letting it escape.
 */
package com.quasato.assignor.works

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

object Worker {
    /**
     * Created on first use; the pool reuses idle threads or spawns new ones as needed.
     */
    private val io: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Executors.newCachedThreadPool()
    }
    private val handler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun createAsyncWork(): IAsyncWork {
        return AsyncWorkImpl()
    }

    @JvmStatic
    fun execute(call: () -> Unit) {
        io.submit {
            try {
                call()
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }
        }
    }

    @JvmStatic
    fun post(call: () -> Unit, delay: Long = 0) {
        // On the main thread with no delay, the call runs at once instead of waiting for a later
        // loop turn.
        if (isMainThread() && delay <= 0)
            call.safeCall()
        else
            handler.postDelayed(call.safeCall, delay)
    }

    @JvmStatic
    private val (() -> Unit).safeCall: () -> Unit
        get() = {
            try {
                invoke()
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }
        }

    @JvmStatic
    fun isMainThread(): Boolean {
        // True when the current thread's looper is the main looper.
        return Looper.getMainLooper() == Looper.myLooper()
    }
}
