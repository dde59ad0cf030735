package com.belrorex.miexpenses.application.di;

import com.jaredsburrows.retrofit2.adapter.synchronous.SynchronousCallAdapterFactory;
import com.belrorex.miexpenses.application.service.rest.OkHttpClientBuilder;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP client, the Retrofit instance based on REMOTE_REST_API_URL, and the proxy that
 * implements RemoteServiceInterface.
 */
public class NetworkModule {

    /**
     * The path must keep its trailing slash; Retrofit rejects a base URL whose last path segment
     * is not empty.
     */
    public static final String REMOTE_REST_API_URL = "https://api.example/mve/";

    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return OkHttpClientBuilder.build();
    }

    /** The REST base URL: the system property miexpenses.rest.url, else REMOTE_REST_API_URL. */
    public static String getRemoteUrl() {
        return System.getProperty("miexpenses.rest.url", REMOTE_REST_API_URL);
    }

    @Singleton
    public RemoteServiceInterface provideRemoteService(Retrofit retrofit) {
        return retrofit.create(RemoteServiceInterface.class);
    }

    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL must end in a slash; the synchronous adapter is tried before the defaults.
        return new Retrofit.Builder()
                .baseUrl(getRemoteUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Common.gson))
                .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
                .build();
    }
}
