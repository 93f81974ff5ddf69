/*
 * Outgoing reply that carries the player's login-gift record, and with it the isGot flag, to the
 * client.
 */
package com.rennorex.tcg.game.activity.cycle.logingift.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.logingift.LoginGiftMsg;
import com.rennorex.tcg.game.activity.cycle.logingift.MyLoginGiftPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74100, b = LoginGiftMsg.DATA_RESP, from = 2, to = 0, title = "登录好礼数据 の 返回", hasContent = true)
public class LoginGiftDataResp extends GameMsgOutput {

	@ApiField(note = "我的登录好礼数据")
	public MyLoginGiftPO data;

	public LoginGiftDataResp(MasterPO master) {
		// The record is taken from the player's cycle activity data.
		this.data = master.activity.cycle.loginGift;
	}

}
