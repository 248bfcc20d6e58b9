package com.ixvotix.eeefguide.utils;

/**
 * Size of the BitmapCache: a fraction of the memory the app may use.
 */
public class CacheConfig {
    public int cacheSize;

    public void setFraction(float fraction) {
        cacheSize = Math.round(fraction * Runtime.getRuntime().maxMemory() / 1024);
    }
}
