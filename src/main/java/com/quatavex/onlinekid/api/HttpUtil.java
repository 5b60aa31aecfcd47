/*
 * Lazily builds one shared Retrofit instance and hands the same one to every later caller; the
 * synchronized getter keeps two threads from building two. Each request passes through an
 * interceptor that may redirect it. Bodies are converted as plain scalars, and callbacks are
 * posted to the main looper.
 */
package com.quatavex.onlinekid.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client on ApiService.BASE_URL. When the system property onlinekid.server is
 * set (for example http://127.0.0.1:8899), every request goes to that scheme, host and port.
 * Callbacks run on the main thread.
 */
public class HttpUtil {

    public static final String SERVER = "onlinekid.server";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The property is read per request, so changing it takes effect on the next
                    // call without rebuilding the client.
                    String server = System.getProperty(SERVER);
                    // An empty value, or text HttpUrl.parse cannot parse, gives null, and the
                    // request then keeps its own URL.
                    HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
                    if (to != null) {
                        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.BASE_URL)
                    .client(client)
                    // Callbacks on the main thread, as the screens expect.
                    .callbackExecutor(new Executor() {
                        // Created once with the executor and bound to the main looper, so the
                        // executor works whichever thread builds it.
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
