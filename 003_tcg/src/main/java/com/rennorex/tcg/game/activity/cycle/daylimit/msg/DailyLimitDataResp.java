/*
 * Outbound message carrying a player's complete daily-limit data.
 * DailyLimitCycleActivityPO.noticeUpdate builds it and sends it right away after the activity, the
 * list or the counts change.
 */
package com.rennorex.tcg.game.activity.cycle.daylimit.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.daylimit.DailyLimitCycleActivityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的每日限购数据 の 返回
 */
@MsgDef(codec = 1, a = 1006, b = 1, from = 2, to = 0, title = "我的每日限购数据 の 返回  ", hasContent = true)
public class DailyLimitDataResp extends GameMsgOutput {

    public DailyLimitDataResp(MasterPO master) {
        // Holds a reference to the player's own object, not a snapshot, so the data sent is its
        // state at send time.
        this.dailyLimit = master.activity.cycle.dailyLimit;
    }

    @ApiField(note = "我的每日限购数据")
    public DailyLimitCycleActivityPO dailyLimit;

    @Override
    public String toString() {
        return "DailyLimitDataResp(dailyLimit=" + this.dailyLimit + ")";
    }
}
