/*
 * Handles a JSON-coded client message. The body is parsed into Data and printed, then the demo
 * LabJsonZ2C reply is built for the same ccid, encoded to a binary WebSocket frame, and written
 * straight onto the sender's channel.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgInput;

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

@MsgDef(codec = 1, a = 0, b = 3, title = "以json方式client发给zone", from = 0, to = 2,
		hasContent = true)
@MsgInputData(type = LabJsonC2Z.Data.class)
public class LabJsonC2Z extends MsgInput {

	@Override
	public void handle(Msg msg) {
		Data data = msg.jsonValue(Data.class);
		// Data does not override toString, so this prints Object's default type@hash text.
		System.out.println("LabJsonC2Z收到" + data);
		LabJsonZ2C toSend = LabJsonZ2C.demo(msg.ccid);
		BinaryWebSocketFrame frame = toSend.encode();
		// Writes on the incoming context directly, with no master lookup.
		msg.ctx.writeAndFlush(frame);
	}

	@ApiClass(note = "简单数据类型")
	public static class Data{
		@ApiField(note = "名字", example = "刘阿斗")
		public String name;
		@ApiField(note = "年龄", example = "18")
		public Integer age;
	}

}
