/*
 * Handles a request for one stronghold's details. It decodes the team and stronghold id, checks
 * guild membership, looks the stronghold up in the chosen side's map, and sends it in a
 * GuildWarPtResp. Each failure path shows a notice and sends no response.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3031,
    from = 0,
    to = 2,
    title = "公会战据点数据 の 请求",
    hasContent = true
)
@MsgInputData(type = GuildWarPtReq.Req.class)
public class GuildWarPtReq extends GameMsgInput {
    @Override
    public void handle(Msg msg,MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        EcResult r = master.guild.checkGuild();
        if(!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // Because checkGuild has just succeeded, the code relies on getGuild returning a guild
        // here and makes no null check.
        GuildPO guild = master.guild.getGuild();
        GuildPtPO pt = guild.war.getSide(req.team).ptMap.get(req.ptId);
        // An id that is absent from the chosen side's map, for example a stronghold requested with
        // the wrong team, produces the localized not-found notice.
        if(pt == null) {
            Game.common.notice.message(master, LangUtil.tts(80678,"据点不存在"));
            return;
        }

        new GuildWarPtResp(req.team,pt).sendNow(master);
    }

    @ApiClass(
        note = "公会战据点数据 の 请求参数"
    )
    public static final class Req {
        @ApiField(
            note = "选择的队伍",
            description = "1是我方 2是敌方"
        )
        public byte team;

        @ApiField(
            note = "据点ID",
            description = ""
        )
        public int ptId;
    }
}
