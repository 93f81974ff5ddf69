/*
 * Outbound message 74000/1 carrying the master's authorize gift state; the constructor takes the
 * object held on the master's activity data, so the sent content reflects its current isGot flag.
 */
package com.rennorex.tcg.game.activity.authorizegift.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.authorizegift.MyAuthorizeGiftPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74000, b = 1, from = 2, to = 0, title = "授权好礼数据 の 返回", hasContent = true)
public class AuthorizeGiftDataResp extends GameMsgOutput
{
	@ApiField(note = "我的授权好礼数据")
	public MyAuthorizeGiftPO data;

	public AuthorizeGiftDataResp(MasterPO master)
	{
		data = master.activity.authorizeGift;
	}
}
