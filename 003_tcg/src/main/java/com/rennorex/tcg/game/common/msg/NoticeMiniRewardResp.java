/*
 * Mini reward notice (10000/14). Its only content is the reward as a MixRes, filled in by the
 * sender.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10000, b = 14, from = 2,  to = 0,
        title = "迷你奖励通知", hasContent = true)
public class NoticeMiniRewardResp extends GameMsgOutput{


    @ApiField(note = "获得奖励")
    public MixRes reward;
}
