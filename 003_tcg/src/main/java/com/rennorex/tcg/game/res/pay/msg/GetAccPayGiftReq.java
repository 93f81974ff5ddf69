/*
 * Handles an accPayGift reward claim: it decodes the nested Req and passes its tid to the player's
 * accPayGift record. The claim runs under operation code 113_01, set just before the call and
 * cleared right after.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 领取积天豪礼奖励 の 请求
 *
 */
@MsgDef(codec = 1, a = 24, b = 131, from = 0, to = 2, title = "领取积天豪礼奖励 の 请求", hasContent = false)
@MsgInputData(type = GetAccPayGiftReq.Req.class)
public class GetAccPayGiftReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		// Scoped to the getReward call alone; clearOperation below removes it once that call
		// returns.
		master.cur.op.setOperation(113_01);
		master.res.pay.accPayGift.getReward(req.tid);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "领取积天豪礼奖励 の 请求参数")
	public static class Req {

		@ApiField(note = "礼包id")
		public int tid;
	}

}
