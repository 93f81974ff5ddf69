/*
 * Handles the client request to claim a maze war-order reward tier. The JSON body is read into the
 * nested Req, whose tid names the tier, and that id is passed to getReward on the player's maze
 * war-order data.
 */
package com.rennorex.tcg.game.activity.cycle.maze.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 获取迷宫战令积分奖励 の 请求
 */
@MsgDef(codec = 1, a = 1005, b = 4, from = 0,  to = 2, title = "获取迷宫战令积分奖励 の 请求", hasContent = false)
@MsgInputData(type = GetMazeWarOrderRewardReq.Req.class)
public class GetMazeWarOrderRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.mazeWarOrder.getReward(req.tid);
    }

    @ApiClass(note = "获取战令积分奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励档位tid")
        public int tid;
    }
}
