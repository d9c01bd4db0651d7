/*
 * Chainable task builder whose done callback receives all the collected results.
 */
package com.quasato.assignor.works

import com.quasato.assignor.AsyncResult

interface IAsyncWork {
    fun addTask(work: () -> AsyncResult?): IAsyncWork

    fun done(work: (List<AsyncResult?>) -> Unit)
}
