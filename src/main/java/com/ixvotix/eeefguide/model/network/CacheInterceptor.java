package com.ixvotix.eeefguide.model.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that lets OkHttp's cache keep each response for age seconds, whatever
 * caching headers the server sent.
 */
public class CacheInterceptor implements Interceptor {
    private final int age;

    public CacheInterceptor(int age) {
        this.age = age;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + age)
                .build();
    }
}
