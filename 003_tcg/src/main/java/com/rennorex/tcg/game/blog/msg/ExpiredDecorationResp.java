/*
 * Message output listing expired decorations of a single type, using the type codes 1 to 6 given
 * on the field, together with their ids as a list of Integer.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 98, b = 1000, from = 2, to = 0, title = "过期饰品数据 の 返回", hasContent = true)
public class ExpiredDecorationResp extends GameMsgOutput {

	@ApiField(note = "过期饰品的类型", description = "1:头像 2:头像框 3:冒险形象 4:称号 5:皮肤 6:聊天标签")
	public byte type;

	@ApiField(note="过期饰品的id们", valueClass=Integer.class)
	public List<Integer> tids;

	public ExpiredDecorationResp(byte type, List<Integer> tids) {
		this.type = type;
		this.tids = tids;
	}
}
