/*
 * Per-job guild PvP progression: a lighting counter that sets level and accumulated combat
 * attributes from the pvpAttr config, plus skill slots keyed by position. initialize normalises
 * loaded or new data, rebuilds the unsaved attr total from lightTime, then opens any skill slots
 * the level allows. Each upgrade or reset method checks config and requirements, charges the cost,
 * and only then changes state, recalculates power and sends the client an update. The
 * attribute-level gate in levelUpAttr reads every job's level through the owning GuildPvpPO, so
 * levels of all jobs must be current before it runs.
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
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.guild.row.GuildPVPSkillRow;
import com.rennorex.tcg.game.config.guild.row.GuildPvPAttrRow;
import com.rennorex.tcg.game.guild.msg.pvp.GuildPvPSkillUpdate;
import com.rennorex.tcg.game.guild.msg.pvp.LevelUpGuildPvPAttrResp;
import com.rennorex.tcg.game.guild.msg.pvp.ResetGuildPvPAttrResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "公会PVP职业信息")
public class GuildPvPJobPO extends MPO {

    @ApiField(note = "职业")
    @MongoMark
    public byte job;

    /**
     * Not stored; initialize derives it again from lightTime through the pvpAttr config.
     */
    @ApiField(note = "等级", description = "由点亮次数推算")
    public int level;

    @ApiField(note = "点亮次数")
    @MongoMark
    public int lightTime;

    @ApiField(note = "解锁的技能", description = "Map<栏位,技能>", keyClass = Integer.class, valueClass = GuildPvPSkillPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = GuildPvPSkillPO.class)
    public Map<Integer, GuildPvPSkillPO> skillMap;

    /**
     * Rebuilt from scratch by calLevelAndAttr and then grown one row at a time by levelUpAttr, so
     * both paths give the same total for a given lightTime.
     */
    @ApiField(note = "目前升级累积的属性", description = "不入库")
    public FightAttr attr = new FightAttr();

    public GuildPvPJobPO(byte job) {
        this.job = job;
    }

    public GuildPvPJobPO() {
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Defaults cover a freshly created job or a document saved without these fields, before
        // any config lookup runs.
        if (level <= 0) {
            level = 1;
        }
        if (skillMap == null) {
            skillMap = new HashMap<>();
        }
        if (attr == null) {
            attr = new FightAttr();
        }
        calLevelAndAttr();
        checkSKillPos();
    }

    /**
     * Level comes from the config row matching the exact lightTime; if no such row exists the
     * current level is kept. The attribute total sums every row of this job at or below lightTime,
     * e.g. rows at lightTime 1, 2 and 3 with lightTime 2 add rows 1 and 2.
     */
    private void calLevelAndAttr() {
        GuildPvPAttrRow row = Game.config.guild.pvpAttr.findRow(job, lightTime);
        if (row != null) {
            this.level = row.level;
        }

        // A new object replaces the old one so repeated calls never add the same rows twice.
        attr = new FightAttr();
        for (GuildPvPAttrRow attrRow : Game.config.guild.pvpAttr.getList()) {
            if (attrRow.job == job && attrRow.lightTime <= lightTime) {
                attr.add(attrRow.attr.copy());
            }
        }

    }

    @JsonIgnore
    public GuildPvPAttrRow getNextRow() {
        return Game.config.guild.pvpAttr.findRow(job, this.lightTime + 1);
    }

    @JsonIgnore
    public GuildPvPAttrRow findCurrentRow() {
        return Game.config.guild.pvpAttr.findRow(job, this.lightTime);
    }

    public EcResult levelUpAttr() {
        EcResult r = new EcResult();
        GuildPvPAttrRow nextRow = getNextRow();
        if (nextRow == null) {
            // No row at lightTime + 1 means the last step of this job's table is already lit.
            return r.fail(LangUtil.tts(80553, "已满级"));
        }

        // The minimum covers all jobs including this one, so one lagging job blocks further
        // lighting on every job whose next row asks for a higher level.
        int minLevel = master.guild.pvp.getMinLevel();
        if (nextRow.levelRequierd > minLevel) {
            return r.fail(LangUtil.tts(80653, "继续升级需要其他职业最低到达{}级", nextRow.levelRequierd));
        }

        // The cost is charged before any field changes, so a failed payment leaves lightTime,
        // level and attr untouched.
        r = nextRow.levelUpConsume.consume(master, null);
        if (!r.ok()) {
            return r;
        }

        this.lightTime = nextRow.lightTime;
        // Skill slots are only rechecked when the step crosses into a new level, since slot
        // unlocks depend on level alone.
        if (this.level != nextRow.level) {
            this.level = nextRow.level;
            this.checkSKillPos();
        }

        // Only the new row's attributes are added, matching the cumulative sum calLevelAndAttr
        // would compute for the new lightTime.
        this.attr.add(nextRow.attr.copy());

        master.power.updatePower(1001);
        new LevelUpGuildPvPAttrResp(this).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80654, "点亮成功"));
        return r.success();
    }

    public EcResult resetAttr() {
        EcResult r = new EcResult();
        GuildPvPAttrRow currentRow = findCurrentRow();
        // Resetting needs a row for the current lightTime; with no matching row the call fails
        // before any charge.
        if (currentRow == null) {
            return r.fail(LangUtil.tts(80765, "无法重置"));
        }
        r = currentRow.resetConsume.consume(master, null);
        if (!r.ok()) {
            return r;
        }

        // Each step was paid with its row's levelUpConsume, so refunding every row up to lightTime
        // returns the full cost, e.g. at lightTime 3 the costs of rows 1, 2 and 3.
        MixRes reward = new MixRes();
        for (GuildPvPAttrRow row : Game.config.guild.pvpAttr.getList()) {
            if (row.job == job && row.lightTime <= lightTime) {
                reward.addList(row.levelUpConsume.copy());
            }
        }

        new MixResAdder()
                .setRes(reward)
                .setOperation(26501)
                .exe(master);

        Game.common.notice.dialogReward(master, reward);

        // Skill slots are kept; findActiveSkill hides those the lower level no longer allows, and
        // their levels survive for when the level returns.
        this.level = 1;
        this.lightTime = 0;
        calLevelAndAttr();
        new ResetGuildPvPAttrResp(this).sendNow(master);
        master.power.updatePower(1001);
        Game.common.notice.message(master, LangUtil.tts(80766, "重置成功"));
        return r;
    }

    public EcResult levelUpSKill(int pos) {
        EcResult r = new EcResult();
        GuildPvPSkillPO skillPO = this.skillMap.get(pos);
        if (null == skillPO) {
            return r.fail(LangUtil.tts(80767, "技能未解锁"));
        }


        // The row for the next skill level only proves that level exists; cost and requirement
        // come from the current level's row below.
        if (Game.config.guild.pvpSkill.findRow(this.job, pos, skillPO.level + 1) == null) {
            return r.fail(LangUtil.tts(80553, "已满级"));
        }

        GuildPVPSkillRow row = Game.config.guild.pvpSkill.findRow(this.job, pos, skillPO.level);
        if (row == null) {
            return r.fail(LangUtil.tts(80750, "配置不存在"));
        }

        if (this.level < row.attrLevelRequired) {
            return r.fail(LangUtil.tts(80768, "本职业PVP属性达到{}级才可继续升级", row.attrLevelRequired));
        }

        // A level L row's levelUpConsume pays for moving from L to L + 1, which is why resetSkill
        // refunds rows below the current level.
        r = row.levelUpConsume.consume(master, null);
        if (!r.ok()) {
            return r;
        }

        skillPO.level++;

        new GuildPvPSkillUpdate(this.job, skillPO)
                .sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80241, "升级成功"));
        master.power.updatePower(1001);
        return r.success();
    }

    public EcResult resetSkill(int pos) {
        EcResult r = new EcResult();
        GuildPvPSkillPO skillPO = this.skillMap.get(pos);
        if (null == skillPO) {
            return r.fail(LangUtil.tts(80767, "技能未解锁"));
        }

        GuildPVPSkillRow currentRow = Game.config.guild.pvpSkill.findRow(job, pos, skillPO.level);
        if (currentRow == null) {
            return r.fail(LangUtil.tts(80750, "配置不存在"));
        }

        r = currentRow.resetConsume.consume(master, null);
        if (!r.ok()) {
            return r;
        }

        MixRes reward = new MixRes();
        for (GuildPVPSkillRow row : Game.config.guild.pvpSkill.getList()) {
            // Rows with level below the skill's level are the ones paid for, e.g. a level 4 skill
            // refunds rows 1, 2 and 3.
            if (row.job == job && row.pos == skillPO.pos && row.level < skillPO.level) {
                reward.addList(row.levelUpConsume.copy());
            }
        }

        new MixResAdder()
                .setRes(reward)
                .setOperation(26503)
                .exe(master);

        Game.common.notice.dialogReward(master, reward);
        // Level 1 is the starting level given to a newly opened slot, so the reset skill keeps its
        // slot.
        skillPO.level = 1;
        new GuildPvPSkillUpdate(this.job, skillPO)
                .sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80769, "遗忘成功"));
        master.power.updatePower(1001);
        return r.success();
    }


    /**
     * Adds any slot the current level allows at level 1, without removing slots or touching ones
     * that already exist, so it can run on every level change or load.
     */
    private void checkSKillPos() {
        for (Integer pos : Game.config.guild.pvpSkillPos.findPos(this.job, this.level)) {
            GuildPvPSkillPO guildPvPSkillPO = this.skillMap.get(pos);
            if (guildPvPSkillPO == null) {
                guildPvPSkillPO = new GuildPvPSkillPO(pos);
                skillMap.put(pos, guildPvPSkillPO);
            }

        }
    }

    /**
     * Returns copies, so callers cannot change stored skill levels; slots opened at a higher level
     * that a reset has since lowered are left out.
     */
    public List<GuildPvPSkillPO> findActiveSkill() {
        List<GuildPvPSkillPO> skills = new ArrayList<>();
        Set<Integer> activePos = Game.config.guild.pvpSkillPos.findPos(this.job, this.level);
        for (GuildPvPSkillPO value : this.skillMap.values()) {
            if (activePos.contains(value.pos)) {
                skills.add(value.copy());
            }
        }

        return skills;
    }
}
