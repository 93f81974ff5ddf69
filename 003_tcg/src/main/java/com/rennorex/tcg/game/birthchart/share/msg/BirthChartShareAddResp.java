/*
 * Reply sent after a successful share add. It carries the bag id from the add result, the slot
 * position and the added birth chart's id.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 4, title = "添加兽魂共享 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareAddResp extends GameMsgOutput {

	/** 兽魂共享背包id*/
	@ApiField(note = "兽魂共享背包id")
	public int bcBagId;
	/** 共享兽魂位置d*/
	@ApiField(note = "共享兽魂位置d")
	public int pos;
	/** 共享兽魂唯一id*/
	@ApiField(note = "共享兽魂唯一id")
	public String _hexId;

	/**
	 * Arguments come in the order bag id, chart id, position; the chart id is stored in _hexId.
	 */
	public BirthChartShareAddResp(int bcBagId, String bcId, int pos) {
		this.bcBagId = bcBagId;
		this._hexId = bcId;
		this.pos = pos;
	}
}
