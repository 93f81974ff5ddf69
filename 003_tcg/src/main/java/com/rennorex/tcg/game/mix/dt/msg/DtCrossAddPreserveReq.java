/*
 * Handles a request to buy more protection time for a stronghold. After the readiness check it
 * puts the player on the watch list, calls addPreserve with the hour count and reports the outcome
 * as a notice.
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
 * 洞天福地跨服 增加（购买）保护时长 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1011, from = 0, to = 2, title = "洞天福地跨服 增加（购买）保护时长 の 请求",
hasContent = true)
@MsgInputData(type = DtCrossAddPreserveReq.Req.class)
public class DtCrossAddPreserveReq extends GameMsgInput {

	@ApiClass(note = "请求")
	public static class Req {
		@ApiField(note = "延迟几个小时")
		public int hours;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (! DtUtils.ready(master)) {
			return;
		}

		// The body is parsed only after the readiness check, so a player who is not ready gets no
		// reply at all.
		Req req = msg.jsonValue(Req.class);

		Game.mix.dt.watching.add(master);

		// hours is passed on unchecked here, so any limit on its range is up to addPreserve.
		EcResult<?> r = Game.mix.dt.addPreserve(master, req.hours);
		Game.common.notice.message(master, r);
	}
}
