/*
 * Handles a zone-limited goods reward claim: handle decodes Req and passes its tid to
 * zoneLimit.getReward.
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
 * 领取全服限购商品奖励 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 153,
	title = "领取全服限购商品奖励 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetZoneLimitRewardReq.Req.class)
public class GetZoneLimitRewardReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// No setOperation or clearOperation wraps this call, so the operation state on
		// master.cur.op is not touched.
		master.res.pay.zoneLimit.getReward(req.tid);
	}
	
	@ApiClass(note = "领取全服限购商品奖励 の 请求参数")
	public static class Req {
		/** 奖励tid */
		@ApiField(note = "奖励tid")
		public int tid;
	}
}
