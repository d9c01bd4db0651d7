/*
 * Pairs a name with a value and compares by both fields; hashCode combines the two field hashes
 * with multiplier 31.
 */
package com.quasato.assignor

class AsyncResult(
        var name: String,
        var value: Any
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is AsyncResult) {
            name == other.name && value == other.value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = "AsyncResult(name=$name, value=$value)"
}
