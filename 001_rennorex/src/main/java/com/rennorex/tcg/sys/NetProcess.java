/*
 * Describes a network endpoint as URL parts (scheme, host, port, path, query, fragment) plus ssl,
 * start and active times and an enabled flag, persisted as a Mongo object. parseUrl fills the
 * parts from a URL string and copyUseful merges another instance. url rebuilds the string, reading
 * the address through Host.value. equals looks only at port and host.
 */
package com.rennorex.tcg.sys;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.util.NetTools;

import java.net.URL;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "网络进程对象", description = "scheme://host:port/path?query#fragment")
public class NetProcess extends MongoPO {

    @MongoMark
    @ApiField(note = "scheme")
    public String scheme;

    @MongoMark
    @ApiField(note = "主机地址")
    public Host host;

    @MongoMark
    @ApiField(note = "监听端口")
    public Integer port;

    @MongoMark
    @ApiField(note = "path")
    public String path;

    @MongoMark
    @ApiField(note = "query")
    public String query;

    @MongoMark
    @ApiField(note = "fragment")
    public String fragment;

    public NetProcess(){}

    /**
     * The host reference is shared with the source, not duplicated, so editing one host changes
     * both.
     */
    public NetProcess(NetProcess copy){
        scheme = copy.scheme;
        host = copy.host;
        port = copy.port;
        path = copy.path;
        query = copy.query;
        fragment = copy.fragment;
        ssl = copy.ssl;
        startTime = copy.startTime;
        activeTime = copy.activeTime;
        enabled = copy.enabled;
    }

    /**
     * 有用信息覆盖。
     * @param target
     */
    public void copyUseful(NetProcess target){
        // Only non-blank strings and non-null values overwrite. A target with only port 8080 set
        // therefore changes just the port.
        if (!StringUtils.isBlank(target.scheme)) scheme = target.scheme;
        if (target.host != null) host = target.host;
        if (target.port != null) port = target.port;
        if (!StringUtils.isBlank(target.path)) path = target.path;
        if (!StringUtils.isBlank(target.query)) query = target.query;
        if (!StringUtils.isBlank(target.fragment)) fragment = target.fragment;
        // ssl and enabled default to false and true, so a freshly built target overwrites both
        // unless they were set to null.
        if (target.ssl != null) ssl = target.ssl;
        if (target.startTime != null) startTime = target.startTime;
        if (target.activeTime != null) activeTime = target.activeTime;
        if (target.enabled != null) enabled = target.enabled;
    }

    @MongoMark
    @ApiField(note = "是否安全连接")
    public Boolean ssl = false;

    @MongoMark
    @ApiField(note = "启动时间")
    public Long startTime;

    @MongoMark
    @ApiField(note = "最近活跃时间")
    public Long activeTime;
    @MongoMark
    @ApiField(note = "是否启用")
    public Boolean enabled=true;

    /**
     * Replaces a null host with an empty one and recomputes ssl from scheme, discarding any ssl
     * set earlier; returns this for chaining.
     */
    public NetProcess init(){
        if (host == null){
            host = new Host();
        }
        autoSsl();
        return this;
    }

    /**
     * ssl depends only on scheme through NetTools.sslByScheme.
     */
    public void autoSsl(){
        if (NetTools.sslByScheme(scheme)){
            ssl = true;
        }else {
            ssl = false;
        }
    }

    public String url(){
        return url(null);
    }

    public String url(Boolean useWAN){
        StringBuilder sb = new StringBuilder();

        if (!StringUtils.isBlank(scheme)){
            sb.append(scheme).append("://");
        }

        if (null != host && !StringUtils.isBlank(host.value(useWAN))){
            sb.append(host.value(useWAN));
        }

        // A port of -1, which parseUrl stores when the URL gives none, is left out.
        if (port != null && port >= 0) {
            sb.append(":").append(port);
        }

        if (path == null || !path.startsWith("/")) {
            sb.append("/");
        }
        if (!StringUtils.isBlank(path)){
            sb.append(path);
        }

        if (!StringUtils.isBlank(query)){
            sb.append("?").append(query);
        }

        if (!StringUtils.isBlank(fragment)){
            sb.append("#").append(fragment);
        }

        return sb.toString();
    }

    /**
     * 仅判断地址端口，如果相等认为是同一个进程。
     */
    public static boolean equals(NetProcess p1,NetProcess p2){
        // Port equality counts two nulls as equal. The host match follows Host.equals, so a null
        // host on either side makes the processes differ.
        if (p1 ==null || p2 ==null) return false;
        if (Objects.equals(p1.port,p2.port) && Host.equals(p1.host,p2.host)) return true;
        return false;
    }

    /**
     * Sample process with every field filled in; both times come from System.currentTimeMillis.
     */
    public static NetProcess demo(){
        NetProcess process = new NetProcess();

        process.scheme = "wss";
        process.host = new Host("127.0.0.1");
        process.port = 1009;
        process.path = "demo";
        process.query = "status=ok";
        process.fragment = "canvas";
        process.ssl = true;

        process.startTime = System.currentTimeMillis();
        process.activeTime = System.currentTimeMillis();
        process.enabled = true;
        return process;
    }


    /**
     * Overwrites the URL parts from java.net.URL. The host value goes into all three Host fields,
     * the port is -1 when absent, and query and fragment are null when missing. If URL rejects the
     * string, the error is printed and the object is returned unchanged.
     */
    public NetProcess parseUrl(String urlStr){
        try{
            URL url = new URL(urlStr);
            this.host = new Host(url.getHost());
            this.port = url.getPort();
            this.path = url.getPath();
            this.query = url.getQuery();
            this.fragment = url.getRef();
            this.scheme = url.getProtocol();
            // ssl follows the scheme just parsed.
            autoSsl();
        }catch (Exception e){
            e.printStackTrace();
        }

        return this;
    }


    @Override
    public String toString() {
        return "NetProcess{" +
                "scheme='" + scheme + '\'' +
                ", host=" + host +
                ", port=" + port +
                ", path='" + path + '\'' +
                ", query='" + query + '\'' +
                ", fragment='" + fragment + '\'' +
                ", ssl=" + ssl +
                ", startTime=" + startTime +
                ", activeTime=" + activeTime +
                ", enabled=" + enabled +
                '}';
    }
}
