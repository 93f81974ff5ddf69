/*
 * Derives the client-context id, which is the ClientContextHolder key, from the Netty channel's
 * short id text.
 */
package com.rennorex.tcg.net;

import io.netty.channel.ChannelHandlerContext;

/**
 * 仅用于单机
 */
public class StandAloneUtils {
	private StandAloneUtils() {}
	/**
	 * 在独立部署情况下，<br/>
	 * netty自动连接服务器端口后，服务器给出自己的这个id，<br/>
	 * 下次发协议的时候，就给服务器返回这个id，<br/>
	 * 服务器就能知道是哪个客户端了
	 */
	public static String ccid(ChannelHandlerContext ctx) {
		return ctx.channel().id().asShortText();
	}


}
