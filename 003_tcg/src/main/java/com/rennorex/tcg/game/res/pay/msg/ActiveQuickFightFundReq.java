/*
 * Declares the quick-fight fund activation request as a GameMsgInput registered through @MsgDef
 * under group 24, code 91, with no input data class.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 激活快速作战基金 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 91, from = 0, to = 2, title = "激活快速作战基金 の 请求", hasContent = false)
public class ActiveQuickFightFundReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
	}

}
