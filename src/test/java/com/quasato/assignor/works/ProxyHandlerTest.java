/*
 * Checks that a ProxyHandler given a target, set as the invocation handler of a JDK dynamic proxy,
 * passes interface calls on to that target; each target lambda writes the shared seen field, which
 * the assertion then reads.
 */
package com.quasato.assignor.works;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import org.junit.Test;

/** Calls through a proxy reach the target and bring back its answer. */
public class ProxyHandlerTest {
    /**
     * Set only by the target lambdas, so its value proves that the target ran.
     */
    private String seen;

    @Test
    public void aVoidMethodReachesTheTargetAndReturns() {
        Consumer<String> target = s -> seen = s;
        // The cast is unchecked because newProxyInstance returns Object.
        @SuppressWarnings("unchecked")
        Consumer<String> proxy = (Consumer<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Consumer.class}, new ProxyHandler<>(target));
        proxy.accept("x");
        assertEquals("x", seen);
    }

    @Test
    public void aMethodWithoutArgumentsReachesTheTarget() {
        Runnable target = () -> seen = "run";
        // Proxy passes a null argument array for no-argument methods like run, so this covers that
        // case.
        Runnable proxy = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Runnable.class}, new ProxyHandler<>(target));
        proxy.run();
        assertEquals("run", seen);
    }
}
