/*
 * Mirrors request and response traffic when enabled. Each request gets an increasing id, is logged
 * as a warning through Logger and is posted as form data in the background. The matching response
 * is logged and posted under the same id.
 */
package com.bl.riso.net;

import com.bl.riso.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BLDataLogger {
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static volatile boolean enabled = false;
    private static volatile long requestCounter = 0;
    private static long logChannel;

    public static long logRequest(final String url, final String data) {
        if (!enabled) {
            // Returning 0 signals that nothing was logged; real ids start at 1.
            return 0;
        }
        long requestId = requestCounter + 1;
        requestCounter = requestId;
        Logger.warn("BLDataLogger", String.format("reqid=%d;url=%s;data=%s", new Object[]{Long.valueOf(requestId), url, data}));
        // The posted copy uses & separators so it reads as form fields, unlike the ;-separated
        // warning.
        postLog(String.format("reqid=%d&url=%s&data=%s", new Object[]{Long.valueOf(requestId), url, data}));
        return requestId;
    }

    public static void logResponse(long requestId, String url, final String data) {
        if (!enabled) {
            return;
        }
        Logger.warn("BLDataLogger", String.format("rspid=%d;url=%s;data=%s", new Object[]{Long.valueOf(requestId), url, data}));
        postLog(String.format("rspid=%d&url=%s&data=%s", new Object[]{Long.valueOf(requestId), url, data}));
    }

    private static void postLog(final String logData) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the cached pool so the caller never waits for it; the channel is
                // appended as the last path segment, and the call uses a timeout of 1000.
                HttpClientUtils.postForm("http://203.0.113.10:3000/log/" + BLDataLogger.logChannel, logData, 1000);
            }
        });
    }
}
