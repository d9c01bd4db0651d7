// Stand-in for the Sensors Analytics SDK's AopThreadPool, which the served 6.0.0 SDK no longer
// has: one background thread that runs the auto-track work in order.
package com.sensorsdata.analytics.android.sdk.aop;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AopThreadPool {
    private static final AopThreadPool INSTANCE = new AopThreadPool();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SensorsData.AopThreadPool");
        t.setDaemon(true);
        return t;
    });

    public static AopThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
