/*
 * Reply to a display-build request, naming the hero that was displayed and the ID of the display
 * record created for it.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * [1002]英雄展示 - 生成
 */
@MsgDef(codec = 1, a = 5, b = 1002, title = "英雄展示生成 の 返回", from = 2, to = 0, hasContent = true)
public class HeroDisplayBuildResp extends GameMsgOutput {

	@ApiField(note = "英雄的唯一ID")
	public String heroIdHex;
	
	@ApiField(note = "英雄展示的唯一ID")
	public String displayIdHex;

}
