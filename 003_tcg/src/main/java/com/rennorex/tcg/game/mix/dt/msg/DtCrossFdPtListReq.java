/*
 * Answers a request for the stronghold list of one blessed land. It looks up the land by fdId,
 * puts the player on the watch list, and sends a DtCrossFdPtListResp built from that land.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFd;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 洞天福地跨服 指定福地据点列表 の 请求
 */
@MsgDef(codec = 1, a = 40000, b = 1001, from = 0, to = 2, title = "洞天福地跨服 指定福地据点列表 の 请求",
hasContent = true)
@MsgInputData(type = DtCrossFdPtListReq.Req.class)
public class DtCrossFdPtListReq extends GameMsgInput {

	@ApiClass(note = "请求")
	public static class Req {
		@ApiField(note = "福地id")
		public int fdId;

	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		if (! DtUtils.ready(master)) {
			return;
		}

		Req req = msg.jsonValue(Req.class);

		// Unlike the detail request, the lookup comes first. An unknown fdId therefore gets only a
		// notice and does not put the player on the watch list.
		DtCrossFd fd = Game.mix.dt.getCrossFd(req.fdId);
		if (fd == null) {
			Game.common.notice.message(master, "找不到fdId=" + req.fdId + "的福地！");
			return;
		}

		Game.mix.dt.watching.add(master);

		DtCrossFdPtListResp resp = new DtCrossFdPtListResp();
		resp.readFrom(fd);
		resp.sendNow(master);
	}
}
