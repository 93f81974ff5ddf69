/*
 * Handles a camp tower fund reward claim by decoding the nested Req and passing its tid to the
 * player's campTowerFund. The call runs under operation code 120_01, which here also carries the
 * tid, and the code is cleared once getReward returns.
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
 * 领取种族塔基金奖励 の 请求
 *
 */
@MsgDef(codec = 1, a = 24, b = 182, from = 0, to = 2, title = "领取种族塔基金奖励 の 请求", hasContent = false)
@MsgInputData(type = GetCampTowerFundReq.Req.class)
public class GetCampTowerFundReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Unlike the other reward handlers, this passes the tid as a second argument so the
		// operation records which reward template is being claimed.
		master.cur.op.setOperation(120_01, req.tid);
		master.res.pay.campTowerFund.getReward(req.tid);
		master.cur.op.clearOperation();

	}

	@ApiClass(note = "领取种族塔基金奖励 の 请求参数")
	public static class Req {

		@ApiField(note = "奖励模板id")
		public int tid;
	}

}
