/*
 * Sample outbound message that declares a documented goods name and a Double price, with no logic
 * of its own.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(codec= 1, a=0, b=8, title = "也是消息标题呀", from = 2, to = 0, hasContent = true,
		description = "这里是对消息的具体的描述！可以写很多很多的话！")
public class LabDocSampleZ2C extends MsgOutput {

	@ApiField(note = "货品名", example = "心灵鸡汤一两")
	public String good;

	@ApiField(note = "价格", description = "出售的价格，单位是元", example = "13.14")
	public Double price;

}
