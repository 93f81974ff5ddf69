/*
 * Text-coded reply whose demo factory fills only the ccid and the inherited note field with a
 * fixed acknowledgement string.
 */
package com.rennorex.tcg.test.msg;

import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(codec= 0, a=0, b=2, title = "以text方式zone发给client", from = 2, to = 0,
		hasContent = true,
		description = "这个消息是在客户端发给服务器之后作为应答返回的")
public class LabTextZ2C extends MsgOutput {

	public static LabTextZ2C demo(String ccid){
		LabTextZ2C msg = new LabTextZ2C();
		msg.ccid = ccid;
		msg.note = "作为服务器已经收到了你的纯文本消息";
		return msg;
	}
}
