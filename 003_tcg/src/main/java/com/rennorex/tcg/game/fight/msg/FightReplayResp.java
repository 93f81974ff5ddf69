/*
 * Reply that returns one stored fight script, found by FightReplayReq, to the client.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 101 一场战斗录像 の 返回
 */
@MsgDef(codec = 2, a = 0x04, b = 0x65,
		from = 2, to = 0, title = "一场战斗录像 の 返回", hasContent = true)
public class FightReplayResp extends GameMsgOutput {
	@ApiField(note = "战斗剧本", description = "")
	public PlayPO play;

	public FightReplayResp() {}

	public FightReplayResp(final PlayPO play) {
		this.play = play;
	}
}
