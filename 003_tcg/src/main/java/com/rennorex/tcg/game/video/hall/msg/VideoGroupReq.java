/*
 * Returns a whole video group chosen by number, using the same split as VideoHallManager.getVideo.
 * Groups 1 and 2 come from the player's own data, and groups 3 to 9 come from the shared hall. Any
 * other number ends the handler with no reply.
 */
package com.rennorex.tcg.game.video.hall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.video.hall.po.VideoGroupPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 110, b = 5, from = 0, to = 2, title = "单个分组的录像 の 请求", hasContent = true)
@MsgInputData(type = VideoGroupReq.Req.class)
public class VideoGroupReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		VideoGroupPO group = null;
		switch (req.group) {
		case 1:
		case 2:
			group = master.videoHall.getGroup(req.group);
			break;

		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			// Shared lookup creates a missing group, so a group from 3 to 9 that was never filled
			// is still sent, empty.
			group = Game.video.getGroup(req.group);
			break;

		default:
			return;
		}

		new VideoGroupResp(group).sendNow(master);
	}

	@ApiClass(note = "单个分组的录像 の 请求参数")
	public static class Req {
		@ApiField(note = "分组")
		public int group;
	}
}
