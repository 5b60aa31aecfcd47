/*
 * Checks how PublicCallUtil sorts a login reply into callbackUrl or errorUrl, using a JDK
 * HttpServer on a free loopback port that answers every request with the status and body the test
 * last set. start points the HttpUtil.SERVER property at that server, and stop clears it. login
 * resets the result slots, makes the real Retrofit login call and runs the main looper until one
 * of the two callbacks fires.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatavex.onlinekid.api.ApiService;
import com.quatavex.onlinekid.api.HttpUtil;
import com.quatavex.onlinekid.uitil.PublicCallUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The envelope rules of PublicCallUtil and the onlinekid.server setting, against a local server
 * that answers what the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private HttpServer server;
    /**
     * Status and body are read by the handler on each request, so login sets them before calling.
     */
    private int status;
    private String body;
    private String path;
    /**
     * Slot 0 holds the data from callbackUrl and slot 1 holds the message from errorUrl, so a test
     * can tell which one ran.
     */
    private final String[] result = new String[2];

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().toString();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the number of characters, so the declared
            // length matches what is written.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(HttpUtil.SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(HttpUtil.SERVER);
    }

    private void login(int status, String body) {
        this.status = status;
        this.body = body;
        // Clearing both slots stops the wait from ending on the previous call's result.
        result[0] = result[1] = null;
        // The request body's content does not matter, because the handler ignores it.
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), "{}");
        PublicCallUtil.getService(HttpUtil.getRetrofit().create(ApiService.class).login(request), new PublicCallUtil.CallbackUrl() {
            @Override
            public void callbackUrl(String data, String message) {
                result[0] = data;
            }

            @Override
            public void errorUrl(String errorMessage) {
                result[1] = errorMessage;
            }
        });
        ServerTest.waitFor(() -> result[0] != null || result[1] != null);
    }

    @Test
    public void envelopeCodeDecidesSuccessAndErrorsGiveTheirMessage() {
        login(200, "{\"code\":200,\"message\":\"ok\",\"data\":{\"api_token\":\"t\"}}");
        assertEquals("{\"api_token\":\"t\"}", result[0]);
        // The recorded URI shows the call went to this server under /v4/login.
        assertEquals("/v4/login", path);

        // A 200 HTTP status alone is not success: envelope code 401 sends the reply's message to
        // errorUrl.
        login(200, "{\"code\":401,\"message\":\"Wrong password\",\"data\":null}");
        assertNull(result[0]);
        assertEquals("Wrong password", result[1]);

        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        // A server error status and a body that is not JSON both end in the generic net_error
        // text.
        login(500, "oops");
        assertEquals(netError, result[1]);

        login(200, "not json");
        assertEquals(netError, result[1]);
    }
}
