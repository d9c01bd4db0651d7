/*
 * Whole-file byte I/O for the disk cache; both helpers print and swallow exceptions instead of
 * throwing.
 */
package com.quasato.assignor.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object  FileUtils {
    /**
     * 写入File，如果异常则打印
     */
    @JvmStatic
    fun writeBytes(file: File, data: ByteArray) {
        try {
            // Creates or truncates the file; its parent directory must already exist, which
            // getCacheFile ensures.
            FileOutputStream(file).use { fos ->
                fos.write(data)
                fos.flush()
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }

    }

    /**
     * 读取File，如果异常则打印
     */
    @JvmStatic
    fun readBytes(file: File): ByteArray? {
        try {
            if (file.exists()) {
                FileInputStream(file).use { fis ->
                    val bytes = ByteArray(file.length().toInt())
                    fis.read(bytes)
                    return bytes
                }
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }

        // Reached for a missing file or after an exception.
        return null
    }
}
