/*
 * Base of a websocket server handler: text frames go to one abstract method and binary frames to
 * another, and any exception is logged and closes the connection.
 */
package com.rennorex.netty.handler;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of a websocket server handler; BootServerWs creates one per channel, after the handshake
 * and ping/close handling, and hands it the text and binary frames.
 */
public abstract class WsServerHandlerTemplate extends SimpleChannelInboundHandler<WebSocketFrame> {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) throws Exception {
        // Other frame types that reach this handler, such as continuation frames, are ignored.
        if (frame instanceof BinaryWebSocketFrame) {
            handleBinaryWebSocketFrame(ctx, (BinaryWebSocketFrame) frame);
        } else if (frame instanceof TextWebSocketFrame) {
            handleTextWebSocketFrame(ctx, (TextWebSocketFrame) frame);
        }
    }

    /**
     * SimpleChannelInboundHandler releases the frame after channelRead0 returns, so a subclass
     * that keeps its content past the call must retain it.
     */
    protected abstract void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame);

    protected abstract void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame);

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        logger.error("websocket连接异常，关闭连接", cause);
        ctx.close();
    }
}
