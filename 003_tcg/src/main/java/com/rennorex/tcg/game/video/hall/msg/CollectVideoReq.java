/*
 * Copies a video from any readable group into group 2 of the player's own data. The video is
 * looked up by group and id and then passed to that group's collect. A missing video or a failed
 * collect sends a notice and stops. Success sends a notice and then an immediate reply.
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

@MsgDef(codec = 1, a = 110, b = 41, from = 0, to = 2, title = "收藏录像 の 请求", hasContent = true)
@MsgInputData(type = CollectVideoReq.Req.class)
public class CollectVideoReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// The source group follows getVideo's split: 1 or 2 from the player, 3 to 9 from the
		// shared hall, anything else gives null.
		VideoPO video = Game.video.getVideo(master, req.group, req.replayIdHex);
		if (video == null) {
			Game.common.notice.message(master, LangUtil.tts(80311, "录像已过期"));
			return;
		}

		// The target is always group 2, whatever the source group was.
		EcResult r = master.videoHall.getGroup(2).collect(video);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		Game.common.notice.message(master, LangUtil.tts(80318, "收藏成功!"));

		new CollectVideoResp(req.group, req.replayIdHex).sendNow(master);
	}

	@ApiClass(note = "收藏录像 の 请求参数")
	public static class Req {
		@ApiField(note = "分组")
		public int group;

		@ApiField(note = "录像id")
		public String replayIdHex;
	}
}
