/*
 * Handles a protobuf-coded client message. The raw content bytes are parsed as a Mac, its name and
 * price are printed, and the demo LabProtobufZ2C reply is encoded and written to the sender's
 * channel.
 */
package com.rennorex.tcg.test.msg;

import com.google.protobuf.InvalidProtocolBufferException;
import com.rennorex.protobuf.DemoManyMacProto;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgInput;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

@MsgDef(codec = 10, a = 0, b = 5, title = "以protobuf方式client发给zone", from = 0, to = 2,
		hasContent = true)
public class LabProtobufC2Z extends MsgInput {

	@Override
	public void handle(Msg msg) {
		try {
			DemoManyMacProto.Mac mac = DemoManyMacProto.Mac.parseFrom(msg.contentBytes);
			System.out.println("LabProtobufC2Z收到" + mac.getName() + " sells " + mac.getPrice());
			LabProtobufZ2C toSend = LabProtobufZ2C.demo(msg.ccid);
			BinaryWebSocketFrame frame = toSend.encode();
			msg.ctx.writeAndFlush(frame);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

}
