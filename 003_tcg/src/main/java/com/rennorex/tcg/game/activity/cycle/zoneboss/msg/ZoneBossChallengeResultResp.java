/*
 * Result of one boss fight, filled and sent by ZoneBossFTC after settlement.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 6, from = 2, to = 0, hasContent = true, title = "全服BOSS关卡de战斗结果 の 返回", description = "")
public class ZoneBossChallengeResultResp extends GameMsgOutput {
    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
}
