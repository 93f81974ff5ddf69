/*
 * Confirms a finished reborn to the client and carries only the hero's unique ID; HeroRebornReq
 * sends it after the base info update.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * MSG[0x05/0xc9]英雄重生 の 返回
 * Description: 交互：服务器->客户端
 **/
@MsgDef(codec = 0x01, a = 0x05, b = 0xc9, title = "英雄重生 の 返回", from = 2, to = 0, hasContent = true)
public class HeroRebornResp extends GameMsgOutput{

	@ApiField(note = "英雄唯一ID")
	public String _idHex;

	public HeroRebornResp(String _idHex) {
		this._idHex = _idHex;
	}
	
}
