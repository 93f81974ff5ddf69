/*
 * Handles a single prayer request. callExe runs while the birth chart operation mark is set. On
 * success, the reward id is returned flagged as successful and the prayer data update is pushed.
 * On failure, a failed reply and the error text are sent.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 3,
	from = 0, to = 2,
	title = "兽魂祈祷执行 の 请求 ",
	hasContent = false)
public class BirthChartCallExeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(GDOperation.BIRTH_CHART_CALL);
		EcResult<Integer> r = master.res.birthChartCall.callExe();
		master.cur.op.clearOperation();
		if(r.ok()){
			// The reply is sent before noticeUpdate, so the reward id reaches the client ahead of
			// the refreshed data.
			new BirthChartCallExeResp(r.getData(), true).sendNow(master);
			master.res.birthChartCall.noticeUpdate();
		}else{
			// Failure sends two messages: the failed reply and the error notice.
			new BirthChartCallExeResp(false).sendNow(master);
			Game.common.notice.message(master, r.getErrormsg());
		}
	}

}
