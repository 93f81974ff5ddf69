/*
 * Handles a player's like on a video. It checks the player's own like eligibility, finds the video
 * in the requested group, increments its like count, replies, and then records the like on the
 * player. A failed check or a missing video sends a notice message and stops before any count
 * changes.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 11, from = 0, to = 2, title = "点赞录像 の 请求", hasContent = true)
@MsgInputData(type = AdmireVideoReq.Req.class)
public class AdmireVideoReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// Checked before the lookup so a rejected like leaves admiredTimes unchanged; the notice
		// text comes from the result.
		EcResult<?> r = master.videoHall.admireEheck(req.replayIdHex);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		// Null when the group is outside 1 to 9 or the id is not found in that group.
		VideoPO video = Game.video.getVideo(master, req.group, req.replayIdHex);
		if (video == null) {
			Game.common.notice.message(master, LangUtil.tts(80311, "录像已过期"));
			return;
		}
		++video.admiredTimes;

		new AdmireVideoResp(req.group, req.replayIdHex).send(master);

		// The operation marker is set only around afterAdmire and is cleared right after it.
		master.cur.op.setOperation(22200);

		master.videoHall.afterAdmire(req.replayIdHex);

		master.cur.op.clearOperation();
	}

	@ApiClass(note = "点赞录像 の 请求参数")
	public static class Req {
		@ApiField(note = "分组")
		public int group;

		@ApiField(note = "录像id")
		public String replayIdHex;
	}
}
