/*
 * Handles a request to disband a guild. If the player's guild check passes, the guild service
 * deletes the guild and the player is sent the result as a notice.
 */
package com.rennorex.tcg.game.guild.msg.basic;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 解散公会 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 905, from = 0, to = 2, title = "解散公会 の 请求", hasContent = true)
public class DisbandGuildReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 处理
        if (master.guild.checkGuild().ok()) {
            EcResult r = Game.guild.deleteGuild(master);
            Game.common.notice.message(master, r, true);
        }
    }
}
