/*
 * Reply that carries one stored fight script, found by FightReportReq, back to the client as a
 * report.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 103 一场战报 の 返回
 */
@MsgDef(codec = 2, a = 0x04, b = 0x67,
		from = 2, to = 0, title = "一场战报 の 返回", hasContent = true)
public class FightReportResp extends GameMsgOutput {
	@ApiField(note = "战斗剧本", description = "")
	public PlayPO play;

	public FightReportResp() {}
	
	public FightReportResp(final PlayPO play) {
		this.play = play;
	}
}
