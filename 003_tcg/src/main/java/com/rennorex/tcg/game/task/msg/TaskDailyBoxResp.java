/*
 * Server-to-client message listing which daily activity boxes have been claimed, keyed by box id.
 */
package com.rennorex.tcg.game.task.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

/**
 * 领取每日任务活跃宝箱奖励 の 返回
 *
 */
@MsgDef(codec = 1, a = 100, b = 14, from = 2, to = 0, title = "领取每日任务活跃宝箱奖励 の 返回", hasContent = true)
public class TaskDailyBoxResp extends GameMsgOutput {
    /**
     * 宝箱领取情况 Map<宝箱ID, 是否领取>
     */
    @ApiField(note = "宝箱领取情况", description = "Map<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    public TaskDailyBoxResp(MasterPO master) {
        // The field holds the daily task data's own map object, not a snapshot of it.
        this.rewardGot = master.task.daily.rewardGot;
    }
}
