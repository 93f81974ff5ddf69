/*
 * Handles a request to claim a tiered reward. The requested tid tags the player's current
 * operation, and the claim runs on the player's own activity data. On success it sends a full data
 * refresh and records participation; on failure it shows a notice.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 1036, b = 6, from = 0, to = 2, title = "领取次数奖励 の 请求", hasContent = false)
@MsgInputData(type = BaoQingFangGetRewardReq.Req.class)
public class BaoQingFangGetRewardReq extends GameMsgInput {


	@ApiClass(note = "领取次数奖励 の 请求参数")
	public static class Req {
		@ApiField(note = "奖励档位tid")
		public int tid;
	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);

		master.cur.op.setOperation(GDOperation.BAO_QING_FANG_REWARD, req.tid);
		EcResult r = master.activity.cycle.baoQingFang.getReward(req.tid);
		if (r.ok()) {
			// Sends the whole player record, not just the claimed tier, so the client redraws its
			// claim state from current data.
			new MyBaoQingFangDataResp(master).sendNow(master);
			SA.stat.participate.record(master, GDFunc.BAO_QING_FANG);
		} else {
			Game.common.notice.message(master, r, true);
		}
		master.cur.op.clearOperation();
	}

}
