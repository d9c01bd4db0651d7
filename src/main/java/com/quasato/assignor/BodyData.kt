/*
 * Holds one observable value tied to a lifecycle code. setValue raises a version and posts
 * delivery through Worker. An observer runs only while the state is 5 and only for a version newer
 * than the last one it saw. Resuming replays the value to observers that missed it, code 1 drops
 * all observers, and a one-shot observer is removed on its first delivery.
 */
package com.quasato.assignor

import androidx.collection.ArrayMap
import com.quasato.assignor.works.Worker

open class BodyData<T> : IState {

    @Synchronized
    private fun scheduleNotify() {
        if (value != UNSET && 5 == state) {
            Worker.post({ notifyObservers() })
        }
    }


    @Synchronized
    fun reset() {
        this.value = UNSET
    }

    @Volatile
    private var state: Int = 1 shl 2

    override fun onStateChanged(lifeCycle: Int) {
        this.state = lifeCycle
        when (lifeCycle) {
            5 -> notifyObservers()
            1 shl 0 -> {
                clearObservers()
            }
        }
    }

    @Volatile
    private var version = BodyData.initialVersion

    @Volatile
    private var value: Any? = UNSET

    @Synchronized
    fun setValue(v: T) {
        version++
        this.value = v
        scheduleNotify()
    }

    private val observers = ArrayMap<Int, ItemObserver<T>>()

    fun observe(observer: (T) -> Unit) {
        // Observers are keyed by the lambda's hash code, so adding the same lambda again changes
        // nothing and keeps its once flag.
        val key = observer.hashCode()
        if (!observers.containsKey(key)) {
            observers[key] = ItemObserver(observer, false, BodyData.initialVersion)
        }
        scheduleNotify()
    }

    fun getValue(): T? {
        return if (value != UNSET) value as T else null
    }

    fun observeOnce(observer: (T) -> Unit) {
        val key = observer.hashCode()
        if (!observers.containsKey(key)) {
            observers[key] = ItemObserver(observer, true)
        }
        scheduleNotify()
    }

    fun notifyObservers() {
        if (5 == state && value != UNSET && observers.size > 0) {
            try {
                val curValue = value as T
                observers.values.iterator().apply {
                    while (this.hasNext()) {
                        val observer = this.next()
                        // Example: after two setValue calls the version is 1. An observer at -1
                        // runs and is raised to 1, then is skipped until the next set.
                        if (observer.version < version && 5 == state) {
                            if (observer.once) {
                                remove()
                            } else {
                                observer.version = version
                            }
                            observer.observer.invoke(curValue)
                        }
                    }
                }
            } catch (e: Throwable) {
                (e as java.lang.Throwable).printStackTrace()
            }
        }
    }

    fun clearObservers() {
        observers.clear()
    }

    companion object {
        private var initialVersion = -1

        val UNSET = Any()
    }

    private data class ItemObserver<T> constructor(
            var observer: (T) -> Unit,
            var once: Boolean = false,
            var version: Int = BodyData.initialVersion
    )
}
