/*
 * Thin wrapper over Android Log under tag ALog; output stays off until setLevel is called, after
 * which messages below the set level are dropped.
 */
package com.quasato.assignor.utils

import android.util.Log

object ALog {
    private var enabled = false
    private var level = Log.DEBUG

    @JvmStatic
    fun setLevel(level: Int = Log.DEBUG) {
        // The default of DEBUG lets debug, info and error through.
        ALog.level = level
        enabled = true
    }

    @JvmStatic
    fun debug(msg: String) {
        log(Log.DEBUG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        log(Log.ERROR, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        log(Log.INFO, msg)
    }

    @JvmStatic
    fun log(level: Int, msg: String) {
        if (!enabled || ALog.level > level) return
        // Longer messages are printed in slices, e.g. 5000 chars go out as 0–2048, 2048–4096 and
        // 4096–5000.
        val LOG_MAXLENGTH = 2048
        val length = msg.length
        if (length <= LOG_MAXLENGTH) {
            Log.println(level, "ALog", msg)
        } else {
            var start = 0
            while (start < length) {
                //剩下的文本还是大于规定长度则继续重复截取并输出
                var end = start + LOG_MAXLENGTH
                if (end >= length) {
                    end = length
                }
                Log.println(level, "ALog", msg.substring(start, end))
                start = end
            }
        }
    }
}
