package com.rennorex.basic.net.http;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * One pooled HTTP client shared by every caller. A caller gives its connection back by closing
 * the response entity's stream.
 */
public class HttpClientHelper {

    private static HttpClient client;

    public static synchronized HttpClient getClient() {
        if (client == null) {
            PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
            cm.setMaxTotal(200);
            cm.setDefaultMaxPerRoute(50);
            client = HttpClients.custom().setConnectionManager(cm).build();
        }
        return client;
    }
}
