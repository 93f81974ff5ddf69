/*
 * Handles a request to challenge a seat by tid. It checks the player's open state, then the
 * lingXiao lock, then the isReady flag, and at the first failure it replies with a notice and
 * stops. Only then is the body parsed into Req and passed to Game.mix.lingXiao.challenge. That
 * result goes back as a notice, and the player is added to the watching set.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 60000, b = 3, from = 0, to = 2, title = "凌霄殿 挑战神位 の 请求", hasContent = true)
@MsgInputData(type = LingXiaoChallengeReq.Req.class)
public class LingXiaoChallengeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		EcResult r = master.mix.lingXiao.checkOpen();
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		if (Game.mix.lingXiao.lock.isLocked()) {
			Game.common.notice.message(master, LangUtil.tts(80097, "跨服重组中，请稍后再试"));
			return;
		}
		if (!Game.mix.lingXiao.isReady) {
			Game.common.notice.message(master, LangUtil.tts(80110, "活动数据还未准备好，请稍等"));
			return;
		}
		Req req = msg.jsonValue(Req.class);
		r = Game.mix.lingXiao.challenge(master, req.tid, req.times);
		Game.common.notice.message(master, r, true);
		// This runs whether or not challenge succeeded; only the three early returns above skip
		// it.
		Game.mix.lingXiao.watching.add(master);
	}

	@ApiClass(note="凌霄殿挑战 の 请求参数")
	public static class Req {
		@ApiField(note = "神位id")
		public int tid;
		@ApiField(note = "进化次数")
		public int times;
	}

}
