/*
 * Collects result-returning tasks and, once done is called, runs them in parallel on Worker's
 * pool, handing the gathered results to a callback after every counted task has finished. The
 * dispatcher and the tasks share the pending counter.
 */
package com.quasato.assignor.works

import com.quasato.assignor.AsyncResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicInteger

class AsyncWorkImpl : IAsyncWork {
    private val tasks: LinkedBlockingDeque<() -> AsyncResult?> = LinkedBlockingDeque()
    /**
     * A value of -1 means done has not yet fixed the task count.
     */
    private val pendingCount = AtomicInteger(-1)

    override fun addTask(work: () -> AsyncResult?): IAsyncWork {
        tasks.offer(work)
        return this
    }

    override fun done(work: (List<AsyncResult?>) -> Unit) {
        Worker.execute {
            if (pendingCount.get() == -1)
                // Only tasks queued before this point are counted.
                pendingCount.set(tasks.size)
            val result = CopyOnWriteArrayList<AsyncResult?>()
            while (pendingCount.get() > 0) {
                val task = tasks.poll()
                if (task != null) {
                    Worker.execute {
                        try {
                            val asyncResult = task()
                            result.add(asyncResult)
                        } catch (e: Throwable) {
                            (e as java.lang.Throwable).printStackTrace()
                        }
                        // The task that brings the count to zero fires the callback on its own
                        // pool thread, whether it threw or not. Results arrive in completion order
                        // and leave out tasks that threw.
                        if (pendingCount.decrementAndGet() == 0) {
                            work(result)
                            tasks.clear()
                        }
                    }
                }
            }
        }
    }
}
