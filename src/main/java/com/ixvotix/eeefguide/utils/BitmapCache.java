package com.ixvotix.eeefguide.utils;

import android.graphics.Bitmap;

public class BitmapCache {
    private android.support.v4.g.g<String, Bitmap> cache;
    /**
     * The single key under which PixelShiftThread stores its result.
     */
    public final String cacheKey = "cacheKey";

    public BitmapCache() {
        CacheConfig config = new CacheConfig();
        config.setFraction(0.25F);
        cache = new android.support.v4.g.g<String, Bitmap>(config.cacheSize) {
            @Override
            protected void a(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.a(evicted, key, oldValue, newValue);
                // Recycles an oldValue bitmap that is not the one stored in its place; a null
                // oldValue fails isInstance and is skipped. A recycled bitmap must not be drawn.
                if (Bitmap.class.isInstance(oldValue) && oldValue != newValue)
                    ((Bitmap) oldValue).recycle();
            }
        };
    }

    public void put(String key, Bitmap bmp) {
        if (key != null && bmp != null && cache != null) {
            if (Bitmap.class.isInstance(bmp))
                cache.a(key, bmp);
        }
    }

    public Bitmap get(String key) {
        return cache != null ? cache.a(key) : null;
    }

    public void clear() {
        if (cache != null)
            cache.a();
    }

    /**
     * FloorImages.startFilter renders only when this returns false.
     */
    public boolean hasEntries (){
        return cache.b() > 0;
    }
}
