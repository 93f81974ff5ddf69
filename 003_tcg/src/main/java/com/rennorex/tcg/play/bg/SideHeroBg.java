/*
 * Captures one hero's share of account-side bonuses: guild activity and job skill, totem by camp,
 * star chart by job, yoke id, guild PvP skills and extra skill ids. readFrom pulls each value from
 * the MasterPO sub-stores, keyed by job, camp or proto id from the hero's template. copy
 * duplicates the record for reuse. Entries are built by SideBg.readFrom, one per hero.
 */
package com.rennorex.tcg.play.bg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.guild.po.GuildSkillPO;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvPJobPO;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvPSkillPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.star.po.StarChartPO;
import com.rennorex.tcg.game.totem.po.TotemPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note="基于每个英雄的背景介绍")
public class SideHeroBg implements IMongoPO {
    private static Logger logger = LoggerFactory.getLogger(SideHeroBg.class);
    @ApiField(note = "英雄的唯一ID")
    @MongoMark
    public String heroIdHex;

    @ApiField(note = "公会活跃等级")
    @MongoMark
    public int guildActiveLevel;

    @ApiField(note="公会技能职业")
    @MongoMark
    public byte guildSkillJob;

    @ApiField(note="公会技能等级")
    @MongoMark
    public int guildSkillLevel;

    @ApiField(note="公会技能等级点亮次数")
    @MongoMark
    public int guildSkillLightTime;

    @ApiField(note="仙盟pvp技能",valueClass = GuildPvPSkillPO.class)
    @MongoMark(elementClass = GuildPvPSkillPO.class)
    public List<GuildPvPSkillPO> guildPvpSkill = new ArrayList<>();

    @ApiField(note="图腾阵营")
    @MongoMark
    public byte totemCamp;

    @ApiField(note="图腾等级")
    @MongoMark
    public int totemLevel;

    @ApiField(note="图腾阶数")
    @MongoMark
    public int totemGrade;

    @ApiField(note="星宿图本职业点亮次数")
    @MongoMark
    public int starChartLightTime;

    @ApiField(note = "符合的羁绊ID")
    @MongoMark
    public int yokeId;

    @ApiField(note = "额外的技能",description = "各类系统给英雄提供的技能", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> extendSkills = new ArrayList<>();

    /**
     * The two lists are new, but the GuildPvPSkillPO elements are shared with the source. Changing
     * one of them affects both records.
     */
    public SideHeroBg copy(){
        SideHeroBg cp = new SideHeroBg();
        cp.heroIdHex = heroIdHex;
        cp.guildActiveLevel = guildActiveLevel;
        cp.guildSkillJob = guildSkillJob;
        cp.guildSkillLevel = guildSkillLevel;
        cp.guildSkillLightTime = guildSkillLightTime;
        cp.guildPvpSkill.addAll(guildPvpSkill);
        cp.totemCamp = totemCamp;
        cp.totemLevel = totemLevel;
        cp.totemGrade = totemGrade;
        cp.starChartLightTime = starChartLightTime;
        cp.yokeId = yokeId;
        cp.extendSkills.addAll(extendSkills);
        return cp;
    }

    /**
     * master must be non-null. The activity level is read before the try, so a failure there
     * leaves this method uncaught, unlike every later step.
     */
    public SideHeroBg readFrom(MasterPO master,HeroPO hero){
        int guildActiveLevel = 0;
        {//公会活跃等级
            guildActiveLevel = master.guild.active.activeLevel;
        }
        // Any exception from here on is logged, and the object is returned partly filled. Fields
        // set before the failure keep their values and the rest keep their defaults.
        try {
            heroIdHex = hero._idHex;
            this.guildActiveLevel = guildActiveLevel;
            guildSkillJob = hero.getTpl().job;
            // For an invalid job the guild skill level and light time are left as they were, which
            // is 0 on a fresh instance.
            if(GDHero.Job.valied(guildSkillJob)){
                GuildSkillPO skill = master.guild.skill.getSkill(guildSkillJob);
                guildSkillLevel = skill.level;
                guildSkillLightTime = skill.lightTime;
            }else{
                logger.error("构建英雄背景时发现非法的职业{},来自英雄{}",guildSkillJob,hero.getTpl().id);
            }

            totemCamp = hero.getTpl().camp;
            TotemPO totem = master.totem.getItemByCamp(totemCamp);
            // A missing totem explicitly resets level and grade to 0.
            if(totem!=null){
                totemLevel = totem.level;
                totemGrade = totem.grade;
            }else{
                totemLevel = 0;
                totemGrade = 0;
            }

            StarChartPO starChart = master.res.star.getStarChart(hero.getTpl().job);
            // A missing star chart leaves the light time unchanged instead of resetting it.
            if(starChart!=null){
                starChartLightTime = starChart.lightTime;
            }

            yokeId = master.yoke.getYokeId(hero.getTpl().protoId);

            GuildPvPJobPO guildPvPInfo = master.guild.pvp.findJob(hero.getTpl().job);
            if(guildPvPInfo!=null){
                // The list returned by findActiveSkill replaces the field itself. The extra skills
                // are appended, so calling readFrom twice on one object repeats them.
                guildPvpSkill = guildPvPInfo.findActiveSkill();
                extendSkills.addAll(master.guild.pvp.findSkill(hero.getTpl().job));
            }
        }catch (Exception e){
            logger.error("构建英雄背景时异常",e);
        }
        return this;
    }


}
