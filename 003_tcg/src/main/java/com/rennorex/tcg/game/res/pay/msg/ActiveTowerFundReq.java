/*
 * Declares the tower fund activation request as a GameMsgInput registered under group 24, code 81,
 * with no input data class and a fixed toString.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 激活爬塔基金 の 请求
 *
 */
@MsgDef(codec = 1, a = 24, b = 81, from = 0, to = 2, title = "激活爬塔基金 の 请求", hasContent = false)
public class ActiveTowerFundReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
	}

	/**
	 * Returns a constant string because the class declares no fields to print.
	 */
	@Override
    public String toString() {
	    return "ActiveTowerFundReq()";
    }

}
