/*
 * Sends GET and POST requests through a shared HTTP client and returns the response body as text.
 * Both attach the static token as a Login-Token header when it is not blank, so whatever sets
 * token must run before authenticated calls. A status other than 200 raises EcResultException
 * instead of returning a body.
 */
package com.rennorex.tcg.officer.util;

import com.rennorex.basic.net.http.HttpClientHelper;
import com.rennorex.basic.net.http.HttpLoader;
import com.rennorex.basic.net.http.HttpRequestHelper;
import com.rennorex.basic.pattern.result.EcResultException;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public class ApiUtils {
    /**
     * Shared by every request in the process; a null or blank value sends no header.
     */
    public static String token;

    public static String GET(String url) throws IOException {
        return GET(url, null);
    }

    public static String GET(String uri, Map<?, ?> params) throws IOException {
        HttpGet httpGet = HttpRequestHelper.GET(uri, params);
        // isBlank treats null, empty and whitespace-only tokens alike and skips the header for all
        // of them.
        if(!StringUtils.isBlank(token)){
            httpGet.setHeader("Login-Token", token);
        }
        HttpResponse response = HttpClientHelper.getClient().execute(httpGet);
        // Any status other than 200 throws with the code, including other 2xx codes. The body is
        // discarded then.
        if (response.getStatusLine().getStatusCode() != 200) {
            // Consuming the entity releases the connection back to the client before throwing.
            EntityUtils.consume(response.getEntity());
            throw new EcResultException("请求结果异常:" + response.getStatusLine().getStatusCode());
        }
        return HttpLoader.text(response);
    }

    public static String POST(String uri, Object target) throws IOException {
        // Token handling and the status check match GET.
        HttpPost httpPost = HttpRequestHelper.POST_P(uri, target);
        if(!StringUtils.isBlank(token)){
            httpPost.setHeader("Login-Token", token);
        }

        HttpResponse response = HttpClientHelper.getClient().execute(httpPost);

        if (response.getStatusLine().getStatusCode() != 200) {
            EntityUtils.consume(response.getEntity());
            throw new EcResultException("请求结果异常:" + response.getStatusLine().getStatusCode());
        }

        return HttpLoader.text(response);
    }

    public static String sendToGameSrv(String srvCode, String uri, Object payload) throws Exception {
        throw new EcResultException("已废弃");
    }
}
