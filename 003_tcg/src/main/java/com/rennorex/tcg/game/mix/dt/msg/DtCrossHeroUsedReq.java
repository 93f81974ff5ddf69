/*
 * Returns the unique ids of heroes the player has already used, found by the player's hex id. The
 * request body is not read, and the player is not put on the watch list.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 查询我已使用的英雄唯一ID们 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1021, from = 0, to = 2, title = "洞天福地跨服 查询我已使用的英雄唯一ID们 の 请求",
hasContent = true)
public class DtCrossHeroUsedReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (! DtUtils.ready(master)) {
			return;
		}

		DtCrossHeroUsedResp resp = new DtCrossHeroUsedResp();
		resp.heroIdList = DtUtils.findHeroUsedIds(master._idHex);
		resp.sendNow(master);
	}

}
