/*
 * Reply that carries a whole HeroDisplay object, as found by HeroDisplayGetReq, back to the client
 * that asked for it.
 */
package com.rennorex.tcg.game.item.hero.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.hero.HeroDisplay;
import com.rennorex.tcg.msg.MsgDef;

/**
 * [1004]英雄展示 - 获取
 */
@MsgDef(codec = 1, a = 5, b = 1004, title = "英雄展示获取 の 返回", from = 2, to = 0, hasContent = true)
public class HeroDisplayGetResp extends GameMsgOutput{

	@ApiField(note = "英雄展示数据")
	public HeroDisplay display;

}
