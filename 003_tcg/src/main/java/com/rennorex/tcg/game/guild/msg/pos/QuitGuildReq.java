/*
 * Handles a quit request with no body: when the sender passes the guild check, their guild's
 * action component processes the departure; otherwise nothing happens here.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 910, from = 0, to = 2, title = "退出公会 の 请求", hasContent = false)
public class QuitGuildReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.quitGuild(master);
        }
    }
}
