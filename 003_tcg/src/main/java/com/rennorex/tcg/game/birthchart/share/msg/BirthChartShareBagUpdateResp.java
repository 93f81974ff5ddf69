/*
 * Pushes one share bag's current state to the client. The add, clean-CD, unlock and delete
 * handlers send it after their own reply, passing the entry looked up in birthChartBag by bag id.
 */
package com.rennorex.tcg.game.birthchart.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.birthchart.share.po.BirthChartBagPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 40, b = 12, title = "兽魂分享背包更新 の 返回", from = 2, to = 0, hasContent = true)
public class BirthChartShareBagUpdateResp extends GameMsgOutput {

	/** 兽魂共享背包*/
	@ApiField(note = "兽魂共享背包")
	public BirthChartBagPO bag;

	public BirthChartShareBagUpdateResp(BirthChartBagPO bag) {
		this.bag = bag;
	}
}
