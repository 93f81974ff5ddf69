/*
 * Outgoing message carrying the hero id as a hex string and the applied skin id. ModifyHeroSkinReq
 * builds and sends it only after modifySkin succeeds.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 修改英雄皮肤 の 返回
 */
@MsgDef(
codec = 1, a = 98, b = 94, 
title = "修改英雄皮肤 の 返回", 
from = 2, to = 0, hasContent = true)
public class ModifyHeroSkinResp extends GameMsgOutput {
	
	@ApiField(note = "英雄id", description = "")
	public String heroIdHex;
	
	@ApiField(note = "皮肤id", description = "")
	public int skin;
	

	public ModifyHeroSkinResp(String heroIdHex, int skin) {
		super();
		this.heroIdHex = heroIdHex;
		this.skin = skin;
	}
}
