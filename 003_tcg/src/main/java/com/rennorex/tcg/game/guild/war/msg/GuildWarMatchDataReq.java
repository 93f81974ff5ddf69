/*
 * Answers a request for the guild war pairings by sending the server-wide match list held in
 * Game.mix.guildWar.status.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3001,
    from = 0,
    to = 2,
    title = "公会战对阵信息 の 请求",
    hasContent = true
)
public class GuildWarMatchDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {
        // There is no guild check, so every player, with or without a guild, gets the same shared
        // list.
        new GuildWarMatchDataResp(Game.mix.guildWar.status.matchList).sendNow(master);
    }
}
