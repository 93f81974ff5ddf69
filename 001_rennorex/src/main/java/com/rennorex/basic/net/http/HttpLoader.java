package com.rennorex.basic.net.http;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.util.JsonTool;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;

/**
 * Sends a request with the shared client and reads the answer as text (UTF-8 unless the answer
 * names its charset). A status other than 200 throws EcResultException.
 */
public class HttpLoader {

    public static String text(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        return entity == null ? null : EntityUtils.toString(entity, StandardCharsets.UTF_8);
    }

    public static String GET_TEXT(String uri, Map<String, String> params) throws IOException {
        return exe(HttpRequestHelper.GET(uri, params));
    }

    /** Posts params as a form and decodes the JSON answer into clazz. */
    public static <T> T POST_F_JSON(String uri, Map<String, Object> params, Class<T> clazz) throws IOException {
        return JsonTool.i().decode(exe(HttpRequestHelper.POST_F(uri, params)), clazz);
    }

    private static String exe(HttpRequestBase request) throws IOException {
        HttpResponse response = HttpClientHelper.getClient().execute(request);
        try {
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new EcResultException("请求结果异常:" + response.getStatusLine().getStatusCode() + ", uri=" + request.getURI());
            }
            return text(response);
        } finally {
            EntityUtils.consumeQuietly(response.getEntity());
        }
    }
}
