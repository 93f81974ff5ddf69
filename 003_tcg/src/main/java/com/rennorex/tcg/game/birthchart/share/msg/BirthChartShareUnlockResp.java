/*
 * Confirms that a share slot was unlocked by echoing the request's bag id and position. The
 * constructor takes the position as cabinetPos and stores it in bcPos.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 8, title = "解锁兽魂共享 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareUnlockResp extends GameMsgOutput {

	/** 兽魂共享背包id*/
	@ApiField(note = "兽魂共享背包id")
	public int bcBagId;

	/** 共享兽魂背包位置*/
	@ApiField(note = "共享兽魂背包位置")
	public int bcPos;

	public BirthChartShareUnlockResp(int bcBagId, int cabinetPos) {
		this.bcBagId = bcBagId;
		this.bcPos = cabinetPos;
	}

}
