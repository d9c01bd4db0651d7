/*
 * Runs the OkHttpUtils postString request against a local HttpServer and checks what the server
 * received and what came back through the callbacks. start opens a server on a free port and sets
 * riso.server to its address. post sends a form body with a version header and polls the main
 * looper until a callback has stored its outcome. The handler echoes the body after "ok:" and
 * answers 500 when the recorded request contains "fail", which produces the error case.
 */
package com.bl.riso.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bl.riso.network.okhttp.callback.StringCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.MediaType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The okhttp wrapper against a local server that riso.server points the app's url at. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    /**
     * volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String seen;
    private String response;
    private Exception error;
    /**
     * Set in parseResponse to tell whether the callback ran on the main looper.
     */
    private boolean onMain;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                for (int b; (b = in.read()) >= 0; ) body.write(b);
            }
            // Records path, version header and body in one string. The first test compares that
            // string, and the status choice below checks it for "fail".
            seen = ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("version") + " " + body;
            byte[] out = ("ok:" + body).getBytes(StandardCharsets.UTF_8);
            // The content length is the exact byte count of the UTF-8 reply.
            ex.sendResponseHeaders(seen.contains("fail") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // The test posts to another host, yet this server records the request's path, so the
        // wrapper sends the request to the riso.server address.
        System.setProperty("riso.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("riso.server");
        server.stop(0);
    }

    private void post(String url, String content) throws Exception {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        headers.put("version", "9.9");
        OkHttpUtils.postString().url(url).headers(headers).content(content)
                .mediaType(MediaType.get("application/x-www-form-urlencoded"))
                .build().execute(new StringCallback() {
                    @Override
                    public void parseResponse(String r, int id) {
                        response = r;
                        onMain = Looper.myLooper() == Looper.getMainLooper();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        error = e;
                    }
                });
        // Idles the main looper every 20 ms so callbacks queued there can run. The loop stops
        // after the first response or error, or after 10 s, leaving both null on timeout.
        for (long end = System.currentTimeMillis() + 10000; response == null && error == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postStringReachesTheServerAndTheBodyComesBackOnTheMainThread() throws Exception {
        post("https://gateway.shop.example/site/serviceStatus.json", "data=1");
        assertEquals("/site/serviceStatus.json 9.9 data=1", seen);
        assertEquals("ok:data=1", response);
        assertTrue(onMain);
        assertNull(error);
    }

    @Test
    public void aRejectedStatusIsReportedAsAnError() throws Exception {
        post("https://gateway.shop.example/fail", "x");
        assertNull(response);
        // The 500 status becomes an error whose message contains the code, and no response is
        // delivered.
        assertTrue(error.getMessage(), error.getMessage().contains("500"));
    }
}
