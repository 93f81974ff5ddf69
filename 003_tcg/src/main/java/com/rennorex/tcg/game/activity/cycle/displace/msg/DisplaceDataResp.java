/*
 * Outgoing message that carries a player's whole displacement activity record to the client, taken
 * directly from the player's activity data when the message is constructed.
 */
package com.rennorex.tcg.game.activity.cycle.displace.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.displace.MyDisplacePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(codec = 1, a = 1047, b = 1, from = 2, to = 0, hasContent = true, title = "置换数据 の 返回")
@ToString
public class DisplaceDataResp extends GameMsgOutput {
	
	/** 英雄转换数据 */
	@ApiField(note = "英雄转换数据")
	public MyDisplacePO data;
	
	public DisplaceDataResp(MasterPO master) {
		this.data = master.activity.cycle.displace;
	}
	
}
