/*
 * Protobuf reply holding a product name and an int price; toProto hands both fields to NettyHandy
 * to build the protobuf message.
 */
package com.rennorex.tcg.test.msg;

import com.google.protobuf.MessageLite;
import com.rennorex.api.ApiField;
import com.rennorex.netty.NettyHandy;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(codec = 10, a = 0, b = 6, title = "以protobuf方式zone发给client", from = 2, to = 0,
		hasContent = true,
		description = "这个消息是在客户端发给服务器之后作为应答返回的")
public class LabProtobufZ2C extends MsgOutput  {

	@ApiField(note = "mac产品名")
	public String name;

	@ApiField(note = "产品售价")
	public int price;

	@Override
	protected MessageLite toProto() {
		return NettyHandy.getDemoManyMacProto(name, price);
	}

	/**
	 * Fills fixed values for the given ccid; price is a primitive int, so an instance built
	 * without demo carries 0.
	 */
	public static LabProtobufZ2C demo(String ccid){
		LabProtobufZ2C msg = new LabProtobufZ2C();
		msg.ccid = ccid;
		msg.name = "经典款MacBook-2017";
		msg.price = 12999;
		return msg;
	}
}
