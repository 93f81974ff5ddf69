/*
 * Carries one guild skill record to the client, optionally flagged as the result of a lighting
 * action. The guild skill record builds it through its two update-notice methods and sends it at
 * once.
 */
package com.rennorex.tcg.game.guild.msg.skill;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildSkillPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 单个公会技能 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 18, b = 600, from = 2, to = 0, title = "单个公会技能 の 返回", hasContent = true)
public class GuildSkillResp extends GameMsgOutput {
    @ApiField(note = "单个公会技能")
    public GuildSkillPO skill;
    @ApiField(note = "是否点亮", description = "点亮操作时这个值为true，否则为false")
    public boolean isLight;

    /**
     * Leaves isLight at its default false, so updates that are not lighting need not pass the
     * flag.
     */
    public GuildSkillResp(GuildSkillPO skill) {
        this.skill = skill;
    }

    public GuildSkillResp(GuildSkillPO skill, boolean isLight) {
        this.skill = skill;
        this.isLight = isLight;
    }

    @Override
    public String toString() {
        return "GuildSkillResp(skill=" + skill + ", isLight=" + isLight + ")";
    }
}
