/*
 * Builds the shared OkHttpClient used for REST calls. It enables HTTP/2 with an HTTP/1.1 fallback,
 * accepts both TLS and cleartext connections, and retries and follows redirects. It then adds, in
 * this order, the basic-auth interceptor, timeouts, BASIC logging and a call event listener.
 */
package com.belrorex.miexpenses.application.service.rest;

import android.util.Base64;
import android.util.Log;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.BasicAuthInterceptor;
import unnamed.CallEventListener;

public class OkHttpClientBuilder {
    private static final int CONNECTION_TIMEOUT_S = 60;
    private static final int CALL_TIMEOUT_S = 120;
    private static final int READ_TIMEOUT_S = 300;
    private static final int WRITE_TIMEOUT_S = 120;

    /**
     * Returns null when the builder rejects a setting, so callers must handle a missing client.
     */
    public static OkHttpClient build() {
        try {
            List<ConnectionSpec> specs = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .retryOnConnectionFailure(true)
                    .protocols(Lists.newArrayList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                    .connectionSpecs(specs);

            // The auth interceptor is added before the logging interceptor, so any header it sets
            // is already present when the logger sees the request.
            addBasic(builder);
            setTimeout(builder);
            addLogging(builder);
            addEventListener(builder);

            return builder.build();
        } catch (IllegalArgumentException | IllegalStateException ex) {
            Log.e("OkHttpClientBuilder", "Failed to build OkHttpClient", ex);
            return null;
        }
    }

    private static void addEventListener(OkHttpClient.Builder builder) {
        // Simple log messages
        CallEventListener callEventListener = new CallEventListener();
        callEventListener.startTime = 0L;
        // The same listener instance receives events from every call made through this client, so
        // its startTime field is shared by all of them.
        builder.eventListener(callEventListener);
    }

    private static void addLogging(OkHttpClient.Builder builder) {
        var loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines. The header redaction takes effect if the
        // level is raised to include headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("Cookie");
        builder.addInterceptor(loggingInterceptor);
    }

    private static void addBasic(OkHttpClient.Builder builder) {
        var basicAuthProcessor = new BasicAuthInterceptor(new String(Base64.decode("TXM+Ni43PkN5c3lWRi8pNjM/ZFtmJG5jOF1VRzlreE4=", Base64.DEFAULT)));
        // Called only from build on a new builder, so the interceptor list is empty at this point.
        if (!builder.interceptors().contains(basicAuthProcessor)) {
            builder.addInterceptor(basicAuthProcessor);
        }
    }

    private static void setTimeout(OkHttpClient.Builder builder) {
        // The 120-second call timeout bounds the whole call, so it ends a call before the
        // 300-second read timeout can be reached. The 60-second ping applies to HTTP/2
        // connections.
        builder.connectTimeout(CONNECTION_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
                .callTimeout(CALL_TIMEOUT_S, TimeUnit.SECONDS)
                .writeTimeout(CALL_TIMEOUT_S, TimeUnit.SECONDS)
                .pingInterval(60, TimeUnit.SECONDS);
    }
}
