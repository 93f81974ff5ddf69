/*
 * Handles a client request for the heroes in one formation: it reads the function ID from the JSON
 * body, finds that formation in the player's fight data, and replies with the resolved hero list.
 * If no formation is found, it sends a text notice and no reply.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 4, b = 15, from = 0, to = 2, title = "玩家阵型配置中的英雄数据 の 请求", hasContent = true)
@MsgInputData(type = PositionHerosReq.Req.class)
public class PositionHerosReq extends GameMsgInput {

	@ApiClass(note = "")
	public static class Req {
		@ApiField(note = "功能ID")
		public int funcId;
	}

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		Req req = msg.jsonValue(Req.class);

		// getPosition falls back to the 1001 formation when none matches, so null here means the
		// player has neither.
		PositionPO position = master.fight.getPosition(req.funcId);
		if (position == null) {
			Game.common.notice.message(master, "没有配置阵型");
			return;
		}
		List<HeroPO> heroList = position.getHeroList(master);
		new PositionHerosResp(req.funcId, heroList).sendNow(master);
	}

}
