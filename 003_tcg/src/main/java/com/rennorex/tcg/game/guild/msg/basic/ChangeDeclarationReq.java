/*
 * Handles a request to change the guild declaration. The new text is read from the JSON body and
 * passed, with the player, to the guild's action object, but only when the player's guild check
 * passes.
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
 * 修改公会宣言 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 902, from = 0, to = 2, title = "修改公会宣言 の 请求", hasContent = true)
@MsgInputData(type = ChangeDeclarationReq.Req.class)
public class ChangeDeclarationReq extends GameMsgInput {


    // 聊天规则
    private static final boolean CHAT_RULE_ENABLED = false;


    @Override
    public void handle(Msg msg, MasterPO master) {

        // 请求参数
        Req req = msg.jsonValue(Req.class);
        // 处理
        if (master.guild.checkGuild().ok()) {
            // The handler makes no null, length or content check before it passes the text on.
            master.guild.getGuild().action.changeDeclaration(master, req.declaration);
        }
    }


    @ApiClass(note = "修改公会宣言 の 请求参数")
    public static class Req {
        @ApiField(note = "新的公会宣言")
        public String declaration;
    }

}
