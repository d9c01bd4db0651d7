/*
 * Robolectric tests of component calls made by name and action through CC, and of the network
 * path, with the riso.server system property pointing at a local HttpServer. start opens the
 * server on a free port and sets the property; stop clears both. Each test sets answer before a
 * request so that the handler returns it, and reads seen to check the requested path. request()
 * drives NetworkHelper and polls the main looper until onFinish stores its result in got.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.NetworkGsonInterceptor;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Component calls by name and action, and the network component behind riso.server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String seen;
    private String answer;
    private CCResult got;
    private Object parsed;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            seen = ex.getRequestURI().getPath();
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // A length of 0, as with an empty answer, makes this server send a chunked response
            // with no body instead of a fixed-length one.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Points the client at this server for the whole test; stop removes the property again.
        System.setProperty("riso.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        // Cleared so that a later test never targets this server's port after it stops.
        System.clearProperty("riso.server");
        server.stop(0);
    }

    @Test
    public void callByNameReachesRegisteredComponentThroughServerSetting() {
        answer = "pong";
        CCResult r = CC.obtainBuilder("networkComponent").setActionName("request")
                .addParam("url", "app/ping.htm").addParam("body", "{}").build().call();
        assertTrue(r.isSuccess());
        assertEquals("pong", r.getDataItem("result"));
        // The relative url is sent beneath the server root, so the handler sees it with a leading
        // slash.
        assertEquals("/app/ping.htm", seen);
    }

    @Test
    public void unknownComponentOrActionFails() {
        // An unknown name and an unknown action on a known component give two distinct error
        // codes.
        assertEquals(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, CC.obtainBuilder("nope").build().call().getCode());
        assertEquals(CCResult.CODE_ERROR_UNSUPPORTED_ACTION_NAME,
                CC.obtainBuilder("networkComponent").setActionName("nope").build().call().getCode());
    }

    @Test
    public void laterResultReachesAsyncCallbackThroughInterceptor() {
        IDynamicComponent later = new IDynamicComponent() {
            public String getName() { return "later"; }
            // Returning true from onCall leaves the call open until sendCCResult answers it, which
            // is why got is still null after idling.
            public boolean onCall(CC cc) { return true; }
        };
        CC.registerDynamicComponent(later);
        String id = CC.obtainBuilder("later").addInterceptor(chain -> chain.proceed().addData("seen", true))
                .build().callAsyncCallbackOnMainThread((cc, r) -> got = r);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(got);
        CC.sendCCResult(id, CCResult.success("k", "v"));
        // Only the first result for an id counts; this second one must not replace the success in
        // got.
        CC.sendCCResult(id, CCResult.error("second answer is ignored"));
        CC.unregisterDynamicComponent(later);
        assertTrue(got.isSuccess());
        assertEquals("v", got.getDataItem("k"));
        // The item the interceptor added shows that it ran on the result sent later.
        assertEquals(Boolean.TRUE, got.getDataItem("seen"));
    }

    @Test
    public void laterResultThatDoesNotFitTheCallbackTypeFails() {
        IDynamicComponent later = new IDynamicComponent() {
            public String getName() { return "laterMap"; }
            public boolean onCall(CC cc) { return true; }
        };
        CC.registerDynamicComponent(later);
        // The empty anonymous NetworkCallback subclass keeps Map<String, String> in its class
        // signature, so that type is readable at run time. The string result "ok" is expected not
        // to fit it.
        String id = CC.obtainBuilder("laterMap")
                .addInterceptor(new NetworkGsonInterceptor(new NetworkCallback<Map<String, String>>() {}))
                .build().callAsyncCallbackOnMainThread((cc, r) -> got = r);
        shadowOf(Looper.getMainLooper()).idle();
        CC.sendCCResult(id, CCResult.success("result", "ok"));
        CC.unregisterDynamicComponent(later);
        // The callback sees a failure even though the component sent success.
        assertFalse(got.isSuccess());
    }

    @Test
    public void gatewayAnswerIsParsedOrFails() throws Exception {
        // With this resCode, the test expects obj to reach onSuccess as a JSONObject.
        answer = "{\"resCode\":\"00100000\",\"obj\":{\"a\":1}}";
        request();
        assertEquals(1, ((JSONObject) parsed).getInt("a"));
        // With this resCode, the call is expected to fail and carry msg as its error message, even
        // though obj is present.
        answer = "{\"resCode\":\"00100001\",\"msg\":\"bad\",\"obj\":{\"a\":1}}";
        request();
        assertFalse(got.isSuccess());
        assertEquals("bad", got.getErrorMessage());
    }

    @Test
    public void gatewayAnswerThatIsNoJsonFails() throws Exception {
        // An empty body, which is not JSON, must end in failure rather than in a success with no
        // data.
        answer = "";
        request();
        assertFalse(got.isSuccess());
    }

    @Test
    public void urlIsKeptWithoutServerSetting() {
        System.clearProperty("riso.server");
        HttpUrl url = HttpUrl.parse("https://sit.grocer.example/app/x.htm?a=1");
        // With no riso.server property, rewrite must return a URL equal to its input.
        assertEquals(url, NetworkConfig.rewrite(url));
    }

    private void request() throws InterruptedException {
        // Cleared so that a result left over from an earlier request in the same test cannot end
        // the wait below.
        got = null;
        parsed = null;
        NetworkHelper.request("app/q.htm", "{}", new NetworkCallback<JSONObject>() {
            @Override
            public void onSuccess(CCResult raw, JSONObject result) { parsed = result; }

            @Override
            public void onFinish(CCResult result) { got = result; }
        });
        // Polls at most 200 times at 20 ms each, about 4 s, idling the main looper every round so
        // callbacks posted there run. A call that never finishes leaves got null for the
        // assertions that follow.
        for (int i = 0; got == null && i < 200; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
