/*
 * Creates a stored display record for one of the player's heroes. It builds a HeroDisplay from the
 * master and the requested hero ID and inserts it into the database. It then replies with the hero
 * ID and the new display's ID.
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
 * [1001]英雄展示 - 生成
 */
@MsgDef(codec = 1, a = 5, b = 1001, title = "英雄展示生成 の 请求", from = 0, to = 2, hasContent = true)
@MsgInputData(type = HeroDisplayBuildReq.Req.class)
public class HeroDisplayBuildReq extends GameMsgInput{

	@Override
	public void handle(Msg msg, MasterPO master) {
		final Req req = msg.jsonValue(Req.class);
		final HeroDisplay display = new HeroDisplay(master, req.heroIdHex);
		Game.db.heroDisplay.insert.one(display);
		
		// The reply is built only after the insert call returns, pairing the request's hero ID
		// with the ID of the new record.
		final HeroDisplayBuildResp resp = new HeroDisplayBuildResp();
		resp.heroIdHex = req.heroIdHex;
		resp.displayIdHex = display._idHex;
		resp.sendNow(master);
	}
	
	public static class Req{
		@ApiField(note = "英雄的唯一ID")
		public String heroIdHex;
	}

}
