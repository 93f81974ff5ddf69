/*
 * Server-to-client notice that carries the player's current daily task activity, read from the
 * daily task data when the message is built.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 每日任务活跃度 の 通知
 *
 */
@MsgDef(codec = 1, a = 100, b = 12, from = 2, to = 0, title = "每日任务活跃度 の 通知", hasContent = true)
public class TaskDailyActiveResp extends GameMsgOutput {
    /**
     * 当前活跃度
     */
    @ApiField(note = "当前活跃度")
    public long active;

    public TaskDailyActiveResp(MasterPO master) {
        this.active = master.task.daily.getActive();
    }
}
