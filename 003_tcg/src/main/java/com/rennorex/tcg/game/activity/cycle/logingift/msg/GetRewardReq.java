/*
 * Handles a client's login-gift claim. After getReward runs, a fresh data reply is sent on every
 * request, including when the claim was refused or granted nothing.
 */
package com.rennorex.tcg.game.activity.cycle.logingift.msg;

import com.rennorex.tcg.game.activity.cycle.logingift.LoginGiftMsg;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74100, b = LoginGiftMsg.REWARD_REQ, from = 0, to = 2, title = "登录好礼领取 の 请求", hasContent = false)
public class GetRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg) {
		MasterPO master = getMaster(msg);
		master.activity.cycle.loginGift.getReward();
		new LoginGiftDataResp(master).sendNow(master);
	}

}
