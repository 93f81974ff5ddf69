/*
 * Reports a finished star-up: the hero's ID plus its template ID after and before the change, so
 * the client can compare the two.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0x08]英雄升星の返回
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0x08, title = "英雄升星 の 返回", from = 2, to = 0, hasContent = true)
public class HeroStarUpResp extends GameMsgOutput {

	@ApiField(note = "英雄唯一ID")
	public String _idHex;

	@ApiField(note = "英雄（升星后）de模板ID")
	public int tidNew;
	
	@ApiField(note = "英雄（升星前）de模板ID")
	public int tidOld;

	/**
	 * The argument order is new then old, which matches the call in HeroStarUpReq.
	 */
	public HeroStarUpResp(String _idHex, int tidNew, int tidOld){
		this._idHex = _idHex;
		this.tidNew = tidNew;
		this.tidOld = tidOld;
	}


}
