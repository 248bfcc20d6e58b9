/*
 * Pairs the age handed to CacheInterceptor with a cache directory name, so each constant keeps its
 * own directory.
 */
package com.ixvotix.eeefguide.model.network;

public enum CacheDuration {

    /**
     * RelativeReal is 60 * 5 = 300.
     */
    RealConnection(0, "Real"), RelativeReal(60 * 5, "Relative"), MidAge(28800, "MidAge")
    , VeryLongAge(2592000, "VeryLongAge"), Mesaages(2592000, "Mesaages");

    int age;
    String cacheName;

    CacheDuration(int age, String cacheName) {
        this.age = age;
        this.cacheName = cacheName;
    }
}
