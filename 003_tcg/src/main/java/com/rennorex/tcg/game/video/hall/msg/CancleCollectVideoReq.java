/*
 * Removes a video by id from group 2 of the player's own data. On failure it sends the result's
 * error message. On success it sends a notice and then an immediate reply carrying the removed id.
 * The shared hall is never consulted.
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
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 43, from = 0, to = 2, title = "取消收藏录像 の 请求", hasContent = true)
@MsgInputData(type = CancleCollectVideoReq.Req.class)
public class CancleCollectVideoReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// The group number is fixed at 2, which is why the request carries no group field.
		EcResult r = master.videoHall.getGroup(2).deleteVideo(req.replayIdHex);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}

		// The success notice goes out before the reply.
		Game.common.notice.message(master, LangUtil.tts(80316, "取消收藏成功!"));

		new CancleCollectVideoResp(req.replayIdHex).sendNow(master);
	}

	@ApiClass(note = "取消收藏录像 の 请求参数")
	public static class Req {
		@ApiField(note = "录像id")
		public String replayIdHex;
	}
}
