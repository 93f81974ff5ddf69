/*
 * Builds the guild war overview for one side from the player's guild. It fills the guild's enable
 * flag, the player's participation flag, a base summary, and one profile view per stronghold of
 * the chosen side.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.guild.war.vo.GuildWarBaseVO;
import com.rennorex.tcg.game.guild.war.vo.GuildWarPtProfileVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3022,
    from = 2,
    to = 0,
    title = "公会战概览数据 の 返回",
    hasContent = true
)
public class GuildWarOverViewResp extends GameMsgOutput {
    @ApiField(
        note = "选择的队伍",
        description = "1是我方 2是敌方"
    )
    public byte team;

    @ApiField(
        note = "公会有没有入选公会战",
        description = ""
    )
    public boolean guildEnable;

    @ApiField(
        note = "本公会有没有报名",
        description = "废弃"
    )
    public boolean signUp;


    @ApiField(
        note = "玩家能不能才加公会战",
        description = ""
    )
    public boolean masterEnable;

    @ApiField(
        note = "基础数据概览"
    )
    public GuildWarBaseVO base;

    @ApiField(
        note = "据点概览",
        valueClass = GuildWarPtProfileVO.class
    )
    public List<GuildWarPtProfileVO> ptList;

    public GuildWarOverViewResp(MasterPO master,byte team) {
        GuildPO guild = master.guild.getGuild();

        // With no guild, the constructor returns early, leaving team at 0, every flag false, and
        // base and ptList null in the message.
        if(guild == null ) return;

        this.team = team;
        this.guildEnable = guild.war.checkEnable();
        // deprecated field, always reported as signed up
        this.signUp = true;
        // masterEnable is true only when the player's hex id has an entry in participants.
        this.masterEnable = guild.war.a.participants.get(master._idHex) != null;
        this.base = GuildWarBaseVO.build(guild.war);
        this.ptList = new ArrayList<>();
        // getSide(team) picks that side's stronghold map, and ptList gets one profile per
        // stronghold, in the map's iteration order.
        for(GuildPtPO pt : guild.war.getSide(team).ptMap.values()) {
            ptList.add(GuildWarPtProfileVO.build(pt));
        }


    }
}
