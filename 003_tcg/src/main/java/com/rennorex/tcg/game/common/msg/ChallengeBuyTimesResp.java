/*
 * Server reply (10000/41) to a completed purchase. It echoes the requested funcId and carries the
 * play-times record from the last buyTimes call.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买挑战次数 の 返回
 */
@MsgDef(codec = 1, a = 10000, b = 41, from = 2,  to = 0,
        title = "购买挑战次数 の 返回", hasContent = true)
public class ChallengeBuyTimesResp extends GameMsgOutput{

    public ChallengeBuyTimesResp(int funcId, PlayTimesPO playTimes) {
        this.funcId = funcId;
        this.playTimes = playTimes;
    }

    @ApiField(note = "功能ID", description = "大多数情况下，都是主功能ID，只有当日常副本这种，需要发对应的子功能ID，即具体哪个副本（如：金币副本）")
    public int funcId;

    @ApiField(note = "挑战次数记录")
    public PlayTimesPO playTimes;
}
