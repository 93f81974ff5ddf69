/*
 * Result of a country-war challenge: whether it was won and what it paid. With no constructor,
 * senders set the fields, and the reward stays null until they do.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 国战挑战 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 112,
        from = 2, to = 0,
        title = "国战挑战 の 返回", hasContent = true,
        description = ""
)
public class CwChallengeResp extends GameMsgOutput {

    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "")
    public MixRes reward;

}
