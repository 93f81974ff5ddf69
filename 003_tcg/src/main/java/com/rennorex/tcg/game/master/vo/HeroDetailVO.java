/*
 * Gathers everything that adds to a hero's combat power for display: the hero itself, plus the
 * owning master's guild activity level, guild skills, totems and titles.
 */
package com.rennorex.tcg.game.master.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.guild.po.GuildSkillPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.TitlePO;
import com.rennorex.tcg.game.totem.po.TotemPO;

import java.util.List;
import java.util.Map;

@ApiClass(note="英雄详情VO",description = "包括各类让英雄加战力的数据")
public class HeroDetailVO {

    @ApiField(note = "英雄")
    public HeroPO hero;


    @ApiField(note = "公会活跃等级")
    public int guildActiveLevel;

    @ApiField(note = "公会技能" ,keyClass = Byte.class, valueClass = GuildSkillPO.class,description = "<职业，技能详情>")
    public Map<Byte, GuildSkillPO> guildSkillMap;

    @ApiField(note = "图腾",valueClass = TotemPO.class)
    public List<TotemPO> totemList;

    @ApiField(note = "称号",valueClass = TitlePO.class)
    public List<TitlePO> titleList;


    /**
     * Copies references, not contents, so the VO shares the master's live map and lists. Later
     * changes to the master therefore show through, and edits made through the VO reach the
     * master.
     */
    public void read(HeroPO hero , MasterPO master) {
        this.hero      = hero;
        this.guildActiveLevel = master.guild.active.activeLevel;
        this.guildSkillMap    = master.guild.skill.skillMap;
        this.totemList        = master.totem.list;
        this.titleList        = master.show.title.list;
    }
}
