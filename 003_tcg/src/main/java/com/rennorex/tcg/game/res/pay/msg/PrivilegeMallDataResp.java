/*
 * Carries the player's privilege mall state as a response message. The constructor takes it from
 * master.res.pay.privilege.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.PrivilegeMallPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

/**
 * 特权商城数据 の 返回
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 60,
	title = "特权商城数据 の 返回",
	from = 2,
	to = 0,
	hasContent = true
)
@ToString
public class PrivilegeMallDataResp extends GameMsgOutput {
	/** 特权商城数据 */
	@ApiField(note = "特权商城数据")
	public PrivilegeMallPO privilege;
	public PrivilegeMallDataResp(MasterPO master) {
		// The field named privilege is a PrivilegeMallPO, which is separate from the
		// superPrivilege object used by the daily reward request.
		this.privilege = master.res.pay.privilege;
	}
}
