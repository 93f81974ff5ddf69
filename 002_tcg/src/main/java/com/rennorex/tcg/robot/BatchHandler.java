/*
 * Acts as the per-channel WebSocket client handler for a batch. It registers itself with its
 * BatchConnector under the channel key when added, and it bumps RobotMonitor counters on connect,
 * disconnect, exception and every received frame. While the connector is running, it passes text
 * and binary frames to the player mapped to that key.
 */
package com.rennorex.tcg.robot;

import com.rennorex.netty.handler.WsClientHandler;
import com.rennorex.tcg.officer.apps.robot.RobotLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;

public class BatchHandler extends WsClientHandler {
	private BatchConnector connector;

	public BatchHandler(BatchConnector connector, WebSocketClientHandshaker handshaker) {
		super(handshaker);

		this.connector = connector;
	}

	/**
	 * Lets the connecting thread block until the handshake finishes. It returns at once if there
	 * is no handshake future or the handshake is already complete, and a failed handshake is only
	 * logged.
	 */
	public void handshakeFutureSync() {
		if ((handshakeFuture != null) && !handshaker.isHandshakeComplete()) {
			try {
				handshakeFuture.sync();
			} catch (Exception e) {
				logger.error("", e);
			}
		}
	}

	@Override
	public void handlerAdded(ChannelHandlerContext ctx) {
		super.handlerAdded(ctx);

		// This runs when the channel's pipeline is built, which happens before the connect sync in
		// BatchConnector.start returns, so start can find this handler by key.
		connector.putHandler(BatchUtils.key(ctx), this);
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) {
		RobotMonitor.connected.add();
		super.channelActive(ctx);
	}

    public void channelInactive(ChannelHandlerContext ctx) {
    	RobotMonitor.disconnected.add();
    	RobotPlayer player = connector.getPlayer(BatchUtils.key(ctx));
    	RobotLog.debug("已下线@"+player);
    }

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
		RobotMonitor.exception.add();
		super.exceptionCaught(ctx, cause);
	}

	@Override
	protected void onConnected(ChannelHandlerContext ctx, Object msg) {
		// NOOP
	}

	@Override
	protected void handleFullHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response) {
		logger.warn("顺序检测：handleFullHttpResponse@{}", BatchUtils.key(ctx));
	}
	
	@Override
	protected void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
		RobotMonitor.msgRecv.add();
		
		// Frames that arrive after stop are still counted but are not passed to any player.
		if (connector.isRunning()) {
			RobotPlayer player = connector.getPlayer(BatchUtils.key(ctx));
			player.recv(ctx, frame);
		}
	}

	@Override
	protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
		RobotMonitor.msgRecv.add();
		
		if (connector.isRunning()) {
			RobotPlayer player = connector.getPlayer(BatchUtils.key(ctx));
			player.recv(ctx, frame.text());
		}
	}
}
