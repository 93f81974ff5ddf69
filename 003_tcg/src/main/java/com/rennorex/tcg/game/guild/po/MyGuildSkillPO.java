/*
 * Keeps one GuildSkillPO per job in skillMap and handles lighting and resetting them.
 * lightGuildSkill refuses at max level or when the level row's minLevelRequired exceeds the lowest
 * level across all jobs, then charges two resources scaled by lightTime. It adds the spent amounts
 * to the skill, grants activity and recomputes power. resetGuildSkill charges a fee, refunds part
 * of the recorded spending and resets the skill.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.guild.row.GuildSkillLevelRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@ApiClass(note = "我的公会技能")
public class MyGuildSkillPO extends MPO {

    @ApiField(note = "公会技能", keyClass = Byte.class, valueClass = GuildSkillPO.class,
            description = "<职业，技能详情>")
    @MongoMark(keyClass = Byte.class, elementClass = GuildSkillPO.class)
    public Map<Byte, GuildSkillPO> skillMap;

    @JsonIgnore
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // The full job set is created only for a new map; a stored map lacking a job gets it later
        // through getSkill.
        if (skillMap == null) {
            skillMap = new HashMap<>();
            for (byte job : GDHero.Job.all) {
                getSkill(job);
            }
        }
        skillMap.values().forEach(a ->  a.initialize(master));
    }

    @JsonIgnore
    public GuildSkillPO getSkill(byte job) {
        GuildSkillPO skill = skillMap.get(job);
        if (skill == null) {
            skill = new GuildSkillPO(master, job);
            skillMap.put(job, skill);
        }
        return skill;
    }

    /**
     * IntSummaryStatistics gives Integer.MAX_VALUE for an empty map.
     */
    private int getMinLevel() {
        return skillMap.values().stream()
                .collect(Collectors.summarizingInt(a -> a.level))
                .getMin();
    }

    @JsonIgnore
    public boolean isLevelMax(byte job) {
        GuildSkillPO skill = getSkill(job);
        GuildSkillLevelRow row = Game.config.guild.skillLevel.get(skill.level);
        // Max means no row for the next level and lightTime has reached the job's attribute count
        // at the current level.
        if (Game.config.guild.skillLevel.get(skill.level + 1) == null &&
                skill.lightTime >= row.getAttrList(job).size()) {
            return true;
        }
        return false;
    }

    /**
     * 点亮仙盟技能
     * @param job
     */
    public void lightGuildSkill(byte job) {
        GuildSkillPO skill = getSkill(job);
        GuildSkillLevelRow row = Game.config.guild.skillLevel.get(skill.level);

        //等级封顶
        if (isLevelMax(job)) {
            Game.common.notice.message(master, LangUtil.tts(80652, "仙盟技能已经升到最大等级"));
            return;
        }

        // The minimum covers every job, including this one.
        if (row.minLevelRequired > master.guild.skill.getMinLevel()) {
            Game.common.notice.message(master, LangUtil.tts(80653, "继续升级需要其他职业最低到达{}级", row.minLevelRequired));
            return;
        }

        // Cost grows 20% per light already done: base 1000 with lightTime 3 gives 1600; the long
        // cast drops fractions.
        long m0 = (long) (row.M0 * (1 + skill.lightTime * 0.2));
        long p2 = (long) (row.P2 * (1 + skill.lightTime * 0.2));

        MixRes consume = new MixRes();
        consume.addItem(new MixResItem((byte) 0, 0, m0));
        consume.addItem(new MixResItem((byte) 0, 12, p2));
        // Both items are charged together; on failure nothing changes.
        EcResult r = consume.consume(master, null);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        skill.light();
        // Accumulated spending is what resetGuildSkill refunds.
        skill.M0 += m0;
        skill.P2 += p2;

        skill.noticeUpdate(true);

        //活跃
        master.guild.active.addActive(1);
        master.power.updatePower(1001);

        Game.common.notice.message(master, LangUtil.tts(80654, "点亮成功"));
    }

    /**
     * 重置仙盟技能
     * 第一次重置按固定消耗，之后按当前等级消耗
     * 按比例返还消耗
     * @param job
     */
    public void resetGuildSkill(byte job) {
        GuildSkillPO skill = getSkill(job);
        GuildSkillLevelRow row = Game.config.guild.skillLevel.get(skill.level);

        MixRes consume = new MixRes();
        if (skill.resetTime == 0) {
            consume.addItem(new MixResItem((byte) 0, 1, GDGuild.basic.RESET_SKILL_COST_M1));
        } else {
            consume.addItem(new MixResItem((byte) 0, 1, row.M1));
        }
        // The fee is charged before any refund, so a failed charge returns nothing.
        EcResult r = consume.consume(master, null);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        MixRes reward = new MixRes();
        // M0 is refunded scaled by M0_RETURN_RATIO and truncated (1600 at 0.5 gives 800); P2 is
        // refunded in full.
        reward.addItem(new MixResItem((byte) 0, 0, (long) (skill.M0 * GDGuild.basic.M0_RETURN_RATIO)));
        reward.addItem(new MixResItem((byte) 0, 12, skill.P2));
        reward.add(master);
        Game.common.notice.dialogReward(master, reward);

        // The reset runs only after the refund is built from the skill's recorded spending.
        skill.reset();
        skill.noticeUpdate();

        // Power is recomputed after both lighting and resetting.
        master.power.updatePower(1001);
    }
}
