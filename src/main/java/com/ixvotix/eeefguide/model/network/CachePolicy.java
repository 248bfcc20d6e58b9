/*
 * Tells setPolicy whether the client gets the disk cache and whether that cache is emptied first.
 */
package com.ixvotix.eeefguide.model.network;

public enum CachePolicy {

    CacheForceRefresh(true, true), FromCache(true, false), NoCache(false, false);

    boolean withCache, deleteAllCache;

    CachePolicy(boolean withCache, boolean deleteAllCache) {
        this.withCache = withCache;
        this.deleteAllCache = deleteAllCache;
    }
}
