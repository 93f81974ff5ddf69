/*
 * Outgoing message with the outcome of one seat challenge: whether the player won and which seat
 * tid was fought.
 */
package com.rennorex.tcg.game.mix.lingxiao.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 60000, b = 4, from = 2, to = 0, title = "凌霄殿 挑战神位de结果 の 返回", hasContent = true)
public class LingXiaoChallengeResultResp extends GameMsgOutput {

	public static final int EC_REPORT_RESULT_TO_CROSS = 1;

	@ApiField(note="是否胜利")
	public boolean win;
	@ApiField(note="神位ID")
	public int tid;
}
