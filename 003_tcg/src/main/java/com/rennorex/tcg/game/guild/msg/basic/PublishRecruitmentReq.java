/*
 * Handles a request to publish guild recruitment; the message declares content but the handler
 * reads none. When the player's guild check passes, the guild's recruitment object publishes for
 * the player.
 */
package com.rennorex.tcg.game.guild.msg.basic;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 发布公会招募信息 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 904, from = 0, to = 2, title = "发布公会招募信息 の 请求", hasContent = true)
public class PublishRecruitmentReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 处理
        if (master.guild.checkGuild().ok()) {
            master.guild.getGuild().recruitment.publish(master);
        }
    }

}
