/*
 * Server-to-client result of a world boss fight, with a win flag and the reward; the annotation
 * says the reward is null on failure.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 4, from = 2, to = 0, hasContent = true,
    title = "世界boss挑战de战斗结果 の 返回"
)
public class WorldBossFbChallengeResp extends GameMsgOutput{

    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
}
