/*
 * Builds the lookup key from a channel's short Netty id, so the handler side and the connector
 * side produce the same string for one channel.
 */
package com.rennorex.tcg.robot;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;

public class BatchUtils {
	public static String key(ChannelHandlerContext ctx) {
		return ctx.channel().id().asShortText();
	}

	public static String key(Channel channel) {
		return channel.id().asShortText();
	}

}
