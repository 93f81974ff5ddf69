/*
 * Answers a request with no content by sending the player a reply that lists every formation
 * stored in their fight data.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 4, b = 11, from = 0, to = 2, title = "获取玩家所有阵型配置 の 请求", hasContent = false)
public class PositionListReq extends GameMsgInput {

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);

		new PositionListResp(master).sendNow(master);
	}

}
