/*
 * Guild PvP data for one master, holding a GuildPvPJobPO per job and checking job validity and
 * guild prerequisites before handing each request to that job. initialize makes sure every job in
 * GDHero.Job.all has an entry before any job is initialised. getAttr and findSkill turn a job's
 * lit attributes and active skill slots into the combat attributes and skill ids used in PvP.
 * getMinLevel is read by the job objects to gate further attribute lighting.
 */
package com.rennorex.tcg.game.guild.po.pvp;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.guild.row.GuildPVPSkillRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@ApiClass(note = "公会PVP数据", description = "PVP生效的属性和技能")
public class GuildPvpPO extends MPO {

    @ApiField(note = "各职业的PVP养成信息", description = "Map<职业，详细信息>", keyClass = Byte.class, valueClass = GuildPvPJobPO.class)
    @MongoMark(keyClass = Byte.class, elementClass = GuildPvPJobPO.class)
    public Map<Byte, GuildPvPJobPO> jobInfo;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.jobInfo == null) {
            this.jobInfo = new HashMap<>();
        }

        // Creating the missing entries first keeps getMinLevel from missing a job that has never
        // been touched; entries created here are initialised again by the next loop.
        for (byte job : GDHero.Job.all) {
            findJob(job);
        }

        this.jobInfo.values().forEach(jobPO -> jobPO.initialize(master));
    }

    public EcResult levelUpAttr(byte job) {
        EcResult r = new EcResult();
        if (!GDHero.Job.valied(job)) {
            return r.fail("职业不存在");
        }

        // Attribute lighting for a job opens only after the job's regular guild skill is at
        // maximum level; resets and skill upgrades have no such check.
        if (!this.master.guild.skill.isLevelMax(job)) {
            return r.fail("仙盟常规技能未满级");
        }

        return findJob(job).levelUpAttr();
    }

    public EcResult resetAttr(byte job) {
        EcResult r = new EcResult();
        if (!GDHero.Job.valied(job)) {
            return r.fail("职业不存在");
        }

        return findJob(job).resetAttr();
    }

    public EcResult levelUpSkill(byte job, int pos) {
        EcResult r = new EcResult();
        if (!GDHero.Job.valied(job)) {
            return r.fail("职业不存在");
        }

        return findJob(job).levelUpSKill(pos);
    }

    public EcResult resetSKill(byte job, int pos) {
        EcResult r = new EcResult();
        if (!GDHero.Job.valied(job)) {
            return r.fail("职业不存在");
        }

        return findJob(job).resetSkill(pos);
    }

    @JsonIgnore
    public FightAttr getAttr(byte job) {
        // An unknown job yields an empty attribute set rather than null.
        FightAttr attr = new FightAttr();
        GuildPvPJobPO jobPO = this.jobInfo.get(job);
        if (jobPO == null) {
            return attr;
        }

        // The job's lit attributes are copied so adding skill attributes never changes the job's
        // stored total.
        attr.add(jobPO.attr.copy());

        // Every active skill id is looked up in the hero skill config, and ids without a row or
        // without attributes add nothing.
        for (Integer integer : findSkill(job)) {
            HeroSkillRow skillRow = Game.config.hero.skill.get(integer);
            if (skillRow != null && skillRow.attr != null) {
                attr.add(skillRow.attr);
            }
        }
        return attr;
    }

    /**
     * Maps each active slot to the skill id of its (job, slot, level) config row, dropping slots
     * that have no row at their level.
     */
    public List<Integer> findSkill(byte job) {
        GuildPvPJobPO jobPO = this.jobInfo.get(job);
        if (jobPO == null) {
            return new ArrayList<>();
        } else {
            List<Integer> skillTids = new ArrayList<>();
            List<GuildPvPSkillPO> activeInfos = jobPO.findActiveSkill();
            for (GuildPvPSkillPO skillPO : activeInfos) {
                GuildPVPSkillRow skillRow = Game.config.guild.pvpSkill.findRow(job, skillPO.pos, skillPO.level);
                if (skillRow != null) {
                    skillTids.add(skillRow.skillTid);
                }
            }
            return skillTids;
        }
    }

    /**
     * Creates, initialises and stores a missing job on first access, so callers always get a
     * usable object for any byte they pass.
     */
    public GuildPvPJobPO findJob(byte job) {
        GuildPvPJobPO jobPO = this.jobInfo.get(job);
        if (null == jobPO) {
            jobPO = new GuildPvPJobPO(job);
            jobPO.initialize(master);
            this.jobInfo.put(job, jobPO);
        }
        return jobPO;
    }

    @JsonIgnore
    protected int getMinLevel() {
        return this.jobInfo.values().stream().collect(Collectors.summarizingInt((jobPO) -> jobPO.level)).getMin();
    }

    public void noticeUpdate() {

    }
}
