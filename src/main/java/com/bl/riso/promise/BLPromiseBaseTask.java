/*
 * Base for promise tasks: a Callable that keeps the handler its subclass reports success or
 * failure to.
 */
package com.bl.riso.promise;

import java.util.concurrent.Callable;

/**
 * <b>BLPromiseBaseTask</b>
 *
 * 带有结果回调的Promise任务基类。
 */
public abstract class BLPromiseBaseTask implements Callable<Object> {

    protected IBLPromiseTaskHandler handler;

    public BLPromiseBaseTask(IBLPromiseTaskHandler handler) {

        this.handler = handler;
    }
}
