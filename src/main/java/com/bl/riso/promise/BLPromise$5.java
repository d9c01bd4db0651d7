package com.bl.riso.promise;

import android.util.SparseArray;

import java.util.concurrent.Callable;

final class BLPromise$5
    implements Callable<Object> {

    BLPromise[] promises;
    BLPromise target;

    public Object call() {

        int len = promises.length;

                for (int i = 0; i < len; i++) {

                    final int index = i;

                    promises[i].subscribe(new IBLPromiseResultHandler() {

                        public Object onResult(Object result) {

                            SparseArray<Object> results = (SparseArray<Object>) target.result;
                            boolean done;
                            synchronized (results) {
                                results.put(index, result);
                                done = results.size() == promises.length;
                            }

                            if (done) {

                                target.resolve(results);
                            }

                            return results;
                        }
                    });
                }


        return null;
    }
}
