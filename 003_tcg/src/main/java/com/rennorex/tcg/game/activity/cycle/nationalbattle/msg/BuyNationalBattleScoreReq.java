/*
 * Handles the client request to buy national-battle points. It tags the player's current operation
 * with code 25400 while buyPoint runs and clears the tag afterwards.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国庆大作战积分购买 の 请求
 */
@MsgDef(codec = 1, a = 1043, b = 3, from = 0,  to = 2, title = "国庆大作战积分购买 の 请求", hasContent = false)
public class BuyNationalBattleScoreReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(25400);
        master.activity.cycle.nationalBattle.buyPoint();
        master.cur.op.clearOperation();
    }    
}
