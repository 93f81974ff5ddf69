/*
 * Outcome of one prayer: the reward id, and whether the prayer succeeded.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 4,
	from = 2, to = 0,
	title = "兽魂祈祷执行  の 返回",
	hasContent = true)
public class BirthChartCallExeResp extends GameMsgOutput {

	@ApiField(note = "奖励id")
	public int tid;
	@ApiField(note = "祈祷是否成功")
	public boolean success;

	/**
	 * This is the failure constructor. Here tid keeps the int default of 0, so tid has meaning
	 * only when success is true.
	 */
	public BirthChartCallExeResp(boolean success) {
		this.success = success;
	}

	public BirthChartCallExeResp(int tid, boolean success) {
		this.tid = tid;
		this.success = success;
	}

	@Override
	public String toString() {
		return "BirthChartCallExeResp(tid=" + tid + ", success=" + success + ")";
	}

}
