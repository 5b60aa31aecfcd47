package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quatavex.onlinekid.api.ApiService;
import com.quatavex.onlinekid.api.HttpUtil;
import com.quatavex.onlinekid.api.net.NETContract;
import com.quatavex.onlinekid.api.net.NETEnum;
import com.quatavex.onlinekid.api.net.NETPresenter;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.quatavex.onlinekid.uitil.PublicCallUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The envelope rules of PublicCallUtil and the onlinekid.server setting, against a local server
 * that answers what each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {
    private HttpServer server;
    private int status;
    private String body;
    private String path;
    private final String[] result = new String[2];

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().toString();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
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
        result[0] = result[1] = null;
        RequestBody request = RequestBody.create(MediaType.parse("application/json"), "{}");
        PublicCallUtil.getService(HttpUtil.getRetrofit().create(ApiService.class).login(request), new PublicCallUtil.CallbackUrl() {
            @Override
            public void callbackUrl(String url, String message) {
                result[0] = url;
            }

            @Override
            public void errorUrl(String errorMessage) {
                result[1] = errorMessage;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
    }

    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    public void envelopeCodeDecidesSuccessAndErrorsGiveTheirMessage() {
        login(200, "{\"code\":200,\"message\":\"ok\",\"data\":{\"api_token\":\"t\"}}");
        assertEquals("{\"api_token\":\"t\"}", result[0]);
        assertEquals("/v4/login", path);

        login(200, "{\"code\":401,\"message\":\"Wrong password\",\"data\":null}");
        assertNull(result[0]);
        assertEquals("Wrong password", result[1]);

        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error);
        login(500, "oops");
        assertEquals(netError, result[1]);

        login(200, "not json");
        assertEquals(netError, result[1]);
    }

    @Test
    public void recordListGoesToTheSetServerAndIsParsedWithoutEnvelope() {
        status = 200;
        body = "{\"result\":0,\"recordlist\":[{\"recordpath\":\"/r/1\",\"serial\":\"9\",\"recordtitle\":\"One\"}]}";
        Object[] got = new Object[1];
        NETContract.View view = new NETContract.View() {
            @Override
            public void common(boolean state, Object bean, String msg, NETEnum netEnum) {
                got[0] = bean;
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }

            @Override
            public void toast(String msg) {
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("serial", "9");
        new NETPresenter(MySharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()), view).common(map, NETEnum.getrecordlist);
        waitFor(() -> got[0] != null);
        assertTrue(path.startsWith("/WebAPI/getrecordlist?serial=9"));
        assertEquals("One", ((RecordListBean) got[0]).getRecordlist().get(0).getRecordtitle());
    }
}
