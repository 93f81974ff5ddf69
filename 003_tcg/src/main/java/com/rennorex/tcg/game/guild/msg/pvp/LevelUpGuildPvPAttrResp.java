/*
 * Outgoing reply (code 18/802) to the PvP attribute level-up, carrying the job's guild PvP info in
 * one public field; toString prints it for logs.
 */
package com.rennorex.tcg.game.guild.msg.pvp;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvPJobPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会pvp属性升级 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 802,
        from = 2, to = 0, title = "公会pvp属性升级 の 返回 ",hasContent = true)
public class LevelUpGuildPvPAttrResp extends GameMsgOutput {
    @ApiField(note = "公会PVP职业信息")
    public GuildPvPJobPO jobInfo;

    /**
     * The constructor keeps the given job info reference rather than a copy.
     */
    public LevelUpGuildPvPAttrResp(GuildPvPJobPO jobInfo) {
        this.jobInfo = jobInfo;
    }

    @Override
    public String toString() {
        return "LevelUpGuildPvPAttrResp(" +
                "jobInfo=" + jobInfo +
                ")";
    }
}
