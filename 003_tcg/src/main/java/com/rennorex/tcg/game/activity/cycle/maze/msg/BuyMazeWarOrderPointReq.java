/*
 * Handles the client request to buy maze war-order points. It tags the player's current operation
 * with code 12401, runs the purchase on the player's maze war-order data, and then clears the tag.
 */
package com.rennorex.tcg.game.activity.cycle.maze.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买迷宫战令积分 の 请求
 */
@MsgDef(codec = 1, a = 1005, b = 3, from = 0,  to = 2, title = "购买迷宫战令积分 の 请求", hasContent = false)
public class BuyMazeWarOrderPointReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(12401);
        master.activity.cycle.mazeWarOrder.buyPoint();
        master.cur.op.clearOperation();
    }
}
