/*
 * Response carrying the settlement reward granted by a guild war reward claim.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3042,
    from = 2,
    to = 0,
    title = "领取公会战结算奖励 の 返回",
    hasContent = true
)
public class GuildWarSettleRwdResp extends GameMsgOutput {
    @ApiField(
        note = "结算奖励"
    )
    public MixRes reward;

    public GuildWarSettleRwdResp(MixRes reward) {
        // Stores the given reward as is, with no null check.
        this.reward = reward;
    }
}
