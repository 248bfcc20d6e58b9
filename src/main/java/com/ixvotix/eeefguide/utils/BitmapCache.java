package com.ixvotix.eeefguide.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    private LruCache<String, Bitmap> cache;
    /**
     * The single key under which PixelShiftThread stores its result.
     */
    public final String cacheKey = "cacheKey";

    public BitmapCache() {
        CacheConfig config = new CacheConfig();
        config.setFraction(0.25F);
        cache = new LruCache<String, Bitmap>(config.cacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Recycles an oldValue bitmap that is not the one stored in its place; a null
                // oldValue fails isInstance and is skipped. A recycled bitmap must not be drawn.
                if (Bitmap.class.isInstance(oldValue) && oldValue != newValue)
                    oldValue.recycle();
            }
        };
    }

    public void put(String key, Bitmap bmp) {
        if (key != null && bmp != null && cache != null) {
            if (Bitmap.class.isInstance(bmp))
                cache.put(key, bmp);
        }
    }

    public Bitmap get(String key) {
        return cache != null ? cache.get(key) : null;
    }

    public void clear() {
        if (cache != null)
            cache.evictAll();
    }

    /**
     * FloorImages.startFilter renders only when this returns false.
     */
    public boolean hasEntries (){
        return cache.size() > 0;
    }
}
