/*
 * Notice of a level-up with the old and new levels and the reward. The fields are left for the
 * sender to fill.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 101, from = 2, to = 0, title = "主角升级奖励の通知",
        hasContent = true)
public class LevelUpRewardResp extends GameMsgOutput {
    @ApiField(note = "原等级")
    public int levelOld;
    @ApiField(note = "现等级")
    public int levelNow;
    @ApiField(note = "等级奖励")
    public MixRes reward;
}
