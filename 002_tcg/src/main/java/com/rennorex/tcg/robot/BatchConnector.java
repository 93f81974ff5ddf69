/*
 * Opens one WebSocket connection per robot player in a batch, and all of them share one Netty
 * bootstrap and event loop group. Call initialize before start: it parses the URL, builds an SSL
 * context for wss and sets an initializer that creates one BatchHandler per channel. The handler
 * registers under the channel's key, and start puts the player under the same key so that frames
 * reach the right player. start blocks until every channel has closed or stop has been called.
 */
package com.rennorex.tcg.robot;

import com.rennorex.netty.NettyUtil;
import com.rennorex.netty.init.WsClientInitializer;
import com.rennorex.tcg.officer.apps.robot.RobotLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 按组连接 */
public class BatchConnector {
	protected Logger logger = LoggerFactory.getLogger(this.getClass());

	private String batchName;

	/**
	 * Volatile because stop runs on another thread, while start's loops and the handlers on event
	 * loop threads read this flag.
	 */
	private volatile boolean running = false;

	public boolean isRunning() {
		return running;
	}

	/** 各player */
	private List<RobotPlayer> playerList;
	/** 按channel的key关联player */
	private Map<String, RobotPlayer> playerMap = new ConcurrentHashMap<>();

	public RobotPlayer getPlayer(String key) {
		return playerMap.get(key);
	}

	public void putPlayer(String key, RobotPlayer player) {
		this.playerMap.put(key, player);
	}

	private Map<String, BatchHandler> handlerMap = new HashMap<>();

	private BatchHandler getHandler(String key) {
		return handlerMap.get(key);
	}

	public void putHandler(String key, BatchHandler handler) {
		this.handlerMap.put(key, handler);
	}

	public BatchConnector(String batchName, List<RobotPlayer> playerList) {
		this.batchName = batchName;
		this.playerList = playerList;
	}

	private URI uri;
	private boolean ssl;
	private SslContext sslCtx;
	private WsClientInitializer initializer;

	public BatchConnector initialize(String url) {
		try {
			uri = NettyUtil.parseURI(url);
			ssl = "wss".equalsIgnoreCase(uri.getScheme());

			if (ssl) {
				sslCtx = SslContextBuilder.forClient().build();
			} else {
				sslCtx = null;
			}
			initializer = new WsClientInitializer(uri, sslCtx, () -> {
				// Each channel gets its own handshaker, and the last argument caps a frame payload
				// at 262144 bytes.
				WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), 262144);

				return new BatchHandler(BatchConnector.this, handshaker);
			});
		} catch (Exception e) {
			logger.error("", e);
		}

		return this;
	}

	public void start() throws Exception {
		long startTime = System.currentTimeMillis();
		running = true;

		NioEventLoopGroup group = new NioEventLoopGroup();
		try {
			Bootstrap b = new Bootstrap();
			
			//仅对connect()有效
			b.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000); 
			
			b.group(group);
			b.channel(NioSocketChannel.class);
			b.handler(initializer);
			
			for (int i = 0; i < playerList.size(); i++) {
				if (running) {
					RobotPlayer player = playerList.get(i);
					// Players connect one at a time. sync blocks until the TCP connect finishes,
					// and a failure, including the 3000 ms timeout, throws out of start.
					player.channel = b.connect(uri.getHost(), uri.getPort()).sync().channel();
					
					String key = BatchUtils.key(player.channel);
					putPlayer(key, player);
					// Blocks until the WebSocket upgrade has finished, so onLogin runs only after
					// the handshake is done.
					getHandler(key).handshakeFutureSync();
					player.onLogin();
				}
			}
			
			// The second pass waits for each channel to close, in list order. Once stop clears
			// running, players not yet reached are skipped.
			for (RobotPlayer player : playerList) {
				if (running) {
					//等待，直到通道关闭
					try {
						player.channel.closeFuture().sync();
						RobotMonitor.playerCloseChannel.add();
					} catch(Exception e) {
						logger.error("", e);
					}
				}
			}
		} finally {
			group.shutdownGracefully();
			RobotLog.warn(""+batchName+" 已全部完成");
		}
		long costTime = System.currentTimeMillis() - startTime;
		RobotMonitor.costTime += costTime;
	}

	public void stop() {
		// Clearing running first makes start skip the remaining connects and waits. Closing each
		// open channel then releases any closeFuture wait that is blocked.
		running = false;
		
		for(RobotPlayer player : playerList) {
			if (player.channel != null) {
				player.channel.close();
			}
		}
	}

	public String printPlayerMap() {
		StringBuilder sb = new StringBuilder();

		playerMap.forEach((k, v) -> {
			sb.append(k);
			sb.append(":");
			sb.append(v);
			sb.append(";");
		});
		return sb.toString();
	}

}
