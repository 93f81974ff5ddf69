/*
 * Looks up a stored hero display by the ID in the request and sends it back to the requesting
 * player in a HeroDisplayGetResp.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.item.hero.HeroDisplay;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * [1003]英雄展示 - 获取
 */
@MsgDef(codec = 1, a = 5, b = 1003, title = "英雄展示获取 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroDisplayGetReq.Req.class)
public class HeroDisplayGetReq extends GameMsgInput{

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);

		// The lookup result goes into the reply as it is, with no branch for a missing record, so
		// whatever byId returns for an unknown ID is what the client receives.
		final HeroDisplay display = Game.db.heroDisplay.find.byId(HeroDisplay.class, req.displayIdHex);
		
		final HeroDisplayGetResp resp = new HeroDisplayGetResp();
		resp.display = display;
		resp.sendNow(master);
	}
	
	public static class Req{
		@ApiField(note = "英雄展示的唯一ID")
		public String displayIdHex;
	}

}
