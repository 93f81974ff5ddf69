/*
 * Levels a hero up to the level named in the request, with the action wrapped in operation code
 * 102. On success it sends the updated base info and records the level-up in the player's history.
 * A failure only produces a notice.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0x03]英雄升级 の 请求
 * Description: 交互：客户端->服务器
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0x03, title = "英雄升级 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroLevelUpReq.Req.class)
public class HeroLevelUpReq extends GameMsgInput{
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		
		master.cur.op.setOperation(102);
		EcResult<HeroPO> r = master.heros.action.levelUp(req._idHex, req.level);
		master.cur.op.clearOperation();

		if(r.ok()){
			// The history entry is added once per successful request, however many levels were
			// gained, and never on failure.
			HeroBaseUpdateResp.send(master, r.getData());
			//添加历史统计
			master.history.action.heroLevelUp();
		}else{
			Game.common.notice.message(master, r.getErrormsg());
		}
	}
	
	public static class Req{
		@ApiField(note = "英雄的唯一ID")
		public String _idHex;
		@ApiField(note = "想要升到的等级")
		public int level;
	}

}
