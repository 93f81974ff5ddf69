/*
 * Success reply to a challenge reward claim, echoing the array index the client sent so that entry
 * can be updated.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 挑战奖励请求 【返回】
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 17, title = "跨服演武场 の 挑战奖励返回", hasContent = true)
public class CrossPvpChallengeRewardResp extends GameMsgOutput {

    @ApiField(note = "index")
    public int index;

    public CrossPvpChallengeRewardResp(int index) {
        this.index = index;
    }
}
