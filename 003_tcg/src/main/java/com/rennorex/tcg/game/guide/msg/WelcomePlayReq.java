/*
 * Answers the opening-script request by sending a WelcomePlayResp with the shared prebuilt play;
 * the incoming message content is not read.
 */
package com.rennorex.tcg.game.guide.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 开场剧本 の 请求
 */
@MsgDef(codec = 1, a = 5000, b = 1, from = 0, to = 2, title = "开场剧本 の 请求 ", hasContent = true)
public class WelcomePlayReq extends GameMsgInput {

	@Override
	public void handle(Msg m, MasterPO master) {
		new WelcomePlayResp().sendNow(master);
	}
}
