/*
 * Counts a share by looking up the video by group and id, incrementing sharedTimes, and replying
 * with the same group and id. A missing video gets a notice and no reply, including when the group
 * is outside 1 to 9.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 21, from = 0, to = 2, title = "分享录像 の 请求", hasContent = true)
@MsgInputData(type = ShareVideoReq.Req.class)
public class ShareVideoReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		VideoPO video = Game.video.getVideo(master, req.group, req.replayIdHex);
		if (video == null) {
			Game.common.notice.message(master, LangUtil.tts(80311, "录像已过期"));
			return;
		}
		// No per-player check is made, so each request adds one share.
		++video.sharedTimes;

		new ShareVideoResp(req.group, req.replayIdHex).send(master);
	}

	@ApiClass(note = "分享录像 の 请求参数")
	public static class Req {
		@ApiField(note = "分组")
		public int group;

		@ApiField(note = "录像id")
		public String replayIdHex;
	}
}
