/*
 * Server message reporting one challenge's outcome. Star and buffer-score values before and after
 * the challenge let the client show the change, alongside the event type.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 4, from = 2, to = 0, title = "跨服段位赛挑战结果 の 返回", hasContent = true)
public class CrossGradeChallengeResp extends GameMsgOutput {
    @ApiField(note = "是否胜利")
    public boolean win;

    @ApiField(note = "挑战前的星级")
    public int preStar;
    @ApiField(note = "挑战后的星级")
    public int star;

    @ApiField(note = "挑战前的缓冲区积分")
    public int preBufferScore;
    @ApiField(note = "挑战后的缓冲区积分")
    public int bufferScore;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;

    @ApiField(note = "赛事类型")
    public int type;
}
