/*
 * Handles a client request to move a hero back to a target star. It acts only when the requested
 * star is 9, and it reports failure to the player as a notice. On success it sends no reply of its
 * own.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0xd2]英雄回退 の 请求
 * 		 只处理目标星级为 9 的请求
 */
@MsgDef(codec = 0x01, a = 0x05, b = 0xd2, title = "英雄回退 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroBackReq.Req.class)
public class HeroBackReq extends GameMsgInput{

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		// Any other target star returns at once, with no notice and no reply, so the client gets
		// nothing back.
		if(req.tarStar != 9){
			return;
		}
		master.cur.op.setOperation(105);
		final EcResult r = master.heros.action.back(req._idHex, req.tarStar, 2110);
		master.cur.op.clearOperation();
		if(!r.ok()){
			Game.common.notice.message(master, r.getErrormsg());
		}
	}
	
	public static class Req{
		@ApiField(note = "英雄的唯一ID")
		public String _idHex;
		@ApiField(note = "目标星级")
		public int tarStar;
	}

}
