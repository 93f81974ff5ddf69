/*
 * Confirms a removal from a share slot. It carries the bag id, the slot position and the id of the
 * removed birth chart, which the delete handler takes from the delete result.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 6, title = "移除兽魂共享 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareDelResp extends GameMsgOutput {

	/** 兽魂共享背包id*/
	@ApiField(note = "兽魂共享背包id")
	public int bcBagId;
	/** 共享兽魂的位置*/
	@ApiField(note = "共享兽魂的位置")
	public int bcPos;
	/** 共享兽魂唯一id*/
	@ApiField(note = "共享兽魂唯一id")
	public String hexId;

	public BirthChartShareDelResp(int bcBagId, int bcPos, String hexId) {
		this.bcBagId = bcBagId;
		this.bcPos = bcPos;
		this.hexId = hexId;
	}
}
