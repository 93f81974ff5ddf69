/*
 * Result of a challenge fight sent to the client: whether the fight was won and the reward gained.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 返回挑战战斗结果
 *
 */
@MsgDef(codec = 1, a = 30000, b = 4, from = 2, to = 0, title = "跨服天梯赛一键挑战 の 战斗返回"
        , hasContent = true
)
public class LadderChallengeResp extends GameMsgOutput {
    /**
     * There is no constructor, so both fields stay false and null until the sender sets them.
     */
    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
}
