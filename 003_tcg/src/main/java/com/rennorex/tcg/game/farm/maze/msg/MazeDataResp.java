/*
 * Outgoing message carrying the master's maze data; the constructor reads master.farm.maze, so
 * that object should be set up before the message is built.
 */
package com.rennorex.tcg.game.farm.maze.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.farm.maze.po.MyMazePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 33, b = 2, from = 2, to = 0, title = "天界迷宫信息 の 变更", hasContent = true)
public class MazeDataResp extends GameMsgOutput {

    @ApiField(note = "天界迷宫数据")
    public MyMazePO maze;

    public MazeDataResp(MasterPO master) {
        this.maze = master.farm.maze;
    }
}
