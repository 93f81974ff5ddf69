/*
 * Carries the weekly chest claim record to the client, a map stored exactly as it was given.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

@MsgDef(codec = 1, a = 90, b = 12, from = 2, to = 0, title = "每周宝箱领取 の 返回", hasContent = true)
public class ArenaWeekRewardResp extends GameMsgOutput {

    /**
     * The keys are chest ids of the kind sent as rewardTid in the claim request, and true marks a
     * chest already claimed.
     */
    @ApiField(note = "每周宝箱领取记录",
            description = "<宝箱ID, 是否领取>",
            keyClass = Integer.class,
            valueClass = Boolean.class)
    public Map<Integer, Boolean> weekRewardGot;

    public ArenaWeekRewardResp(Map<Integer, Boolean> weekRewardGot) {
        this.weekRewardGot = weekRewardGot;
    }
}
