package com.belrorex.miexpenses.application.di;

import com.google.gson.Gson;
import com.jaredsburrows.retrofit2.adapter.synchronous.SynchronousCallAdapterFactory;
import com.belrorex.miexpenses.application.service.rest.OkHttpClientBuilder;
import com.belrorex.miexpenses.application.singleton.RemoteServiceInterface;
import com.belrorex.miexpenses.application.util.Common;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import unnamed.BuiltInFactories;
import unnamed.CallAdapterFactory;
import unnamed.CallbackExecutor;
import unnamed.DefaultConverterFactory;
import unnamed.GsonConverterFactory;
import unnamed.Platform;
import unnamed.RemoteServiceHandler;
import unnamed.Retrofit;
import unnamed.ThrowUtil;
import unnamed.UrlUtil;

/**
 * Builds the HTTP client, the Retrofit instance based on REMOTE_REST_API_URL, and the proxy that
 * implements RemoteServiceInterface.
 */
public class NetworkModule {

    /**
     * The path must keep its trailing slash; provideRetrofit rejects a base URL whose last path
     * segment is not empty.
     */
    public static final String REMOTE_REST_API_URL = "https://api.example/mve/";

    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return OkHttpClientBuilder.build();
    }

    @Singleton
    public RemoteServiceInterface provideRemoteService(Retrofit retrofit) {
        // Validates the service interface and its super-interfaces, then creates a dynamic proxy for it
        if (RemoteServiceInterface.class.isInterface()) {
            // The queue starts with the service interface and grows as super-interfaces are found,
            // walking the hierarchy breadth-first.
            ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
            interfaces.add(RemoteServiceInterface.class);
            while (!interfaces.isEmpty()) {
                Class<?> candidate = interfaces.removeFirst();
                // A type parameter anywhere in the hierarchy throws IllegalArgumentException; the
                // message names the parent interface when the generic one is a super-interface.
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != RemoteServiceInterface.class) {
                        message.append(" which is an interface of ");
                        message.append(RemoteServiceInterface.class.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(interfaces, candidate.getInterfaces());
            }
            // Every method call on the returned proxy goes to RemoteServiceHandler, which holds
            // the given Retrofit.
            return (RemoteServiceInterface) Proxy.newProxyInstance(RemoteServiceInterface.class.getClassLoader(),
                    new Class[]{RemoteServiceInterface.class}, new RemoteServiceHandler(retrofit));
        }
        ThrowUtil.throwIllegalArgument("API declarations must be interfaces.");
        return null;
    }

    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse$okhttp(null, REMOTE_REST_API_URL);
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments();
        // For example, a path of "/mve/" gives the segments ["mve", ""] and passes, while "/mve"
        // gives ["mve"] and is rejected.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            Objects.requireNonNull(okHttpClient, "client == null");
            // Common.gson must already be set when this runs; a null value leads to the "gson ==
            // null" path.
            Gson gson = Common.gson;
            if (gson != null) {
                converterFactories.add(new GsonConverterFactory(gson));
                CallAdapterFactory synchronousFactory = SynchronousCallAdapterFactory.create();
                Objects.requireNonNull(synchronousFactory, "factory == null");
                // The synchronous adapter is added before the platform defaults, so it is tried
                // first for return types it handles.
                callAdapterFactories.add(synchronousFactory);
                CallbackExecutor callbackExecutor = Platform.callbackExecutor;
                BuiltInFactories builtInFactories = Platform.builtInFactories;
                ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
                List defaultCallAdapterFactories = builtInFactories.createDefaultCallAdapterFactories(callbackExecutor);
                allCallAdapterFactories.addAll(defaultCallAdapterFactories);
                List defaultConverterFactories = builtInFactories.createDefaultConverterFactories();
                int defaultConverterCount = defaultConverterFactories.size();
                // One slot each for the user converters, the leading DefaultConverterFactory and
                // the platform defaults; with Gson only, that is 1 + 1 + the default count.
                int capacity = converterFactories.size() + 1 + defaultConverterCount;
                ArrayList allConverterFactories = new ArrayList<>(capacity);
                // DefaultConverterFactory goes first so it is consulted before Gson for the types
                // it accepts.
                allConverterFactories.add(new DefaultConverterFactory(0));
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(defaultConverterFactories);
                // Wrapping both lists stops later changes to the factory order seen by the
                // Retrofit instance.
                List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
                List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
                defaultCallAdapterFactories.size();
                return new Retrofit(okHttpClient, baseUrl, unmodifiableConverterFactories,
                        unmodifiableCallAdapterFactories, callbackExecutor);
            }
            ThrowUtil.throwNullPointer("gson == null");
            return null;
        }
        UrlUtil.throwIllegalArgument(baseUrl, "baseUrl must end in /: ");
        return null;
    }
}
