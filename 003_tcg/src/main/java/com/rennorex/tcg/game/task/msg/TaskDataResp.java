/*
 * Server-to-client message that carries the player's whole task data object, taken as it is from
 * the master.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.MyTaskPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 主角个人任务数据 の 返回
 *
 */
@MsgDef(codec = 1, a = 100, b = 1, from = 2, to = 0, title = "主角个人任务数据 の 返回", hasContent = true)
public class TaskDataResp extends GameMsgOutput {
    /**
     * This holds a reference to master.task itself, not a copy of it.
     */
    @ApiField(note = "个人任务数据", description = "☺")
    public MyTaskPO data;

    public TaskDataResp(MasterPO master) {
        this.data = master.task;
    }
}
