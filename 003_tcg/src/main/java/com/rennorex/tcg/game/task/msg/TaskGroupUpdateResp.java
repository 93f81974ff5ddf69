/*
 * Server-to-client message listing changed tasks under the function id of their group. The caller
 * can pass a ready list or a single task.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.task.po.TaskItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务组数据更新 の 返回
 *
 */
@MsgDef(codec = 1, a = 100, b = 5, from = 2, to = 0, title = "任务组数据更新 の 返回", hasContent = true)
public class TaskGroupUpdateResp extends GameMsgOutput {

    /** 该任务组对应的功能ID */
    @ApiField(note = "该任务组对应的功能ID")
    public int funcId;

    /** 改变的任务数据 */
    @ApiField(note = "改变的任务数据", valueClass = TaskItemPO.class)
    public List<TaskItemPO> changes;

    public TaskGroupUpdateResp(int funcId, List<TaskItemPO> changes) {
        this.funcId = funcId;
        this.changes = changes;
    }

    public TaskGroupUpdateResp(TaskItemPO item) {
        // For a single task, the group's funcId is taken from the task itself, and the task is
        // wrapped in a new one-element list.
        this.funcId = item.funcId;
        this.changes = new ArrayList<>();
        changes.add(item);
    }
}
