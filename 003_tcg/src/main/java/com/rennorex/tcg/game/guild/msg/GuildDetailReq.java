/*
 * Handles a client request for guild details. If the player passes the guild check, it looks up
 * the player's guild by its hex id and has that guild push its update to the player.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 0, to = 2
        , a = 18
        , b = 102, title = "公会详情 の 请求", hasContent = false)
public class GuildDetailReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (master.guild.checkGuild().ok()) {
            Game.guild.getGuild(master.guild.guildIdHex).noticeUpdate(master);
        }
    }
}
