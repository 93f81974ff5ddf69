/*
 * Holds a player's world boss dungeon progress: the bound activity, how many levels have been
 * passed, and today's attempt count. challenge begins a fight at the level after the last one
 * passed and sets the fighting flag. calReward turns the progress into box rewards and then sets
 * the progress back to zero. A change of activity clears the progress and all attempt records, and
 * a day rollover resets the daily attempts.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.worldboss.WorldBossFbFTC;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossFbResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossLevelRow;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

@ApiClass(note = "世界BOSS副本")
public class WorldBossFbPO extends MyFarmSubPO {

    @ApiField(note = "活动id")
    @MongoMark
    public int activityId;

    @ApiField(note = "目前打通的关卡数")
    @MongoMark
    public int combatNumPass;

    @ApiField(note = "今日de挑战次数记录")
    @MongoMark
    public PlayTimesPO playTimes;

    @JsonIgnore
    public WorldBossBaseRow getRow() {
        return Game.config.worldBoss.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (playTimes == null) {
            playTimes = new PlayTimesPO();
        }
        // initialize runs on every load, including for a playTimes object loaded from storage.
        playTimes.initialize();
    }

    /**
     * When auto is true the daily attempt check and count are skipped; the request handler always
     * passes false.
     */
    public EcResult challenge(boolean auto) {
        EcResult r = new EcResult();
        if (fighting) {
            return r.fail(LangUtil.tts(80001, "当前战斗未结束"));
        }
        WorldBossBaseRow row = getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        if (!auto) {
            r = playTimes.available(master, getFightFuncId());
            if (!r.ok()) {
                return r;
            }
            // The attempt is counted and sent to the client before the level and fight checks, so
            // a failure further on still uses up the attempt.
            playTimes.added();
            noticeUpdate();
        }

        // Levels are numbered from 1 within the activity's level group, so with combatNumPass 2
        // the fight runs level 3; a missing row means there is no next level.
        WorldBossLevelRow nextlevelRow = Game.config.worldBoss.level.getRow(row.levelGroup, combatNumPass + 1);
        if (nextlevelRow == null) {
            return r.fail(LangUtil.tts(80089, "所选关卡不存在"));
        }

        FightSide sideB = FightSideBuilder.createBySideInstance(GDFight.Team.B, nextlevelRow.instanceId);
        if (sideB == null) {
            return r.fail(LangUtil.tts(80371, "策划配置的一方阵容不存在 tpl.instanceId={}", nextlevelRow.instanceId));
        }

        WorldBossFbFTC context = new WorldBossFbFTC(master, nextlevelRow);
        context.funcId = getFightFuncId();
        context.combat = nextlevelRow.level;
        r = Game.fight.start(context, master, sideB, null);
        if (!r.ok()) {
            return r;
        }
        // This is set only after the fight has started, so a failed start leaves the player free
        // to challenge again.
        fighting = true;
        return r.success();
    }

    @Override
    protected int getFightFuncId() {
        return GDFunc.WORLD_BOSS;
    }

    public void onDaySpan() {
        playTimes.reset();
        noticeUpdate();
    }

    public void noticeUpdate() {
        new WorldBossFbResp(master).sendNow(master);
    }

    /**
     * Only a real change of id resets progress; calling again with the same id keeps the levels
     * passed and the attempts.
     */
    public void updateActivity(int newActivityId) {
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        combatNumPass = 0;
        playTimes.resetAll();
    }

    /**
     * A loss first adds one to combatNumPass, so the level that was lost also pays out. Levels 1
     * to combatNumPass each give boxNum boxes, but the last of them gives lastBoxNum instead. Each
     * box adds one random damage reward, if the group returns one, plus a copy of the guarantee
     * reward. Example: 2 levels passed, a loss and lastBoxNum 1 pay out levels 1 and 2 with their
     * own boxNum and level 3 with one box. Progress is then set back to 0.
     */
    public MixRes calReward(boolean win, int lastBoxNum) {
        MixRes reward = new MixRes();
        WorldBossBaseRow row = getRow();
        if (!win) {
            combatNumPass++;
        }
        // With no config row or no progress the reward is empty, and combatNumPass is left as it
        // was.
        if (row == null || combatNumPass <= 0) {
            return reward;
        }
        for (int i = 1; i <= combatNumPass; i++) {
            WorldBossLevelRow levelRow = Game.config.worldBoss.level.getRow(row.levelGroup, i);
            if (levelRow != null) {
                int boxNum = levelRow.boxNum;
                if (i == combatNumPass) {
                    boxNum = lastBoxNum;
                }
                if (boxNum > 0) {
                    for (int j = 1; j <= boxNum; j++) {
                        MixRes levelReward = Game.config.worldBoss.damageReward.randomReward(levelRow.damageRewardGroup);
                        if (levelReward != null) {
                            // Copies are added so that the shared config reward objects are never
                            // changed by the merge.
                            reward.addList(levelReward.copy());
                        }
                        reward.addList(levelRow.guaranteeReward.copy());
                    }
                }
            }
        }
        // Setting this to zero means the next challenge starts again from level 1.
        combatNumPass = 0;
        return reward;
    }
}
