/*
 * Message output carrying the SkinPO that was activated, with its codec and identifiers set by the
 * MsgDef annotation.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.SkinPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 92, from = 2, to = 0, title = "激活皮肤 の 返回", hasContent = true)
public class ActiveSkinResp extends GameMsgOutput {

	@ApiField(note="激活的称号")
	public SkinPO skin;

	public ActiveSkinResp(SkinPO skin) {
		this.skin = skin;
	}
}
