/*
 * Handles a request to change the guild's join verification. It reads the verification flag and
 * the required level from the JSON body. If the player's guild check passes, it passes both
 * values, with the player, to the guild's action object; otherwise the request is dropped without
 * a reply.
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
 * 修改公会验证条件 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 903,
        from = 0, to = 2, title = "修改公会验证条件 の 请求", hasContent = true)
@MsgInputData(type = ChangeAuthenticationReq.Req.class)
public class ChangeAuthenticationReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.changeAuthentication(master, req.authentication, req.levelRequired);
        }
    }

    @ApiClass(note = "修改公会验证条件 の 请求参数")
    public static class Req {
        @ApiField(note = "验证设置")
        public boolean authentication;
        @ApiField(note = "入会等级要求")
        public int levelRequired;
    }

}
