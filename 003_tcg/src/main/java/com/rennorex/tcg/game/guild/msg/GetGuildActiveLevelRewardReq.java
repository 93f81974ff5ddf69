/*
 * Handles a client request for the guild activity level reward. It acts only if the player's guild
 * check passes, and marks operation 702 as current during the reward call, clearing it afterwards.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 0, to = 2
        , a = 18
        , b = 700, title = "获取公会活跃奖励 の 请求", hasContent = false)
public class GetGuildActiveLevelRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (master.guild.checkGuild().ok()) {
            master.cur.op.setOperation(702);
            master.guild.active.getLevelReward();
            master.cur.op.clearOperation();
        }
    }
}
