/*
 * Handles a plain-text client message by printing its text and replying, on the same channel, with
 * the fixed LabTextZ2C acknowledgement encoded as a binary WebSocket frame.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgInput;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

@MsgDef(codec = 0, a = 0, b = 1, title = "以text方式client发给zone", from = 0, to = 2,
		hasContent = true)
public class LabTextC2Z extends MsgInput {

	@Override
	public void handle(Msg msg) {
		System.out.println("LabTextC2Z收到" + msg.contentText);
		LabTextZ2C toSend = LabTextZ2C.demo(msg.ccid);
		BinaryWebSocketFrame frame = toSend.encode();
		msg.ctx.writeAndFlush(frame);
	}

}
