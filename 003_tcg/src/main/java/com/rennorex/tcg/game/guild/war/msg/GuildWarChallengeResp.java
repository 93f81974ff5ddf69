/*
 * Response payload for a guild war challenge, carrying whether the player won and, per the field
 * note, a reward that is null on a loss.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3012,
    from = 2,
    to = 0,
    title = "公会战挑战 の 返回",
    hasContent = true,
    description = ""
)
public class GuildWarChallengeResp extends GameMsgOutput {
    @ApiField(
        note = "挑战是否成功"
    )
    public boolean win;

    @ApiField(
        note = "获得的奖励",
        description = "如果失败，则为null"
    )
    public MixRes reward;
}
