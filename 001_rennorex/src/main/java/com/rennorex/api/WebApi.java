/*
 * Sends GET and POST requests to the host held in a NetProcess and returns the response body as
 * text. Each public GET or POST builds a fresh NetProcess from the shared np, sets its path,
 * applies the auth mode and hands the resulting URL to a private executor. SECRET adds the stored
 * secret, as a GET parameter or as the POST query string. LOGIN adds the login token as a header
 * when one is set, and NONE adds nothing. The executors apply a per-call RequestConfig or the
 * class-wide default, treat any status other than 200 as an error, and log and rethrow every
 * failure.
 */
package com.rennorex.api;

import com.rennorex.basic.net.http.HttpClientHelper;
import com.rennorex.basic.net.http.HttpLoader;
import com.rennorex.basic.net.http.HttpRequestHelper;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.common.EntityFilter;
import com.rennorex.tcg.sys.NetProcess;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebApi {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Class-wide default shared by all instances; a RequestConfig passed to a four-argument GET or
     * POST takes precedence for that call.
     */
    private static RequestConfig requestConfig;

    public static void setRequestConfig(RequestConfig value) {
        requestConfig = value;
    }
    public static RequestConfig getRequestConfig() {
        // Built lazily on first use with 5000 ms connect, connection-request and socket timeouts,
        // unless setRequestConfig supplied one earlier.
        if (requestConfig == null) {
            requestConfig = RequestConfig.custom().setConnectTimeout(5000).setConnectionRequestTimeout(5000).setSocketTimeout(5000).build();
        }
        return requestConfig;
    }

    // 网络进程的基础头部参数，比如 192.168.10.118:9102
    protected NetProcess np;

    // 用户登录令牌
    protected String loginToken;

    //非用户访问Web接口的秘钥
    protected String secret;

    /**
     * Requests read np at the moment they are made, so changing it affects only calls issued
     * afterwards.
     */
    public void setNP(NetProcess value) {
        this.np = value;
    }

    public void setLoginToken(String value) {
        this.loginToken = value;
    }

    public void setSecret(String value) {
        this.secret = value;
    }


    public String GET_FILTER(WebApiAuth auth, String path, EntityFilter filter) throws IOException {
        // A null filter sends no parameters; otherwise the filter's map becomes the GET
        // parameters.
        return GET(auth, path, filter != null ? filter.toMap() : null,null);
    }

    public String GET(WebApiAuth auth, String path, Map<String, Object> params) throws IOException {
        return GET(auth, path, params,null);
    }

    /**
     * 通用的GET方式访问
     * @param auth      权限，用户登录/密钥访问/游客方式
     * @param path      Web的路径
     * @param params    GET方式带上的参数
     * @return          一般是一个 EcResultString 的json，需要自行处理解析
     * @throws IOException
     */
    public String GET(WebApiAuth auth, String path, Map<String, Object> params,RequestConfig rc) throws IOException {
        NetProcess req = new NetProcess(np);
        req.path = path;
        if (WebApiAuth.SECRET == auth) {
            // With SECRET the secret is put into the caller's own map, so a reused map keeps the
            // secret entry; a null map is replaced by a new one.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("secret", secret);
        }
        // Only LOGIN asks for the token header; NONE and SECRET never send it, even when a token
        // is stored.
        return GET_EXE(req.url(true),params,WebApiAuth.LOGIN == auth,rc);
    }


    public String POST_FILTER(WebApiAuth auth, String path, EntityFilter filter) throws IOException {
        return POST(auth, path, filter != null ? filter.toMap() : null,null);
    }

    public String POST(WebApiAuth auth, String path, Object target) throws IOException {
        return POST(auth, path, target, null);
    }

    /**
     * 通用的POST方式访问
     * @param auth      权限，用户登录/密钥访问/游客方式
     * @param path      Web的路径
     * @param target    接口访问的实体对象
     * @return          一般是一个 EcResultString 的json，需要自行处理解析
     * @throws IOException
     */
    public String POST(WebApiAuth auth, String path, Object target,RequestConfig rc) throws IOException {
        NetProcess req = new NetProcess(np);
        req.path = path;
        if (WebApiAuth.SECRET == auth) {
            // For POST the secret travels in the URL query, not the body; String.valueOf turns an
            // unset secret into the text null before encoding.
            req.query = "secret=" + URLEncoder.encode(String.valueOf(secret), StandardCharsets.UTF_8);
        }
        return POST_EXE(req.url(true),target,WebApiAuth.LOGIN == auth,rc);
    }



    private String GET_EXE(String uri, Map p, boolean needLoginToken) throws IOException {
        return GET_EXE(uri,p,needLoginToken,null);
    }

    private String GET_EXE(String uri, Map p, boolean needLoginToken,RequestConfig rc) throws IOException {
        HttpGet httpGet = HttpRequestHelper.GET(uri, p);

        // A blank or missing token skips the header without failing, so a LOGIN call can go out
        // without a token.
        if (needLoginToken && !StringUtils.isBlank(loginToken)) {
            httpGet.setHeader("Login-Token", loginToken);
        }
        httpGet.setConfig(rc != null ? rc : getRequestConfig());
        HttpResponse response = null;
        try {
            response = HttpClientHelper.getClient().execute(httpGet);
            // Any code other than 200, including other 2xx codes such as 204, becomes an exception
            // carrying the code and the URI.
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new EcResultException("GET请求结果异常:" + response.getStatusLine().getStatusCode() + ", uri=" + uri);
            }
            return HttpLoader.text(response);
        } catch (Exception e) {
            // Failures are logged here and rethrown, so callers still see the exception while the
            // log keeps the stack trace.
            logger.error("", e);
            throw e;
        } finally {
            // Closing the entity content stream lets the client release the connection even when
            // the status check throws. Errors while closing are only logged, so they do not
            // replace the original result or exception.
            if (response != null) {
                try {response.getEntity().getContent().close();} catch (Exception e) {logger.error("",e);}
            }
        }
    }

    private String POST_EXE(String uri, Object target, boolean needLoginToken) throws IOException {
        return POST_EXE(uri, target, needLoginToken, null);
    }

    private String POST_EXE(String uri, Object target, boolean needLoginToken,RequestConfig rc) throws IOException {
        HttpPost httpPost = HttpRequestHelper.POST_P(uri, target);
        if (needLoginToken && !StringUtils.isBlank(loginToken)) {
            httpPost.setHeader("Login-Token", loginToken);
        }
        // Same precedence as GET: the per-call config wins, otherwise the class-wide default is
        // used.
        httpPost.setConfig(rc != null ? rc : getRequestConfig());
        HttpResponse response = null;
        try {
            response = HttpClientHelper.getClient().execute(httpPost);
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new EcResultException("POST请求结果异常:" + response.getStatusLine().getStatusCode() + ", uri=" + uri);
            }
            return HttpLoader.text(response);
        } catch (Exception e) {
            logger.error("",e);
            throw e;
        } finally {
            if (response != null) {
                try {
                    response.getEntity().getContent().close();
                } catch (Exception e) {
                    logger.error("", e);
                }
            }
        }
    }


}
