/*
 * Handles a claim for the guild war settlement reward. Players without a guild get no reply; for
 * everyone else, the guild war module runs the claim under an operation tag and the result goes to
 * the notice service.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3041,
    from = 0,
    to = 2,
    title = "领取公会战结算奖励 の 请求",
    hasContent = true
)
public class GuildWarSettleRwdReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {

        GuildPO guild = master.guild.getGuild();
        if(guild == null) return;
        // tag the current operation while the reward is granted
        master.cur.op.setOperation(26100);

        EcResult r = master.guild.war.getSettleRwd();
        // The tag is cleared immediately after the claim, so it covers only the getSettleRwd call.
        master.cur.op.clearOperation();

        Game.common.notice.message(master, r, true);
    }
}
