/*
 * Static helpers for netty websocket code: one fills in a url's missing port, the other reads a
 * channel's remote IP.
 */
package com.rennorex.netty;

import io.netty.channel.ChannelHandlerContext;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URISyntaxException;

public class NettyUtil {

    private NettyUtil() {}

    /**
     * Parses a ws/wss url; a missing port becomes the scheme's default (80, or 443 for wss/https).
     */
    public static URI parseURI(String url) throws URISyntaxException {
        URI uri = new URI(url);
        // getPort() returns -1 when the url names no port, and a url that names one comes back
        // unchanged.
        if (uri.getPort() != -1) {
            return uri;
        }
        String scheme = uri.getScheme();
        int port = "wss".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? 443 : 80;
        return new URI(scheme, uri.getUserInfo(), uri.getHost(), port, uri.getPath(), uri.getQuery(), uri.getFragment());
    }

    /** The remote IP address of the channel. */
    public static String getIP(ChannelHandlerContext ctx) {
        SocketAddress address = ctx.channel().remoteAddress();
        if (address instanceof InetSocketAddress) {
            InetSocketAddress inet = (InetSocketAddress) address;
            // An unresolved address has no InetAddress, so its host string is returned instead.
            return inet.getAddress() != null ? inet.getAddress().getHostAddress() : inet.getHostString();
        }
        return String.valueOf(address);
    }
}
