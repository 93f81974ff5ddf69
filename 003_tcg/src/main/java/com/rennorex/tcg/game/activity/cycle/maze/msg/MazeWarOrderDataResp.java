/*
 * Server-to-client reply that carries the player's full maze war-order activity data. The
 * constructor points the field at the object held on the player, and toString prints that object.
 */
package com.rennorex.tcg.game.activity.cycle.maze.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.maze.MazeWarOrderCycleActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的迷宫战令数据 の 返回
 */
@MsgDef(codec = 1, a = 1005, b = 1, from = 2,  to = 0, title = "我的迷宫战令数据 の 返回 ", hasContent = true)
public class MazeWarOrderDataResp extends GameMsgOutput {

    @ApiField(note = "迷宫战令数据")
    public MazeWarOrderCycleActivityPO mazeWarOrder;

    public MazeWarOrderDataResp(MasterPO master) {
        this.mazeWarOrder = master.activity.cycle.mazeWarOrder;
    }

    @Override
    public String toString() {
        return "MazeWarOrderDataResp(mazeWarOrder=" + this.mazeWarOrder + ")";
    }
}
