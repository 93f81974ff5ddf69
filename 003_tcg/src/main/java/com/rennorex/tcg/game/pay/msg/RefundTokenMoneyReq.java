/*
 * Handles a request with no body that grants beta rewards. After a rate check it tells the player
 * a query is running, fills a MixRes through master.activity.beta.doGetTitle, and shows the result
 * in a reward dialog.
 */
package com.rennorex.tcg.game.pay.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/** 删档返代币 */
@MsgDef(title = "删档返代币 の 请求", codec = 1, a = 75000, b = PayMsg.refund_token_money_req,
			description = "目前已不仅仅是删档返代币，还包括参与封测的都能领奖励", from = 0, to = 2, hasContent = false)
public class RefundTokenMoneyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
    	// Interval slot 6 throttles repeat calls; didInterval runs only after allowInterval
    	// passes, so a rejected call leaves the slot untouched.
    	if(!master.cur.op.allowInterval(6)) {
            Game.common.notice.message(master, "奖励查询中，请稍后再试~");
            return;
    	}
    	master.cur.op.didInterval(6);
        
        Game.common.notice.message(master, "查询中...预计等待时间30秒");
        MixRes reward = new MixRes();
        master.activity.beta.doGetTitle(reward);
        Game.common.notice.dialogReward(master, reward);
    }
}
