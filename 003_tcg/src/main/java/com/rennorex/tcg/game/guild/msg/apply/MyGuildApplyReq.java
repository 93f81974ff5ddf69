/*
 * Sends the player's own guild application data again on request; no guild check runs first, so
 * players without a guild also get a reply.
 */
package com.rennorex.tcg.game.guild.msg.apply;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的公会申请列表 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 5, from = 0, to = 2, title = "我的公会申请列表 の 请求", hasContent = false)
public class MyGuildApplyReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 重发
        master.guild.apply.noticeUpdate();
    }
}
