/*
 * Runs queued tasks one after another, passing each the previous task's result (null for the
 * first), then hands the final result to a callback.
 */
package com.quasato.assignor.works

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

class SyncWorkImpl : ISyncWork {
    private inner class Done constructor(private val work: (Any?) -> Unit) : () -> Unit {
        override fun invoke() {
            // The count is fixed from the queue size on the first run.
            if (pendingCount.get() == -1)
                pendingCount.set(tasks.size)
            var result: Any? = null
            while (pendingCount.get() > 0) {
                val task = tasks.poll()
                if (task != null) {
                    result = task(result)
                    pendingCount.decrementAndGet()
                }
            }
            // With an empty queue, the callback gets null.
            work(result)
            tasks.clear()
        }

    }

    private val tasks: LinkedBlockingDeque<(Any?) -> Any> = LinkedBlockingDeque()
    private var pendingCount = AtomicInteger(-1)


}
