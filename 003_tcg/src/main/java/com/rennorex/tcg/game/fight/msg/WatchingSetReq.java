/*
 * Sets the player's watching flag for one function from a JSON body of a function code and a
 * boolean, and never sends a reply.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 4, b = 1, from = 0, to = 2, title = "玩家设置观战 の 请求", hasContent = true, description = "该消息没有返回消息，只会静默地调整设置")
@MsgInputData(type = WatchingSetReq.Req.class)
public class WatchingSetReq extends GameMsgInput {

	public static class Req {
		@ApiField(note = "功能代码")
		public int func;

		@ApiField(note = "是否观看", description = "true:观看,false:不看")
		public boolean value;
	}

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		// Without a player the body is not parsed and nothing changes, so the request is dropped
		// with no notice.
		if (master == null)
			return;

		Req req = msg.jsonValue(Req.class);

		master.fight.action.setWatching(req.func, req.value);
	}

}
