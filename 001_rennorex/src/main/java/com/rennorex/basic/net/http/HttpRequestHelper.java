/*
 * Builds unsent Apache requests for the shared client. HttpLoader sends the requests from GET and
 * POST_F and reads their answers.
 */
package com.rennorex.basic.net.http;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;

import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds requests: GET with the parameters in the query, POST_P with the target as a JSON body,
 * POST_F with the parameters as a form. Null parameters are left out.
 */
public class HttpRequestHelper {

    public static HttpGet GET(String uri, Map<?, ?> params) {
        try {
            URIBuilder builder = new URIBuilder(uri);
            if (params != null) {
                for (Map.Entry<?, ?> e : params.entrySet()) {
                    // Both key and value must be non-null, and each is turned into text with
                    // toString, e.g. {page=2, q=null} adds only "page=2". Any query already in uri
                    // is kept.
                    if (e.getKey() != null && e.getValue() != null) {
                        builder.addParameter(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
            return new HttpGet(builder.build());
        } catch (URISyntaxException e) {
            // A malformed uri surfaces as the unchecked EcResultException rather than
            // URISyntaxException.
            throw new EcResultException("bad uri: " + uri, e);
        }
    }

    public static HttpPost POST_P(String uri, Object target) {
        HttpPost post = new HttpPost(uri);
        // Encoding goes through JsonTool, so a target that cannot be serialized throws
        // EcResultException here, before any request is sent.
        post.setEntity(new StringEntity(JsonTool.i().encode(target), ContentType.APPLICATION_JSON));
        return post;
    }

    public static HttpPost POST_F(String uri, Map<String, ?> params) {
        HttpPost post = new HttpPost(uri);
        List<NameValuePair> pairs = new ArrayList<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Only values are checked here, e.g. {a=1, b=null} sends just "a=1".
                if (e.getValue() != null) {
                    pairs.add(new BasicNameValuePair(e.getKey(), e.getValue().toString()));
                }
            }
        }
        // The form is URL-encoded as UTF-8, so non-ASCII values are sent intact.
        post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
        return post;
    }
}
