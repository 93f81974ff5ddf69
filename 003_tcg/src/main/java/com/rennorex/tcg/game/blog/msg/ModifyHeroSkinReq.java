/*
 * Applies a skin to one hero. The check and the change itself are both left to the skin
 * collection's modifySkin. On failure the player receives the error text and no response is sent.
 * On success a ModifyHeroSkinResp echoing the hero id and skin id is sent immediately.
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

/**
 * 修改英雄皮肤 の 请求
 */
@MsgDef(
codec = 1, a = 98, b = 93, 
title = "修改英雄皮肤 の 请求", 
from = 0, to = 2, hasContent = true)
@MsgInputData(type = ModifyHeroSkinReq.Req.class)
public class ModifyHeroSkinReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		EcResult r = master.show.skin.modifySkin(req.heroIdHex, req.skin);
		
		if (! r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			// Without this return a success response would also be sent after a rejected change.
			return ;
		}
		
		new ModifyHeroSkinResp(req.heroIdHex, req.skin).sendNow(master);
	}
	
	@ApiClass(note = "修改英雄皮肤 の 请求参数")
	public static class Req {

		
		@ApiField(note = "英雄id", description = "")
		public String heroIdHex;
		
		@ApiField(note = "皮肤id", description = "")
		public int skin;
	}
}
