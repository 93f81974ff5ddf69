/*
 * Server-to-client message that carries one whole task group, as passed in by the caller.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.task.po.TaskGroupPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 任务组数据 の 返回
 *
 */
@MsgDef(codec = 1, a = 100, b = 6, from = 2, to = 0, title = "任务组数据 の 返回", hasContent = true)
public class TaskGroupDataResp extends GameMsgOutput {

    /** 任务组 */
    @ApiField(note = "任务组")
    public TaskGroupPO group;

    public TaskGroupDataResp(TaskGroupPO group) {
        this.group = group;
    }
}
