/*
 * Tracks a player's guild activity progress: a count per activity task, experience with daily and
 * weekly totals, the activity level and the highest level whose reward has been claimed. addActive
 * looks up a task row, raises that task's count up to the row's limit, then calls addExp. addExp
 * adds to all three totals and turns surplus experience into level-ups from the level table,
 * copying the level onto master.guild.performance. onDaySpan and onWeekSpan zero the period total
 * and the counts of tasks with cycle 0 or 1. initialize must run before the task methods because
 * it creates activeTaskMap.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.guild.row.GuildActiveLevelRow;
import com.rennorex.tcg.game.config.guild.row.GuildActiveTaskRow;
import com.rennorex.tcg.game.guild.msg.MyGuildActiveResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我的公会活跃信息")
public class MyGuildActivePO extends MPO {

    @ApiField(note = "活跃等级")
    @MongoMark
    public int activeLevel;

    @ApiField(note = "当前活跃经验")
    @MongoMark
    public int activeExp;

    @ApiField(note = "今日已获得活跃经验")
    @MongoMark
    public int activeExpToday;

    @ApiField(note = "本周已获得活跃经验")
    @MongoMark
    public int activeExpWeek;

    @ApiField(note = "已经领取的奖励等级")
    @MongoMark
    public int rewardLevel;

    /**
     * Counts are per current cycle; addActive treats a missing key as 0.
     */
    @ApiField(note = "公会活跃详情记录", description = "<活跃任务ID, 次数>",
            keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer> activeTaskMap;

    public GuildActiveLevelRow getRow() {
        return Game.config.guild.activeLevel.get(activeLevel);
    }

    /**
     * Sums the attributes of every level row from 0 through activeLevel inclusive, skipping
     * missing rows, so level 2 adds rows 0, 1 and 2.
     */
    public FightAttr getAttr() {
        FightAttr attr = new FightAttr();
        for (int i = 0; i <= activeLevel; i++) {
            GuildActiveLevelRow row = Game.config.guild.activeLevel.get(i);
            if (row != null) {
                attr.add(row.attr);
            }
        }
        return attr;
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // Stored data may lack the map; creating it here lets the span and add methods use it
        // without null checks.
        if (activeTaskMap == null) {
            activeTaskMap = new HashMap<>();
        }
    }

    @JsonIgnore
    public void onDaySpan() {
        activeExpToday = 0;
        // Only cycle-0 tasks restart daily; other tasks keep their counts, and each reset task
        // gets an explicit 0 entry.
        for (GuildActiveTaskRow row : Game.config.guild.activeTask.list) {
            if (row.cycle == 0) {
                activeTaskMap.put(row.id, 0);
            }
        }
        noticeUpdate();
    }

    @JsonIgnore
    public void onWeekSpan() {
        activeExpWeek = 0;
        // Weekly counterpart of the daily reset, for tasks with cycle 1.
        for (GuildActiveTaskRow tpl : Game.config.guild.activeTask.list) {
            if (tpl.cycle == 1) {
                activeTaskMap.put(tpl.id, 0);
            }
        }
        noticeUpdate();
    }

    /**
     * 增加活跃
     * @param taskId
     */
    @JsonIgnore
    public void addActive(int taskId) {
        GuildActiveTaskRow taskRow = Game.config.guild.activeTask.get(taskId);
        // Unknown task ids are ignored without a message.
        if (taskRow == null) {
            return;
        }
        Integer num = activeTaskMap.get(taskId);
        if (num == null) {
            num = 0;
        }
        // Counting stops at limitNum: with a limit of 3, the fourth call leaves the count at 3 and
        // grants no experience.
        if (num < taskRow.limitNum) {
            num++;
            activeTaskMap.put(taskId, num);

            addExp(taskRow.exp);
        }
    }

    /**
     * 添加活跃经验值
     * @param exp
     */
    public void addExp(int exp) {
        // Experience reaches all three counters before levelling, so the daily and weekly totals
        // include experience later spent on levels.
        activeExp += exp;
        activeExpToday += exp;
        activeExpWeek += exp;
        Game.common.notice.message(master, LangUtil.tts(80640, "恭喜获得{}点仙盟活跃值", exp));

        // An expRequired of -1 marks a level with no next step. The loop carries surplus forward:
        // needing 100 at level 0 and 150 at level 1, 300 exp gives level 1 with 200, then level 2
        // with 50. The outer test only chooses whether the update is flagged as a level-up.
        if (getRow().expRequired != -1 && activeExp >= getRow().expRequired) {
            while (getRow().expRequired != -1 && activeExp >= getRow().expRequired) {
                activeExp -= getRow().expRequired;
                //升级
                activeLevel++;
                // The performance copy is updated and synced once per level gained.
                master.guild.performance.activeLevel = activeLevel;
                master.guild.performance.doSync();
            }
            noticeUpdate(true);
        } else {
            noticeUpdate();
        }
    }

    @JsonIgnore
    public void getLevelReward() {
        // Rewards are claimed one level at a time in order: at rewardLevel 0 and activeLevel 3,
        // three calls grant levels 1, 2 and 3.
        if (rewardLevel >= activeLevel) {
            Game.common.notice.message(master, LangUtil.tts(80641, "请升级后再领取仙盟活跃等级奖励"));
            return;
        }
        // rewardLevel advances before the reward is added.
        GuildActiveLevelRow row = Game.config.guild.activeLevel.get(++rewardLevel);
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new MyGuildActiveResp(this).sendNow(master);
    }

    public void noticeUpdate(boolean isLevelup) {
        new MyGuildActiveResp(this, isLevelup).sendNow(master);
    }
}
