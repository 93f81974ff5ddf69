/*
 * Outgoing reply (code 18/804) to the PvP attribute reset, carrying the job's guild PvP info in
 * one public field; toString prints it for logs.
 */
package com.rennorex.tcg.game.guild.msg.pvp;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvPJobPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会pvp属性重置 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 804,
        from = 2, to = 0, title = "公会pvp属性重置 の 返回 ",hasContent = true)
public class ResetGuildPvPAttrResp extends GameMsgOutput {
    @ApiField(note = "公会PVP职业信息")
    public GuildPvPJobPO jobInfo;

    /**
     * The constructor keeps the given job info reference as it is.
     */
    public ResetGuildPvPAttrResp(GuildPvPJobPO jobInfo) {
        this.jobInfo = jobInfo;
    }

    @Override
    public String toString() {
        return "ResetGuildPvPAttrResp(" +
                "jobInfo=" + jobInfo +
                ")";
    }
}
