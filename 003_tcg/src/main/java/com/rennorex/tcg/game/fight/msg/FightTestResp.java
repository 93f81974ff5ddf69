/*
 * Carries the script from FightTestReq's automatic test fight, extending MsgOutput directly.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 404 战斗测试 の 返回
 */
@MsgDef(codec = 2, a = 0x04, b = 0x194,
		from = 2, to = 0, title = "战斗测试 の 返回", hasContent = true)
public class FightTestResp extends MsgOutput {
	@ApiField(note = "战斗剧本")
	public PlayPO play;

}
