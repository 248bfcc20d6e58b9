/*
 * Checks that CacheInterceptor, installed as an OkHttp network interceptor, rewrites Cache-Control
 * to public with the given max-age. With that header, the client's disk cache answers a repeat
 * request after the server has gone.
 */
package com.ixvotix.eeefguide.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import scheduleserver.ScheduleServer;

/** Runs in Robolectric: OkHttp takes this host for a device, as the app's own runs do. */
@RunWith(RobolectricTestRunner.class)
public class CacheInterceptorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Response get(OkHttpClient client, String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        // The body is read to the end because OkHttp writes the cache entry only as the body is
        // consumed; an unread body would leave nothing cached.
        response.body().string();
        return response;
    }

    @Test
    public void responsesAreKeptForTheAgeAndServedWithoutTheServer() throws IOException {
        ScheduleServer server = new ScheduleServer();
        String url = server.url() + "schedule/1/1";
        // As a network interceptor it sees the server's real response, so its header is the one
        // stored in the 1 MiB cache; 60 seconds is the age checked below.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new CacheInterceptor(60))
                .cache(new Cache(folder.newFolder(), 1024 * 1024)).build();

        Response first = get(client, url);
        assertEquals("public, max-age=60", first.header("Cache-Control"));
        assertNotNull(first.networkResponse());
        // With the server stopped, the second call can only succeed if it is answered from the
        // cache within the 60 seconds.
        server.stop();

        Response cached = get(client, url);
        assertEquals(200, cached.code());
        // A null networkResponse means no request went out; the whole answer came from the cache.
        assertNull(cached.networkResponse());
        assertNotNull(cached.cacheResponse());
    }
}
