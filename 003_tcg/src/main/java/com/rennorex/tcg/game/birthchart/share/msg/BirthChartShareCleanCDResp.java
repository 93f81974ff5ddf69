/*
 * Confirms that a slot's cooldown was cleared by echoing the request's bag id and position. The
 * client receives the bag's new state separately, in a bag update reply.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 10, title = "清CD兽魂共享 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareCleanCDResp extends GameMsgOutput {

	/** 兽魂共享背包id*/
	@ApiField(note = "兽魂共享背包id")
	public int bcBagId;

	/** 共享兽魂的清空cd位置*/
	@ApiField(note = "共享兽魂的清空cd位置")
	public int pos;

	public BirthChartShareCleanCDResp(int bcBagId, int pos) {
		this.bcBagId = bcBagId;
		this.pos = pos;
	}
}
