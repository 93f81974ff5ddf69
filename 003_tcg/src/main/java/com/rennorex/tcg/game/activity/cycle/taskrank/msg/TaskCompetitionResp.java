/*
 * Outgoing message that carries one TaskCompetitionPO supplied by the caller. It sits alongside
 * MyTaskPkResp as message b=2 under the same a=1002 group.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.taskrank.po.TaskCompetitionPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1002, b = 2, from = 2, to = 0, title = "单个活动数据 の 返回", hasContent = true)
public class TaskCompetitionResp extends GameMsgOutput {

    @ApiField(note = "单个活动数据 の 返回", description = "可能包括多个活动")
    public TaskCompetitionPO taskCompetition;

    /**
     * Stores the given object as is, without copying.
     */
    public TaskCompetitionResp(TaskCompetitionPO taskCompetition) {
        this.taskCompetition = taskCompetition;
    }

    @Override
    public String toString() {
        return "TaskCompetitionResp(taskCompetition=" + this.taskCompetition + ")";
    }
}
