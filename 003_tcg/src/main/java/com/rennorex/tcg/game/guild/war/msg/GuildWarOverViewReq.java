/*
 * Handles a request for the guild war overview of one side. It decodes the chosen team, checks
 * that the player belongs to a guild, and on success builds and sends a GuildWarOverViewResp for
 * that team.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3021,
    from = 0,
    to = 2,
    title = "公会战概览数据 の 请求",
    hasContent = true
)
@MsgInputData(type = GuildWarOverViewReq.Req.class)
public class GuildWarOverViewReq extends GameMsgInput {
    @Override
    public void handle(Msg msg,MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.guild.checkGuild();
        // If the guild check fails, only the error text is shown and no overview is sent.
        if(!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        new GuildWarOverViewResp(master,req.team).sendNow(master);
    }

    @ApiClass(
        note = "公会战概览数据 の 请求参数"
    )
    public static final class Req {
        @ApiField(
            note = "选择的队伍",
            description = "1是我方 2是敌方"
        )
        public byte team;
    }
}
