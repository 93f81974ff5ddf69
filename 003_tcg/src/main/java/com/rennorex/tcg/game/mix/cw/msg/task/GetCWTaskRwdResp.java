/*
 * Response for a claimed task reward. It carries the task id and the player's current total
 * points, both set by the constructor.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * @模块: 国战名望
 * @机能: 领取奖励
 */
@MsgDef(
        codec = 1, a = 50000, b = 84,
        from = 2, to = 0,
        title = "领取国战任务奖励 の 返回",
        hasContent = true)
public class GetCWTaskRwdResp extends GameMsgOutput{
    public GetCWTaskRwdResp(int taskId, int point) {
        this.taskId = taskId;
        this.point = point;
    }

    @ApiField(note = "领取任务的ID")
    public int taskId;

    @ApiField(note = "当前总积分")
    public int point;
}
