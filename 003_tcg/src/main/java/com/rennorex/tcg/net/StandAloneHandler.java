/*
 * Receives websocket frames on the non-SSL path "game", counts each one, and asks AntiAttack
 * whether to accept it. Text goes to SA.message.handleText, and binary is decoded into a Msg that
 * carries its channel context to SA.message.handleMsg. A refused frame is counted separately and
 * closes the channel. On disconnect it finds the client context by the channel's short id, marks
 * the active master offline, saves it at once, and then lets the base class finish.
 */
package com.rennorex.tcg.net;

import com.rennorex.netty.handler.WsServerHandlerTemplate;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgUtils;
import com.rennorex.tcg.net.client.ClientContext;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.sa.SA;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

/**
 * 仅用于单机
 */
public class StandAloneHandler extends WsServerHandlerTemplate {

	protected void handleTextWebSocketFrame(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
		GameMonitor.count.msgRecv.add();

		if(AntiAttack.instance.allowMsg(ctx)) {
			String t = frame.text();
			logger.debug("具体来说，是收到文本信息:{}", t);
			SA.message.handleText(ctx, t);
		} else {
			GameMonitor.count.antiMsg.add();
			ctx.close();
		}

	}

	public void handleBinaryWebSocketFrame(ChannelHandlerContext ctx, BinaryWebSocketFrame frame) {
		GameMonitor.count.msgRecv.add();

		if(AntiAttack.instance.allowMsg(ctx)) {
			logger.debug("具体来说，是收到二进制信息");
			// Decode and handling failures are logged here, so one bad frame does not propagate
			// into the Netty pipeline and the channel stays open.
			try {
				final ByteBuf buf = frame.content();
				Msg msg = MsgUtils.decode(buf);
				// The context is attached so that later handlers can reply on the same channel.
				msg.ctx = ctx;
				SA.message.handleMsg(msg);
			} catch (Exception e) {
				logger.error("收到二进制消息处理过程中发生异常",e);
			}
		} else {
			GameMonitor.count.antiMsg.add();
			ctx.close();
		}

	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		ClientContext cc = SA.clients.holder.get(StandAloneUtils.ccid(ctx));
		// A missing context means it was already unregistered, as kickOff does, and in that case
		// the base channelInactive is skipped as well.
		if(cc == null) {
			logger.warn("玩家下线，但是cc==null,应该是服务器端主动踢玩家下线的");
			return;
		}

		MasterPO master = Game.master.holder.findActive(cc.masterIdHex);
		if(master != null) {
			logger.info("下线啦,{}",master.profile);
			master.offline();

			// The offline state is saved immediately rather than waiting for a later save.
			Game.master.holder.saveNow(master);
		}

		super.channelInactive(ctx);

	}

	protected String getPath() {
		return "game";
	}

	protected boolean isSSL() {
		return false;
	}
}
