/*
 * Handles a guild rename request. The new name is read from the JSON body and passed, with the
 * player, to the guild's action object when the guild check passes; otherwise nothing happens.
 */
package com.rennorex.tcg.game.guild.msg.basic;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 修改公会名称 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 901,
        from = 0, to = 2, title = "修改公会名称 の 请求", hasContent = true
)
@MsgInputData(type = ChangeNameReq.Req.class)
public class ChangeNameReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 请求参数
        Req req = msg.jsonValue(Req.class);
        // 处理
        if (master.guild.checkGuild().ok()) {
            // The handler makes no null or length check on the name before it passes it on.
            master.guild.getGuild().action.changeGuildName(master, req.guildName);
        }
    }

    @ApiClass(note = "修改公会名称 の 请求参数")
    public static class Req {
        @ApiField(note = "新的公会名")
        public String guildName;
    }


}
