/*
 * Outgoing message that carries the player's entire task competition record, which may span
 * several activities, read from the master when the message is built.
 */
package com.rennorex.tcg.game.activity.cycle.taskrank.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.taskrank.po.MyTaskCompetitionPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1002, b = 1, from = 2, to = 0, title = "我的任务比拼活动数据 の 返回", hasContent = true)
public class MyTaskPkResp extends GameMsgOutput {

    @ApiField(note = "我的任务比拼活动数据", description = "可能包括多个活动")
    public MyTaskCompetitionPO taskCompetition;

    /**
     * Holds the master's own taskCompetition object rather than a snapshot, so its contents are
     * those at encoding time.
     */
    public MyTaskPkResp(MasterPO master) {
        this.taskCompetition = master.activity.cycle.taskCompetition;
    }

    @Override
    public String toString() {
        return "MyTaskPkResp(taskCompetition=" + this.taskCompetition + ")";
    }
}
