/*
 * Handles a request to create a guild. The name, declaration, verification flag and level
 * requirement are read from the JSON body. The guild is created only when the player's guild check
 * fails; a player who passes the check gets a localized notice instead.
 */
package com.rennorex.tcg.game.guild.msg.basic;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * 创建公会 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 900, from = 0, to = 2, title = "创建公会 の 请求", hasContent = true)
@MsgInputData(type = CreateGuildReq.Req.class)
public class CreateGuildReq extends GameMsgInput {

    /**
     * Lombok generates a constructor with no arguments and one that takes all four fields in
     * declaration order.
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @ApiClass(note = "创建公会 の 请求参数")
    public static class Req {
        @ApiField(note = "公会名")
        public String guildName;
        @ApiField(note = "公会宣言")
        public String declaration;
        @ApiField(note = "验证设置")
        public boolean authentication;
        @ApiField(note = "入会等级要求")
        public int levelRequired;
    }

    // 聊天规则
    private static final boolean CHAT_RULE_ENABLED = false;

    @Override
    public void handle(Msg msg, MasterPO master) {
        // 请求参数
        Req req = msg.jsonValue(Req.class);
        // 处理
        if (!master.guild.checkGuild().ok()) {
            Game.guild.createGuild(master, req);
        }
        // 已加入公会
        else {
            Game.common.notice.message(master, LangUtil.tts(80596, "你已经加入仙盟"));
        }
    }

}
