/*
 * Server-to-client message with the outcome of one legions attack stage fight: a win flag and the
 * reward it produced. It has no constructor taking the player, so the sender fills both public
 * fields directly.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵关卡de战斗结果 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 9, from = 2, to = 0, title = "军团入侵关卡de战斗结果 の 返回", hasContent = true)
public class LegionsAttackChallengeResultResp extends GameMsgOutput {

    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
}
