/*
 * Base of a websocket client handler whose subclasses decide what to do with each kind of message.
 * handlerAdded creates handshakeFuture and channelActive sends the handshake request. While the
 * handshake is incomplete, each message read is taken as the server's response: it finishes the
 * handshake, succeeds the future and calls onConnected. After that, messages go by type to the
 * abstract handle methods, and a close frame closes the channel. A failure before the handshake
 * ends fails the future, so code waiting on it hears of it.
 */
package com.rennorex.netty.handler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of a websocket client handler: starts the handshake when the channel is up, completes
 * handshakeFuture when the server answers, then hands on the frames.
 */
public abstract class WsClientHandler extends SimpleChannelInboundHandler<Object> {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    protected final WebSocketClientHandshaker handshaker;
    /**
     * Created in handlerAdded, so it stays null until the handler has joined a pipeline.
     */
    protected ChannelPromise handshakeFuture;

    public WsClientHandler(WebSocketClientHandshaker handshaker) {
        this.handshaker = handshaker;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        handshakeFuture = ctx.newPromise();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        handshaker.handshake(ctx.channel());
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        Channel ch = ctx.channel();
        if (!handshaker.isHandshakeComplete()) {
            try {
                // The cast needs a full response, which the HttpObjectAggregator that
                // WsClientInitializer puts before this handler provides.
                handshaker.finishHandshake(ch, (FullHttpResponse) msg);
                handshakeFuture.setSuccess();
                onConnected(ctx, msg);
            } catch (Exception e) {
                handshakeFuture.setFailure(e);
                // Rethrown so netty passes it to exceptionCaught, which logs it and closes the
                // channel.
                throw e;
            }
        } else if (msg instanceof FullHttpResponse) {
            handleFullHttpResponse(ctx, (FullHttpResponse) msg);
        } else if (msg instanceof BinaryWebSocketFrame) {
            handleBinaryWebSocketFrame(ctx, (BinaryWebSocketFrame) msg);
        } else if (msg instanceof TextWebSocketFrame) {
            handleTextWebSocketFrame(ctx, (TextWebSocketFrame) msg);
        } else if (msg instanceof CloseWebSocketFrame) {
            // Other frame types, such as ping or pong, fall through and are dropped.
            ch.close();
        }
    }

    /** Called once the handshake is done; msg is the server's handshake response. */
    protected abstract void onConnected(ChannelHandlerContext ctx, Object msg);

    /** An HTTP response after the handshake. */
    protected abstract void handleFullHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response);

    protected abstract void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame);

    protected abstract void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame);

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        logger.error("websocket客户端异常", cause);
        // Guarded because the future may already be done, for example after a successful
        // handshake.
        if (!handshakeFuture.isDone()) {
            handshakeFuture.setFailure(cause);
        }
        ctx.close();
    }
}
