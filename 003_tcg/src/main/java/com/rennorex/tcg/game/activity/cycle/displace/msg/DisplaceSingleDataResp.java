/*
 * Outgoing message that carries one displacement activity's record to the client; unlike
 * DisplaceDataResp, the caller supplies the record directly instead of a player.
 */
package com.rennorex.tcg.game.activity.cycle.displace.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.displace.DisplacePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(codec = 1, a = 1047, b = 3, from = 2, to = 0, hasContent = true, title = "单个置换活动数据 の 返回")
@ToString
public class DisplaceSingleDataResp extends GameMsgOutput {
	
	/** 单个置换活动数据 */
	@ApiField(note = "单个置换活动数据")
	public DisplacePO data;
	
	public DisplaceSingleDataResp(DisplacePO displace) {
		this.data = displace;
	}
	
}
