/*
 * Response carrying the reward of one turkey call. The call in the player's turkey data sends it
 * right after the reward is granted.
 */
package com.rennorex.tcg.game.activity.cycle.turkey.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(title = "召唤执行 の 返回", codec = 1, a = 1049, b = 3, from = 2, to = 0, hasContent = true)
public class TurkeyCallResp extends GameMsgOutput {

	@ApiField(note = "召唤奖励")
	public MixRes reward;

	@Override
	public String toString() {
		return "TurkeyCallResp(reward=" + this.reward + ")";
	}
}
