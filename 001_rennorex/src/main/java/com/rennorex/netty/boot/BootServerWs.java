package com.rennorex.netty.boot;

import com.rennorex.netty.handler.WsServerHandlerTemplate;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.traffic.ChannelTrafficShapingHandler;

import java.io.File;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A websocket server on one port and path; run it on its own thread (run() blocks until the
 * server channel closes). Each connection gets a new handlerClass instance.
 * With ssl, the certificate chain and PKCS#8 key of the domain are read, as PEM, from
 * config/ssl/{domain}.crt and config/ssl/{domain}.key.
 */
public class BootServerWs implements Runnable {
    private static final Logger logger = LoggerFactory.getLogger(BootServerWs.class);

    public static class Param {
        public int bossThreads = 1;
        /** 0: netty's default (twice the cores). */
        public int workerThreads = 0;
        /** Adds a per-connection traffic shaper (no limit set: it counts the traffic). */
        public boolean trafficShaping = false;
    }

    /** The largest frame payload accepted from a client (256 KiB, as the robots' own limit). */
    private static final int MAX_FRAME_PAYLOAD = 262144;

    public final Param param = new Param();

    private final String path;
    private final int port;
    private final Class<? extends WsServerHandlerTemplate> handlerClass;
    private final boolean ssl;
    private final String domain;
    private Consumer<Throwable> errorHandler = e -> logger.error("websocket服务异常", e);

    public BootServerWs(String path, int port, Class<? extends WsServerHandlerTemplate> handlerClass, boolean ssl, String domain) {
        this.path = path;
        this.port = port;
        this.handlerClass = handlerClass;
        this.ssl = ssl;
        this.domain = domain;
    }

    public void setErrorHandler(Consumer<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        EventLoopGroup boss = new NioEventLoopGroup(param.bossThreads);
        EventLoopGroup worker = new NioEventLoopGroup(param.workerThreads);
        try {
            SslContext sslCtx = ssl ? SslContextBuilder.forServer(new File("config/ssl/" + domain + ".crt"),
                    new File("config/ssl/" + domain + ".key")).build() : null;
            ServerBootstrap b = new ServerBootstrap();
            b.group(boss, worker).channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel ch) throws Exception {
                    ChannelPipeline p = ch.pipeline();
                    if (sslCtx != null) {
                        p.addLast(sslCtx.newHandler(ch.alloc()));
                    }
                    if (param.trafficShaping) {
                        p.addLast(new ChannelTrafficShapingHandler(0, 0));
                    }
                    p.addLast(new HttpServerCodec());
                    p.addLast(new HttpObjectAggregator(65536));
                    p.addLast(new WebSocketServerProtocolHandler(path, null, true, MAX_FRAME_PAYLOAD));
                    p.addLast(handlerClass.getDeclaredConstructor().newInstance());
                }
            });
            Channel channel = b.bind(port).sync().channel();
            logger.info("websocket服务已开启 {}://{}:{}{}", ssl ? "wss" : "ws", domain, port, path);
            channel.closeFuture().sync();
        } catch (Throwable e) {
            errorHandler.accept(e);
        } finally {
            boss.shutdownGracefully();
            worker.shutdownGracefully();
        }
    }
}
