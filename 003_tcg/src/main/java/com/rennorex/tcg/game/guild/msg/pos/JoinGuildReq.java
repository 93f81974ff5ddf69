/*
 * Handles a request to join a guild. Senders with no guild have their application passed to the
 * shared guild service. Senders who already have a guild get a localized notice instead, which
 * differs depending on whether the requested guild is the one they are already in.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 18, b = 302, from = 0, to = 2, title = "申请加入公会 の 请求", hasContent = true)
@MsgInputData(type = JoinGuildReq.Req.class)
public class JoinGuildReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // The check is inverted here. Only masters who fail the guild check, meaning they have no
        // guild, may apply.
        if(!master.guild.checkGuild().ok()) {
            Game.guild.action.applyJoinGuild(master, req.guildId);
        }
        else {
            // StringUtils.equals compares without throwing on null. If the ids match, the sender
            // already belongs to the requested guild; otherwise they belong to a different one.
            if(StringUtils.equals(master.guild.guildIdHex, req.guildId)) {
                Game.common.notice.message(master, LangUtil.tts(80597, "您已加入该仙盟"));
            }
            else {
                Game.common.notice.message(master, LangUtil.tts(80598, "您已加入其他仙盟"));
            }
        }
    }

    @ApiClass(note = "申请加入公会 の 请求参数")
    public static class Req
    {
        /**
         * The target guild's id, compared as a string against the sender's guildIdHex.
         */
        @ApiField(note = "公会id")
        public String guildId;
    }
}
