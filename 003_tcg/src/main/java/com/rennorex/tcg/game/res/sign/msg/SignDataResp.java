/*
 * Server-to-client message that carries the player's SignDailyPO. SignDailyPO.noticeUpdate builds
 * it and sends it right away. The field refers to the player's own object rather than a snapshot.
 */
package com.rennorex.tcg.game.res.sign.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.sign.po.SignDailyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,
		a = 16, b = 3, from = 2, to = 0,
		title = "签到数据 の 返回", hasContent = true)
public class SignDataResp extends GameMsgOutput {

	@ApiField(note = "签到数据")
	public SignDailyPO sign;

	public SignDataResp(MasterPO master) {
		this.sign = master.res.sign;
	}

	@Override
	public String toString() {
		return "SignDataResp(sign=" + sign + ")";
	}

}
