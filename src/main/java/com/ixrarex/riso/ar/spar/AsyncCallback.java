/*
 * Receives progress, a typed result or a failure from asynchronous tasks.
 */
package com.ixrarex.riso.ar.spar;

public interface AsyncCallback<T> {

    void onProgress(String taskName, float progress);

    void onSuccess(T res);

    void onFail(Throwable t);

}
