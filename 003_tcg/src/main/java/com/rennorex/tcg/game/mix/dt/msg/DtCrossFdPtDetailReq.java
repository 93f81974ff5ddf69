/*
 * Answers a request for one stronghold's details. It puts the player on the watch list, looks up
 * the stronghold by id, and sends either a not-found notice or a DtCrossFdPtDetailResp with the
 * stronghold in it.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 指定福地据点详情 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1003, from = 0, to = 2, title = "洞天福地跨服 指定福地据点详情 の 请求",
	hasContent = true)
@MsgInputData(type = DtCrossFdPtDetailReq.Req.class)
public class DtCrossFdPtDetailReq extends GameMsgInput {

	@ApiClass(note = "请求")
	public static class Req {
		@ApiField(note = "据点id")
		public int ptId;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (! DtUtils.ready(master)) {
			return;
		}

		Req req = msg.jsonValue(Req.class);

		// This runs before the lookup, so a player who asks for an unknown ptId is still put on
		// the watch list.
		Game.mix.dt.watching.add(master);

		DtCrossFdPt pt = Game.mix.dt.getCrossFdPt(req.ptId);
		if (pt == null) {
			Game.common.notice.message(master, "找不到ptId=" + req.ptId + "的据点！");
			return;
		}

		DtCrossFdPtDetailResp resp = new DtCrossFdPtDetailResp();
		// The stronghold object from getCrossFdPt goes into the reply as is, not a copy.
		resp.pt = pt;
		resp.sendNow(master);
	}
}
