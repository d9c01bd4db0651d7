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
            val fos = FileOutputStream(file)
            fos.write(data)
            fos.flush()
            fos.close()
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
                val fis = FileInputStream(file)
                // The whole file is read into one array sized from file.length().
                val bytes = ByteArray(file.length().toInt())
                fis.read(bytes)
                fis.close()
                return bytes
            }
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }

        return null
    }
}
