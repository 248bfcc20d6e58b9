/*
 * Builds a Retrofit implementation of a service interface whose OkHttp client has a disk cache and
 * a cache interceptor for each duration. setDuration fixes the directory name and the interceptor
 * age. setPolicy decides whether the cache is attached and whether it is emptied. build then adds
 * the timeouts, the configured base URL and a Gson converter, and each call creates a fresh client
 * and service proxy.
 */
package com.ixvotix.eeefguide.model.network;

import android.content.Context;

import com.ixvotix.eeefguide.utils.AppConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Call setDuration, then setPolicy, then build. setPolicy reads the duration and interceptor, and
 * build needs the client builder that setPolicy creates.
 */
public class ApiClientBuilder<WebInterface> {

    private Context context;
    private Class<WebInterface> serviceClass;
    private Gson gson;
    private OkHttpClient client;

    private OkHttpClient.Builder clientBuilder;
    private Cache cache;
    private CacheInterceptor cacheInterceptor;
    private CacheDuration duration;

    /**
     * Timeouts are in milliseconds, so 10000 is 10 seconds; cacheSize is 10 * 1024 * 1024 =
     * 10,485,760 bytes.
     */
    private final int connectTimeout = 10000, readTimeout = 10000, cacheSize = 10 * 1024 * 1024;

    /**
     * Each CacheDuration gets its own subdirectory under the app cache dir, named by cacheName.
     * duration must already be set.
     */
    private Cache createCache(Context context) {

        File cacheDir = new File(context.getCacheDir(), duration.cacheName);
        return new Cache(cacheDir, cacheSize);
    }

    public ApiClientBuilder(Context context, Class<WebInterface> serviceClass) {

        this.context = context;
        gson = new GsonBuilder().create();
        this.serviceClass = serviceClass;
    }

    public ApiClientBuilder<WebInterface> setDuration(CacheDuration duration) {
        this.duration = duration;
        cacheInterceptor = new CacheInterceptor(duration.age);
        return this;
    }

    /**
     * The Cache object is created even when the policy attaches no cache, so evictAll can still
     * clear the directory. An IOException from evictAll goes to the caller.
     */
    public ApiClientBuilder<WebInterface> setPolicy(CachePolicy policy) throws IOException {

        cache = createCache(context);

        // A network interceptor runs only for requests that reach the network, not for responses
        // served from the cache.
        if (policy.withCache)
            clientBuilder = new OkHttpClient.Builder().addNetworkInterceptor(cacheInterceptor)
                    .cache(cache);
        else
            clientBuilder = new OkHttpClient.Builder().addNetworkInterceptor(cacheInterceptor);

        if (policy.deleteAllCache)
            cache.evictAll();

        return this;
    }

    private OkHttpClient createClient(int readTimeout, int connectTimeout) {
        return clientBuilder
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public WebInterface build() {

        client = createClient(readTimeout, connectTimeout);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit.create(serviceClass);
    }

}
