/*
 * Handles a client request for one fight report. The script lookup is the same as in
 * FightReplayReq, but a found script is returned as a FightReportResp.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 102 一场战报 の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0x66,
		from = 0, to = 2, title = "一场战报 の 请求", hasContent = true)
@MsgInputData(type = FightReportReq.Req.class)
public class FightReportReq extends GameMsgInput {
	@Override
	public void handle(final Msg msg, final MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		PlayPO play;
		// Type 1 reads only locally and type 2 only from the cross-server store; any other type
		// falls back from local to cross-server.
		switch(req.type) {
			case 1: //本地
				play = Game.db.play.get(req.replayIdHex);
				break;
			case 2: //跨服
				play = Game.db.cross.sharePlay.get(req.replayIdHex);
				break;
			default:
				play = Game.db.play.get(req.replayIdHex);

				if (play == null) {
					play = Game.db.cross.sharePlay.get(req.replayIdHex);
				}
				break;
		}

		if (play != null) {
			new FightReportResp(play).sendNow(master);
		} else {
			// A missing script gives the same localized notice as a missing replay, key 80257.
			Game.common.notice.message(master, LangUtil.tts(
					80257,
					"录像已过期"));
		}
	}

	/**
	 * 102 一场战斗录像 の 请求参数
	 */
	@ApiClass(note = "一场战斗录像 の 请求参数")
	public static final class Req {
		@ApiField(note = "录像的唯一id")
		public String replayIdHex;

		@ApiField(note = "类型", description = "0:未知 1:本地 2:跨服")
		public int type;
	}
}
