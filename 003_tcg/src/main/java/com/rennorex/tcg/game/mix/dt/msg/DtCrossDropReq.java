/*
 * Handles giving up a stronghold. After the readiness check it puts the player on the watch list,
 * calls drop with the stronghold id and reports the outcome as a notice.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 弃坑 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1017, from = 0, to = 2, title = "洞天福地跨服 弃坑 の 请求",
hasContent = true)
@MsgInputData(type = DtCrossDropReq.Req.class)
public class DtCrossDropReq extends GameMsgInput {

	@ApiClass(note = "请求")
	public static class Req {
		@ApiField(note = "据点ID")
		public int ptId;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (! DtUtils.ready(master)) {
			return;
		}

		Req req = msg.jsonValue(Req.class);

		Game.mix.dt.watching.add(master);

		EcResult<?> r = Game.mix.dt.drop(master, req.ptId);
		Game.common.notice.message(master, r);
		// This reply goes out whether drop succeeded or failed, so its arrival says nothing about
		// success; only the notice does.
		new DtCrossDropResp().sendNow(master);
	}
}
