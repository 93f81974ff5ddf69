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
 * 洞天福地跨服 挑战据点 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1005, from = 0, to = 2, title = "洞天福地跨服 挑战据点 の 请求",
	hasContent = true)
@MsgInputData(type = DtCrossChallengeReq.Req.class)
public class DtCrossChallengeReq extends GameMsgInput {

	@ApiClass(note = "请求")
	public static class Req {
		@ApiField(note = "据点id")
		public int ptId;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		// If DtUtils.ready fails, the handler returns with no notice and no DtCrossChallengeResp.
		if (! DtUtils.ready(master)) {
			return;
		}

		Req req = msg.jsonValue(Req.class);

		Game.mix.dt.watching.add(master);

		// A failure is told by the notice alone; DtCrossChallengeResp tells the client the fight has
		// begun, so it is sent only when challenge succeeded.
		EcResult<?> r = Game.mix.dt.challenge(master, req.ptId);
		Game.common.notice.message(master, r, true);
		if (r.ok()) {
			new DtCrossChallengeResp().sendNow(master);
		}
	}
}
