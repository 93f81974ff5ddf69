/*
 * Handles a client request to claim a hero reward. It decodes the prototype id and runs the claim
 * with the operation set to 28300, clearing the operation right after. It then sends the resulting
 * EcResult to the player as a notice.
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

@MsgDef(codec = 1, a = 98, b = 81, from = 0, to = 2, title = "领取英雄奖励 の 请求", hasContent = true)
@MsgInputData(type=GetHeroRwdReq.Req.class)
public class GetHeroRwdReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		master.cur.op.setOperation(28300);
		EcResult r = master.show.heroIntroduction.getHeroRwd(req.protoId);
		master.cur.op.clearOperation();
		Game.common.notice.message(master, r, true);
	}

	@ApiClass(note = "领取英雄奖励 の 请求参数")
	public static class Req {
		
		@ApiField(note="原型ID")
		public int protoId;
	}
}
