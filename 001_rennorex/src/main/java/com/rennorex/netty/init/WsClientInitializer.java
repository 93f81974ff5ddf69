/*
 * Builds the pipeline of each new websocket client channel in this order: an optional TLS handler,
 * an HTTP client codec, an aggregator into full messages, then a handler from the supplier.
 */
package com.rennorex.netty.init;

import com.rennorex.netty.handler.WsClientHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.ssl.SslContext;

import java.net.URI;
import java.util.function.Supplier;

/**
 * Pipeline of a websocket client channel: TLS when sslCtx is given, HTTP, then a new handler
 * from the supplier for each channel.
 */
public class WsClientInitializer extends ChannelInitializer<SocketChannel> {

    private final URI uri;
    private final SslContext sslCtx;
    private final Supplier<? extends WsClientHandler> handlerSupplier;

    public WsClientInitializer(URI uri, SslContext sslCtx, Supplier<? extends WsClientHandler> handlerSupplier) {
        this.uri = uri;
        this.sslCtx = sslCtx;
        this.handlerSupplier = handlerSupplier;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline p = ch.pipeline();
        if (sslCtx != null) {
            p.addLast(sslCtx.newHandler(ch.alloc(), uri.getHost(), uri.getPort()));
        }
        p.addLast(new HttpClientCodec());
        // Joins HTTP parts of up to 65536 bytes into full messages, which WsClientHandler needs in
        // order to read the handshake reply.
        p.addLast(new HttpObjectAggregator(65536));
        // Called once per channel; a handler that is not sharable must be a new instance each
        // time.
        p.addLast(handlerSupplier.get());
    }
}
