/*
 * Handles the 74000/2 claim request: it resolves the sending master, runs the one-time reward
 * claim, then sends the current authorize gift state back whether or not the claim granted
 * anything.
 */
package com.rennorex.tcg.game.activity.authorizegift.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74000, b = 2, from = 0, to = 2, title = "授权好礼领取 の 请求", hasContent = false)
public class AuthorizeReq extends GameMsgInput
{
	@Override
	public void handle(Msg msg)
	{
		MasterPO master = getMaster(msg);
		master.activity.authorizeGift.getReward();
		new AuthorizeGiftDataResp(master).sendNow(master);
	}
}
