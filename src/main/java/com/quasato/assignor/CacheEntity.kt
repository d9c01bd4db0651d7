/*
 * Holds a cached string with an argument and a millisecond value. Equality and hashCode use only
 * arg and mills, so entries whose data differs can still be equal.
 */
package com.quasato.assignor

class CacheEntity {
    lateinit var data: String
    var arg: Any? = null
    var mills: Long = 0L

    fun getDataLength()=data.length
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is CacheEntity) {
            arg == other.arg && mills == other.mills
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = arg?.hashCode() ?: 0
        result = 31 * result + mills.hashCode()
        return result
    }

    override fun toString(): String = "CacheEntity(arg=$arg, mills=$mills)"

}
