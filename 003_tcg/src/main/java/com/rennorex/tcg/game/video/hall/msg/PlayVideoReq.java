/*
 * Counts a play by finding the video by group and id, incrementing its playedTimes, and replying
 * with the same group and id.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 31, from = 0, to = 2, title = "播放录像 の 请求", description = "只为了记录播放次数", hasContent = true)
@MsgInputData(type = PlayVideoReq.Req.class)
public class PlayVideoReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		VideoPO video = Game.video.getVideo(master, req.group, req.replayIdHex);
		// Unlike like, share and collect, a missing video is dropped silently, with no notice and
		// no reply.
		if (video == null) {
			return;
		}
		// The count is stored on the video object itself, so a play of a video in a shared group
		// raises the count that every reader of that group sees.
		++video.playedTimes;

		new PlayVideoResp(req.group, req.replayIdHex).send(master);
	}

	@ApiClass(note = "播放录像 の 请求参数")
	public static class Req {
		@ApiField(note = "分组")
		public int group;

		@ApiField(note = "录像id")
		public String replayIdHex;
	}
}
