/*
 * Handles a request for guild donation data, which has no content. When the player's guild check
 * passes, the guild-wide donation object sends its state to the player again; otherwise this
 * handler sends no reply.
 */
package com.rennorex.tcg.game.guild.msg.donate;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会捐献数据 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 400, from = 0, to = 2, title = "公会捐献数据 の 请求", hasContent = false)
public class GuildDonateReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 处理
        if (master.guild.checkGuild().ok()) {
            master.guild.getGuild().donate.noticeUpdate(master);
        }
    }
}
