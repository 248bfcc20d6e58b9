// Stand-in for the support library's LruCache, handed on to android.util.LruCache.
package android.support.v4.g;

import android.util.LruCache;

public class g<K, V> {
    private final LruCache<K, V> cache;

    public g(int maxSize) {
        cache = new LruCache<K, V>(maxSize) {
            @Override
            protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
                g.this.a(evicted, key, oldValue, newValue);
            }
        };
    }

    /** Puts a value; returns the one it replaced. */
    public V a(K key, V value) {
        return cache.put(key, value);
    }

    /** Gets a value, or null. */
    public V a(K key) {
        return cache.get(key);
    }

    /** Evicts every entry. */
    public void a() {
        cache.evictAll();
    }

    /** Number of entries. */
    public int b() {
        return cache.size();
    }

    /** Called when an entry is evicted, removed or replaced. */
    protected void a(boolean evicted, K key, V oldValue, V newValue) {
    }
}
