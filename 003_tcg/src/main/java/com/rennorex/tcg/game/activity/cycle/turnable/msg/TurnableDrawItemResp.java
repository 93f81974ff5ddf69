/*
 * Carries the result of one draw request back to the client. It holds the merged rewards of every
 * spin in the request and the wheel position where the last spin stopped, and
 * MyTurnablePO.drawItem builds it after granting them.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 4, from = 2, to = 0, title = "转盘抽奖 の 返回", hasContent = false)
public class TurnableDrawItemResp extends GameMsgOutput {

	public TurnableDrawItemResp(MixRes reward, int lastPos) {
		super();
		this.reward = reward;
		this.lastPos = lastPos;
	}

	@ApiField(note = "本次抽奖的奖励")
	public MixRes reward;
	
	@ApiField(note = "位置", description = "抽完奖后轮盘停留的位置")
	public int lastPos;
	
}
