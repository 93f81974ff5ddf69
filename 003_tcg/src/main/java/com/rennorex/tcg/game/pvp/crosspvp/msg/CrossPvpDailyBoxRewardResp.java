/*
 * Reply carrying which daily boxes the player has claimed, keyed by box id.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

/**
 *
 * 每日宝箱奖励请求 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 15, title = "跨服演武场 の 每日宝箱奖励返回", hasContent = true)
public class CrossPvpDailyBoxRewardResp extends GameMsgOutput {
    public CrossPvpDailyBoxRewardResp(MasterPO master) {
        // The request handler builds this only after getDailyReward succeeds, so the map is read
        // after that claim.
        this.dailyRewardGot = master.pvp.crossPvp.getDailyRewardGot();
    }

    @ApiField(note = "每日宝箱领取记录", description = "<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> dailyRewardGot;

}
