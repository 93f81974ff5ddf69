/*
 * Declares the growth-fund activation request as a GameMsgInput registered through @MsgDef under
 * group 24, code 31, with no input data class attached.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 激活成长基金 の 请求
 *
 */
@MsgDef(codec = 1, a = 24, b = 31, from = 0, to = 2, title = "激活成长基金 の 请求", hasContent = false)
public class ActiveGrowFundReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
	}

}
