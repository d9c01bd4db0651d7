/*
 * Runs a value or a Callable on one cached thread pool shared by every promise, and delivers the
 * outcome to subscribed handlers. A promise starts pending; resolve either fulfills it with a
 * value, rejects it with an Exception, or, when given another promise, waits for that one and
 * adopts its outcome. Handlers that arrive while the promise is pending are queued, and all of
 * them run once the state settles, after which the queue is dropped; later subscribers are
 * dispatched at once. map and fail each build a new promise whose task subscribes to this one and
 * resolves the new one from the handler, so calls chain.
 */
package com.bl.riso.promise;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * <b>BLPromise</b>
 *
 * Promise 实现：任务在共享线程池中执行，结果（值或异常）分发给订阅的回调。
 */
public class BLPromise {

    /**
     * Static and created once when the class loads, so every promise, chained or not, runs its
     * tasks and subscriptions on the same cached pool, which adds threads on demand.
     */
    private static ExecutorService executor;
    /**
     * Pending subscribers, guarded by this promise's lock through dispatch; the list is set to
     * null after notifying, so dispatch must not queue once the state has left pending.
     */
    private ArrayList<IBLPromiseResultHandler> handlers;
    // 状态: -16777215 = 等待, -16777213 = 已完成, -16777214 = 已拒绝
    private volatile int state = -16777215;
    /**
     * Holds the fulfilled value or the rejection reason; CollectAllTask casts its target's result
     * to SparseArray, so that target must already hold one before the task runs.
     */
    Object result;
    /**
     * Set once by execute; a non-null task makes any later execute call return without doing
     * anything.
     */
    private FutureTask<?> task;

    static {
        executor = Executors.newCachedThreadPool();
    }

    /**
     * method : BLPromise
     * description:Default constructor
     */
    public BLPromise() {
        // Leaves the promise pending with no task, so a later execute or resolve decides its
        // outcome.
        task = null;
        state = -16777215;
        handlers = new ArrayList<>();
    }

    /**
     * method : BLPromise
     * description:构造并立即执行
     * @param task 要执行的Callable，或直接作为结果的值
     */
    public BLPromise(Object task) {
        // The list must exist before execute, because the submitted task may settle and dispatch
        // on another thread right away.
        handlers = new ArrayList<>();
        this.execute(task);
    }

    /**
     * Called only from fulfill and reject while the lock is held and after the state is set, so
     * each dispatch takes a settled branch and queued handlers run on the settling thread in
     * subscribe order.
     */
    private void notifyHandlers() {

        for (IBLPromiseResultHandler handler : handlers) {

            dispatch(handler);
        }

        handlers.clear();
        // After this, any dispatch reaches a settled branch and never touches the list again.
        handlers = null;
    }

    /**
     * Turns the stored rejection reason into the Exception handed to handlers: a String becomes
     * the message, an Exception passes through unchanged, and any other object becomes a generic
     * Unknown Error.
     */
    private Exception toException(Object result) {

        if (this.result instanceof String) {
            return new Exception((String) result);

        } else if (this.result instanceof Exception) {

            return (Exception) result;

        } else {

            return new Exception("Unknown Error");
        }

    }

    /**
     * Runs under the promise's lock, so a handler either lands in the queue before settling or
     * sees the final state, and never misses the result. Handlers also run while the lock is held,
     * so a slow handler delays settling and other subscribers of this promise. Fulfilled promises
     * pass the raw value, which may be null.
     */
    private synchronized void dispatch(IBLPromiseResultHandler handler) {

        if (state == -16777215) {

            handlers.add(handler);

        } else if (state == -16777213) {

            handler.onResult(result);

        } else if (state == -16777214) {

            handler.onResult(toException(result));
        }

    }

    /**
     * Settles only a pending promise; a second fulfill or reject is ignored, so the first outcome
     * wins. For example, resolve(5) followed by resolve(7) leaves result 5.
     */
    private synchronized void fulfill(Object result) {

        if (state != -16777215) {

            // 忽略调用

        } else {
            state = -16777213;
            this.result = result;
            notifyHandlers();
        }

    }

    /**
     * method : subscribe
     * description:订阅 Promise
     * @param handler the IBLPromiseResultHandler that will be subscribed.
     * @return void
     */
    public void subscribe(final IBLPromiseResultHandler handler) {

        // Dispatch runs on the pool rather than on the caller's thread, so subscribe returns at
        // once, and even an already settled promise calls the handler asynchronously.
        executor.submit(new Callable<Object>() {

            @Override
            public Object call() {

                dispatch(handler);
                return null;
            }
        });

    }

    /**
     * method : reject
     * description:Reject Promise （BLPromise的运行结果,抛出Exception） <br/>
     * @param result
     * @return void
     */
    public synchronized void reject(Object result) {

        // Like fulfill, this is ignored once the promise has settled, so a late error cannot
        // overwrite a value.
        if (state != -16777215) {

            // 避免重置state
        } else {

            state = -16777214;
            this.result = result;
            notifyHandlers();
        }

    }

    /**
     * method : fail
     * description:新的 Promise（返回一个包含IBLPromiseResultHandler回调的Promise） <br/>
     * @param handler the IBLPromiseResultHandler that will be called only if the result is an exception.
     * @return BLPromise
     */
    public BLPromise fail(final IBLPromiseResultHandler handler) {

        // Calls the handler only for an Exception and passes a plain value to next unchanged; the
        // handler's return value becomes next's outcome, so returning a value recovers and
        // returning an Exception keeps next rejected.
        final BLPromise next = new BLPromise();
        // The task only subscribes; next settles later from this promise's outcome, and the
        // Callable's null return is not used.
        next.execute(new Callable<Object>() {

            @Override
            public Object call() {

                subscribe(new IBLPromiseResultHandler() {

                    @Override
                    public Object onResult(Object result) {
                        if (result instanceof Exception) {

                            Object next_result = handler.onResult(result);
                            // resolve also unwraps a returned BLPromise, so a handler can return a
                            // further asynchronous step.
                            next.resolve(next_result);
                            return next_result;

                        } else {

                            next.resolve(result);
                            return null;
                        }

                    }
                });
                return null;

            }
        });

        return next;
    }

    /**
     * The success handler as map, under the names callers use: request(...).then(...).fail(...);
     * an exception passes on to the next promise. onError is fail under another name.
     */
    public BLPromise then(IBLPromiseResultHandler handler) {
        return map(handler);
    }

    /**
     * Same as map, just like then and onSuccess.
     */
    public BLPromise done(IBLPromiseResultHandler handler) {
        return map(handler);
    }

    public BLPromise onSuccess(IBLPromiseResultHandler handler) {
        return map(handler);
    }

    public BLPromise onError(IBLPromiseResultHandler handler) {
        return fail(handler);
    }

    /**
     * method : resolve
     * description:Resolve Promise（Promise的运行结果,可能返回一个异常） <br/>
     * @param result  the result that resolved.
     * @return void
     */
    public void resolve(final Object result) {

        // Chooses by kind: a BLPromise is adopted, an Exception rejects, and anything else,
        // including null, fulfills.
        if (result instanceof BLPromise) {

            final BLPromise that_promise = (BLPromise) result;

            // Adopting subscribes to the other promise and resolves this one with whatever it
            // delivers; a rejection arrives as an Exception, so it rejects this one in turn.
            that_promise.subscribe(new IBLPromiseResultHandler() {

                @Override
                public Object onResult(Object result) {

                    BLPromise.this.resolve(result);
                    return result;
                }
            });

        } else if (result instanceof Exception) {
            this.reject(result);
        } else {
            this.fulfill(result);
        }

    }

    /**
     * method : map
     * description: 注册，设置Promisehand回调 <br/>
     * @param handler the IBLPromiseResultHandler that will be called if it not has exception.
     * @return BLPromise
     */
    public BLPromise map(final IBLPromiseResultHandler handler) {

        // The handler runs only for a result that is not an Exception, null included, and its
        // return value resolves next. An Exception skips the handler and rejects next, so errors
        // fall through a chain of map calls to a later fail. For example, a result of 2 with a
        // handler returning x*10 resolves next with 20.
        final BLPromise next = new BLPromise();
        next.execute(new Callable<Object>() {

            @Override
            public Object call() {

                BLPromise.this.subscribe(new IBLPromiseResultHandler() {

                    @Override
                    public Object onResult(Object result) {
                        if (result == null || !(result instanceof Exception)) {

                            result = handler.onResult(result);
                        }

                        next.resolve(result);
                        return result;
                    }
                });

                return null;
            }
        });
        return next;
    }

    /**
     * method : execute
     * description:执行Promise方法
     * @param input can be Callable or Object
     * @return BLPromise
     */
    public BLPromise execute(final Object input) {

        // Only the check for an existing task is synchronized; the first call wins, and later
        // calls return this promise unchanged.
        synchronized (this) {
            if (task != null) {
                return BLPromise.this;
            }
        }

        // An exception thrown by a Callable rejects the promise, but its normal return value is
        // not used to settle, so a Callable that returns normally must resolve or reject the
        // promise itself.
        if (input instanceof Callable) {
            final Callable<?> callable = (Callable<?>) input;
            task = new FutureTask<>(new Callable<Object>() {

                @Override
                public Object call() {
                    try {
                        return callable.call();
                    } catch (Exception e) {
                        BLPromise.this.reject(e);
                        return null;
                    }
                }
            });
        } else {
            // Any other input, including a BLPromise or an Exception, goes through ValueTask,
            // whose onSuccess calls resolve on the pool. A promise input is therefore adopted and
            // an Exception input rejects.
            Callable<Object> callable = new ValueTask(new IBLPromiseTaskHandler() {

                @Override
                public void onSuccess(Object result) {
                    BLPromise.this.resolve(result);
                }

                @Override
                public void onError(Object result) {
                    BLPromise.this.reject(result);
                }
            }, input);
            task = new FutureTask<>(callable);
        }

        // The task runs asynchronously, so execute returns before the promise settles.
        executor.submit(task);
        return BLPromise.this;
    }

    /**
     * Wraps a plain value so it can be submitted like a Callable; call hands the value to
     * onSuccess, which resolves the outer promise.
     */
    private class ValueTask extends BLPromiseBaseTask {

        private Object value;

        public ValueTask(IBLPromiseTaskHandler handler, Object value) {
            super(handler);
            this.value = value;
        }

        @Override
        public Object call() {
            handler.onSuccess(value);
            return value;
        }
    }

    /**
     * Waits on several promises and resolves target once each has delivered, with a SparseArray
     * mapping each index to its outcome; promises and target must be set before call runs. An
     * empty array makes no subscription, so target is never resolved.
     */
    static final class CollectAllTask
        implements Callable<Object> {

        BLPromise[] promises;
        BLPromise target;

        public Object call() {

            int len = promises.length;

                    for (int i = 0; i < len; i++) {

                        final int index = i;

                        promises[i].subscribe(new IBLPromiseResultHandler() {

                            public Object onResult(Object result) {

                                // All callbacks share target's SparseArray and run on pool
                                // threads, so the put and the size check happen under the array's
                                // lock.
                                SparseArray<Object> results = (SparseArray<Object>) target.result;
                                boolean done;
                                synchronized (results) {
                                    results.put(index, result);
                                    // Completion counts distinct indices: with three promises, the
                                    // third distinct index brings size to 3 and resolves target. A
                                    // rejected promise stores its Exception as its entry and does
                                    // not fail target.
                                    done = results.size() == promises.length;
                                }

                                if (done) {

                                    // Resolves outside the lock; only the callback that completed
                                    // the set reaches here, and a repeat would be ignored because
                                    // target has already settled.
                                    target.resolve(results);
                                }

                                return results;
                            }
                        });
                    }


            return null;
        }
    }
}
