/*
 * Message sent to the player when a dream-boss fight ends, carrying whether it was won and, only
 * for a win, the kill reward that was granted; reward stays null otherwise.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1040, b = 12, from = 2, to = 0, title = "梦境BOSS挑战结果 の 返回", hasContent = true, description = "")
public class DreamBossChallengeResultResp extends GameMsgOutput {

    @ApiField(note = "挑战是否成功")
    public boolean win;

    @ApiField(note = "获得的奖励", description = "如果失败，则为null")
    public MixRes reward;
}
