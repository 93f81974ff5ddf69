/*
 * Server-to-client reply that carries only the player's maze war-order point total. The total is
 * copied as a long from the player's activity data when the reply is built.
 */
package com.rennorex.tcg.game.activity.cycle.maze.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 迷宫战令积分数据の 返回
 */
@MsgDef(codec = 1, a = 1005, b = 2, from = 2,  to = 0, title = "迷宫战令积分数据の 返回", hasContent = true)
public class MazeWarOrderPointDataResp extends GameMsgOutput {

    @ApiField(note = "积分", description = "")
    public long point;

    public MazeWarOrderPointDataResp(MasterPO master) {
        this.point = master.activity.cycle.mazeWarOrder.point;
    }

    @Override
    public String toString() {
        return "MazeWarOrderPointDataResp(point=" + this.point + ")";
    }
}
