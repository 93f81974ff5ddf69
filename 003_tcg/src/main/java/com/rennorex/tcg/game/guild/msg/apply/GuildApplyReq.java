/*
 * Handles a request for the guild's application list, which has no content; when the player's
 * guild check passes, the guild's application data is sent to that player again, and otherwise
 * nothing is sent.
 */
package com.rennorex.tcg.game.guild.msg.apply;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会申请列表 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 300, from = 0, to = 2, title = "公会申请列表 の 请求", hasContent = false)
public class GuildApplyReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (master.guild.checkGuild().ok()) {
            // 重发
            master.guild.getGuild().apply.noticeUpdate(master);
        }
    }
}
