/*
 * Handles a request to level up an elite head frame. It decodes the frame id and runs the level-up
 * with the operation set to 28400, clearing the operation immediately afterwards. It then sends
 * the resulting EcResult to the player as a notice.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 121, from = 0, to = 2, title = "精英头像框升级 の 请求 ", hasContent = true)
@MsgInputData(type=LevelUpELiteHeadFrameReq.Req.class)
public class LevelUpELiteHeadFrameReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		master.cur.op.setOperation(28400);
		EcResult r = master.show.eliteHeadFrame.levelUp(req.headFrame);
		master.cur.op.clearOperation();
		Game.common.notice.message(master, r, true);
	}

	@ApiClass(note = "精英头像框升级 の 请求参数")
	public static class Req {

		@ApiField(note="头像框ID")
		public int headFrame;
	}
}
