/*
 * Server-to-client result of one challenge: whether it was won, the reward, and the function id.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1027, b = 8, from = 2, to = 0, title = "莽荒纪挑战de战斗结果 の 返回", hasContent = true)
@ApiClass(note = "莽荒纪挑战返回")
public class SavageWildChallengeResp extends GameMsgOutput {
    @ApiField(note = "挑战是否成功")
    public boolean win;
    /**
     * Left null when the challenge fails, so read win before touching this.
     */
    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
    @ApiField(note = "功能ID")
    public int funcId;
}
