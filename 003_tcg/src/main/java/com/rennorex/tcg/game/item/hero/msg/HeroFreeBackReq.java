/*
 * Handles a request for a free hero back-off by passing the hero ID to the player's free-back
 * resource. The call runs under the same operation code, 105, as the paid back-off handler. Only a
 * failure gives the player any feedback, as a notice.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x26/0x02]英雄免费回退 の 请求
 **/
@MsgDef(codec = 0x01, a = 0x26, b = 0x02, title = "英雄免费回退 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroFreeBackReq.Req.class)
public class HeroFreeBackReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);

		// The operation is set just before back and cleared right after it, so it is active only
		// for that call.
		master.cur.op.setOperation(105);
		final EcResult r = master.res.freeBack.back(req._idHex);
		master.cur.op.clearOperation();
		if(!r.ok()){
			Game.common.notice.message(master, r.getErrormsg());
		}
	}
	
	@ApiClass(note = "英雄免费回退 の 请求参数")
	public static class Req{
		@ApiField(note = "英雄的唯一ID")
		public String _idHex;
	}
	

}
