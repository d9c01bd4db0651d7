/*
 * Checks how BLPromise routes a resolved value. run() builds a then/fail chain on a fresh promise,
 * resolves it after a delay and reports the first handler call plus any second one, so a misrouted
 * or doubled call shows in the returned string. The last test subscribes and resolves at once,
 * 2000 times, and counts the calls with a latch.
 */
package com.bl.riso.promise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** request(...).then(success).fail(failure), as the view models chain it. */
public class BLPromiseTest {
    /**
     * The result is the first recorded call, then " +" and a second call if one arrived within 200
     * ms; a value that reached both handlers would read as two entries joined that way.
     */
    private String run(Object value) throws Exception {
        BlockingQueue<String> calls = new ArrayBlockingQueue<>(4);
        BLPromise request = new BLPromise();
        request.then(r -> { calls.add("then:" + r); return null; })
                .fail(r -> { calls.add("fail:" + ((Exception) r).getMessage()); return null; });
        Thread.sleep(100); // the answer comes after the chain is set up, as from the network
        request.resolve(value);
        // Waits up to 5 s; if no handler ran, poll gives null and the result starts with "null".
        String first = calls.poll(5, TimeUnit.SECONDS);
        // The extra pause gives a late second call time to land before the queue is checked.
        Thread.sleep(200);
        return first + (calls.isEmpty() ? "" : " +" + calls.poll());
    }

    @Test
    public void aResultReachesThenOnly() throws Exception {
        assertEquals("then:{}", run("{}"));
    }

    @Test
    public void anExceptionSkipsThenAndReachesFail() throws Exception {
        assertEquals("fail:boom", run(new Exception("boom")));
    }

    @Test
    public void aHandlerSubscribedAsTheResultArrivesIsCalled() throws Exception {
        // await returns true only if each of the 2000 promises called its handler within 5 s.
        CountDownLatch called = new CountDownLatch(2000);
        for (int i = 0; i < 2000; i++) {
            BLPromise request = new BLPromise();
            request.subscribe(r -> { called.countDown(); return null; });
            // Resolving right after subscribing, many times over, makes a handler that is missed
            // when the result and the subscription meet leave the latch above zero.
            request.resolve("{}");
        }
        assertTrue(called.await(5, TimeUnit.SECONDS));
    }
}
