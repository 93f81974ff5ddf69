/*
 * Turns player actions into numbered history events and sends each one to four recorders: the
 * parent history store, the master's task tracker, the global activity system and a pay-gift
 * tracker on the master. Each public method picks an event id, a parameter (such as a star,
 * quality, tid or funcId, or 0) and a value. It then calls doRecord with a flag: true adds the
 * value to a running count, and false marks a best-record value. Snapshot methods recount the
 * whole hero or artifact list and report each group with the flag false. noMaster is checked
 * before any read of parent.master, and doRecord logs exceptions from the recorders instead of
 * passing them to the caller.
 */
package com.rennorex.tcg.game.history.h;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.artifact.po.ArtifactItemPO;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDHistory;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallTypeRow;
import com.rennorex.tcg.game.config.task.HistoryRow;
import com.rennorex.tcg.game.history.po.MyHistoryPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only state is the parent reference, and every event reaches the recorders through doRecord.
 */
public class HistoryAction {

    private static Logger logger = LoggerFactory.getLogger(HistoryAction.class);

    /**
     * Target of all events and, through parent.master, the source of heroes, artifacts, power and
     * arena points. When it or its master is null, noMaster logs the event id and the event is
     * dropped.
     */
    private MyHistoryPO parent;


    public HistoryAction(MyHistoryPO parent) {
        this.parent = parent;
    }

    /**
     * Refreshes the hero snapshot events 410/411, 430 and 412. Each one rebuilds its counts from
     * the full hero list, not from deltas.
     */
    public void update() {
        heroAdded();
        heroLevelNumUpdate();
        heroGradeNumUp();
    }

    /**
     * 登录天数
     */
    public void loginDays() {
        // Adds 1 to event 100 each call, with parameter 0.
        doRecord(100, 0, 1, true);
    }

    /**
     * 登录
     */
    public void login() {
        doRecord(101, 0, 1, true);
    }

    /**
     * 玩法签到
     */
    public void sign() {
        doRecord(102, 0, 1, true);
    }

    /**
     * 战斗结束
     */
    public void fightOver(PlayPO play, int funcId) {
        // Totals come only from side a's heroes in play.teamEnd. Damage and buff damage are summed
        // as doubles and truncated to long only when recorded.
        double damage = 0;
        double buffDamagePoison = 0;
        double buffDamageBurn = 0;
        double buffDamageBleed = 0;
        long heal = 0;
        int resurrect = 0;
        for (HeroFighter hf : play.teamEnd.a.heros) {
            damage += hf.performance.damage;
            Double poisonDamage = hf.performance.buffDamage.get("poison");
            Double burnDamage = hf.performance.buffDamage.get("burn");
            Double bleedDamage = hf.performance.buffDamage.get("bleed");
            long healValue = hf.performance.heal;
            int resurrectCount = hf.performance.resurrect;

            // buffDamage is looked up by string key and may lack a key. Null is treated as 0,
            // because unboxing a null Double would throw.
            buffDamagePoison += poisonDamage != null ? poisonDamage : 0;
            buffDamageBurn += burnDamage != null ? burnDamage : 0;
            buffDamageBleed += bleedDamage != null ? bleedDamage : 0;
            heal += healValue;
            resurrect += resurrectCount;
        }
        // Only funcId 3002 records total damage, as best-record event 1213. For example, 1234.9
        // total damage is recorded as 1234.
        if (funcId == 3002) {
            doRecord(1213, 0, (long) damage, false);
        }

        // For every funcId except 5300, each buff damage type is recorded as a best record. It is
        // recorded only when positive, so fights without that buff leave the record untouched.
        if (5300 != funcId) {
            if (buffDamagePoison > 0) {
                doRecord(111, 0, (long) buffDamagePoison, false);
            }
            if (buffDamageBurn > 0) {
                doRecord(112, 0, (long) buffDamageBurn, false);
            }
            if (buffDamageBleed > 0) {
                doRecord(113, 0, (long) buffDamageBleed, false);
            }
        }
        // The comeback, heal and resurrect events below apply only to funcIds 1090, 9000 and
        // 91000.
        if (1090 == funcId || 9000 == funcId || 91000 == funcId) {
            // 战力逆袭
            if (1 == play.winner && play.a.ms.power < play.b.ms.power) {
                // Config rows for event 3001 are looked up using the number of rounds played. Each
                // distinct row param then gets one increment.
                List<HistoryRow> tmpList = Game.config.task.history.findByGEParam(3001, play.roundList.size());
                if (!tmpList.isEmpty()) {
                    // Several config rows may share a param, so existSet makes sure each param is
                    // counted once per fight.
                    Set<Integer> existSet = new HashSet<>();
                    for (HistoryRow row : tmpList) {
                        if (!existSet.contains(row.param)) {
                            doRecord(3001, row.param, 1L, true);
                            existSet.add(row.param);
                        }
                    }
                }

                // The power gap is b minus a, which is positive here because a < b. For example, a
                // = 9000 and b = 12500 gives 3500, which is used to look up event 3002 rows.
                int powerParam = (int) (play.b.ms.power - play.a.ms.power);
                tmpList = Game.config.task.history.findByLEParam(3002, powerParam);
                if (!tmpList.isEmpty()) {
                    Set<Integer> existSet = new HashSet<>();
                    for (HistoryRow row : tmpList) {
                        if (!existSet.contains(row.param)) {
                            doRecord(3002, row.param, 1L, true);
                            existSet.add(row.param);
                        }
                    }
                }
            }

            // 累计治疗
            if (heal > 0) {
                // The summed heal of side a is recorded as a best record, not added to a running
                // total.
                doRecord(3007, 0, heal, false);
            }

            // 复活次数
            if (resurrect > 0) {
                doRecord(3006, 0, resurrect, false);
            }
        }

    }

    /**
     * 人物等级变化
     */
    public void levelChange(int level) {
        doRecord(201, 0, level, false);
    }

    /**
     * 冒险关卡
     */
    public void adventurePass(int combatId) {
        doRecord(1001, 0, combatId, false);
    }

    /**
     * 战力变化
     */
    public void powerChange() {
        if (noMaster(202)) {
            return;
        }
        // Records the master's best power value as best-record event 202.
        doRecord(202, 0, parent.master.power.valueBest, false);
    }

    /**
     * 保存布阵
     */
    public void positionSave() {
        doRecord(203, 0, 1, true);
    }

    /**
     * 英雄合成
     */
    public void heroCompose(int heroTid, int num) {
        HeroBaseRow tpl = Game.config.hero.base.get(heroTid);
        // The hero template's star is the parameter, so composes are counted per star, with num
        // added each time.
        doRecord(403, tpl.star, num, true);
    }

    /**
     * 英雄升级
     */
    public void heroLevelUp() {
        doRecord(400, 0, 1, true);

    }

    /**
     * 招募
     */
    public void heroCall(HeroCallTypeRow tpl) {
        // Records all calls under 401 with parameter 0, then the same count under 402 keyed by the
        // call mode that GDHero.CallMode derives from the row id.
        doRecord(401, 0, tpl.times, true);

        byte callModel = GDHero.CallMode.fromId(tpl.id);

        doRecord(402, callModel, tpl.times, true);
    }

    /**
     * 招募
     */
    public void eliteCall(int times) {
        doRecord(415, 0, times, true);

    }

    /**
     * 招募
     */
    public void allAdvanceCall(int times) {
        doRecord(417, 0, times, true);
    }

    /**
     * 英雄升星
     */
    public void starUpTidNum(int tid) {
        // The parameter is the hero template id itself, so each tid keeps its own star-up counter.
        doRecord(418, tid, 1, true);

    }

    public void heroSacrificeNum(int num) {
        doRecord(404, 0, num, true);
    }

    public void heroProphetCall() {
        doRecord(405, 0, 1, true);
    }

    /**
     * 天赋修炼
     */
    public void talentLearn(int level) {
        doRecord(701, level, 1, true);
    }

    /**
     * 累计英雄数量变化
     */
    public void heroAdded() {
        if (noMaster(410)) {
            return;
        }
        // Counts heroes per star. For example, stars 5, 5 and 6 give {5→2, 6→1} and two 410
        // records. Stars held by no hero produce no record.
        Map<Integer, Integer> starNumMap = new HashMap<>();
        for (HeroPO hero : parent.master.heros.list) {
            HeroBaseRow hTpl = hero.getTpl();
            Integer num = starNumMap.get(hTpl.star);
            if (num == null) {
                starNumMap.put(hTpl.star, 1);
            } else {
                starNumMap.put(hTpl.star, num + 1);
            }
        }

        starNumMap.forEach((star, count) -> doRecord(410, star, count, false));

        // Same counting, keyed by template id, and reported as event 411.
        Map<Integer, Integer> tidNumMap = new HashMap<>();
        for (HeroPO hero : parent.master.heros.list) {
            HeroBaseRow hTpl = hero.getTpl();
            Integer num = tidNumMap.get(hTpl.id);
            if (num == null) {
                tidNumMap.put(hTpl.id, 1);
            } else {
                tidNumMap.put(hTpl.id, num + 1);
            }
        }

        tidNumMap.forEach((tid, count) -> doRecord(411, tid, count, false));
    }

    /**
     * 累计英雄品阶数量变化
     */
    public void heroGradeNumUp() {
        if (noMaster(412)) {
            return;
        }
        // Counts heroes per grade field and reports each grade present as event 412.
        Map<Integer, Integer> gradeNumMap = new HashMap<>();
        for (HeroPO hero : parent.master.heros.list) {
            Integer num = gradeNumMap.get(hero.grade);
            if (num == null) {
                gradeNumMap.put(hero.grade, 1);
            } else {
                gradeNumMap.put(hero.grade, num + 1);
            }
        }

        gradeNumMap.forEach((grade, count) -> doRecord(412, grade, count, false));
    }

    /**
     * 累计英雄等级数量变化
     */
    public void heroLevelNumUpdate() {
        if (noMaster(430)) {
            return;
        }
        // Thresholds are cumulative: a hero adds to every bucket whose threshold its level meets.
        // If the thresholds were 10 and 20, a level-25 hero would count in both.
        int[] levelNum = new int[GDHistory.HERO_LEVEL_NUM_OPT.length];

        for (HeroPO hero : parent.master.heros.list) {
            for (int i = 0; i < GDHistory.HERO_LEVEL_NUM_OPT.length; i++) {
                if (hero.level >= GDHistory.HERO_LEVEL_NUM_OPT[i]) {
                    levelNum[i]++;
                }
            }
        }

        // Every threshold is recorded, including those with a count of 0. The per-star map above
        // skips empty groups.
        for (int i = 0; i < GDHistory.HERO_LEVEL_NUM_OPT.length; i++) {
            doRecord(430, GDHistory.HERO_LEVEL_NUM_OPT[i], levelNum[i], false);
        }
    }

    /**
     * 累计英雄等级数量变化
     */
    public void heroLevelNumTotal(int level) {
        doRecord(414, level, 1, true);
    }

    /**
     * 累计x星英雄数量变化
     */
    public void heroStarTotalNum(int star) {
        // Adds 1 under the exact star (413), then 1 under each configured star threshold at or
        // below that star (416).
        doRecord(413, star, 1, true);
        for (int i = 0; i < GDHistory.HERO_STAR_NUM_OPT.length; i++) {
            int starCfg = GDHistory.HERO_STAR_NUM_OPT[i];
            if (star >= starCfg) {
                doRecord(416, starCfg, 1, true);
            }
        }
    }

    public void heroCampStarNumUpdate(byte camp, int star) {
        // Camps 1 to 5 map to events 421 to 425, keyed by star. Any other camp value records
        // nothing.
        switch (camp) {
            case 1: {
                doRecord(421, star, 1, true);
                break;
            }
            case 2: {
                doRecord(422, star, 1, true);
                break;
            }
            case 3: {
                doRecord(423, star, 1, true);
                break;
            }
            case 4: {
                doRecord(424, star, 1, true);
                break;
            }
            case 5: {
                doRecord(425, star, 1, true);
                break;
            }
        }
    }

    /**
     * 累计获得装备
     */
    public void equipAdded(int tid, int num) {
        // Unknown equipment tids return silently. Otherwise num is added under the item's quality.
        EquipBaseRow row = Game.config.equip.base.get(tid);
        if (row == null) {
            return;
        }
        doRecord(601, row.quality, num, true);
    }

    /**
     * 穿戴装备
     */
    public void equipOnOper() {
        doRecord(602, 0, 1, true);
    }

    /**
     * 装备锻造
     */
    public void equipForgeOper() {
        doRecord(603, 0, 1, true);
    }

    /**
     * 激活神器
     */
    public void artifactEnable(int artifactTid) {
        doRecord(801, artifactTid, 1, true);
    }

    /**
     * x号神器最高等级
     */
    public void artifactLevelChange(int artifactTid, int level) {
        doRecord(802, artifactTid, level, false);
    }

    /**
     * 累计神器数量变化
     */
    public void artifactLevelNumUpdate() {
        if (noMaster(803)) {
            return;
        }
        // Same cumulative threshold counting as heroLevelNumUpdate, applied to artifact levels and
        // reported as event 803.
        int[] levelNum = new int[GDHistory.ARTIFACT_LEVEL_NUM_OPT.length];

        for (ArtifactItemPO artifact : parent.master.artifact.list) {
            for (int i = 0; i < GDHistory.ARTIFACT_LEVEL_NUM_OPT.length; i++) {
                if (artifact.level >= GDHistory.ARTIFACT_LEVEL_NUM_OPT[i]) {
                    levelNum[i]++;
                }
            }
        }

        for (int i = 0; i < GDHistory.ARTIFACT_LEVEL_NUM_OPT.length; i++) {
            doRecord(803, GDHistory.ARTIFACT_LEVEL_NUM_OPT[i], levelNum[i], false);
        }
    }

    /**
     * 神器升级次数
     */
    public void artifactLevelUpTimes() {
        doRecord(804, 0, 1, true);
    }

    /**
     * 神器装配
     */
    public void artifactEquipTimes() {
        doRecord(805, 0, 1, true);
    }

    /**
     * 消耗群星星盘次数
     */
    public void birthChartCall(int statueId, int time) {
        // Adds the count both to an overall total (809) and to a per-statue total (810).
        doRecord(809, 0, time, true);
        doRecord(810, statueId, time, true);
    }

    /**
     * 循环抽星盘
     */
    public void birthChartItemCall(int time) {
        doRecord(812, 0, time, true);
    }

    /**
     * 转运
     */
    public void birthChartWash() {
        doRecord(811, 0, 1, true);
    }

    /**
     * 浇水
     */
    public void waterBodhiTree() {
        doRecord(820, 0, 1, true);
    }

    /**
     * 施肥
     */
    public void fertilizeBodhiTree() {
        doRecord(821, 0, 1, true);
    }

    /**
     * 菩提果
     */
    public void getBodhiTreeFruit() {
        doRecord(822, 0, 1, true);
    }

    /**
     * 领取任务奖励
     */
    public void getTaskReward(int funcId) {
        doRecord(900, funcId, 1, true);
    }

    /**
     * 寻宝次数
     */
    public void treasureDraw(int mall, int huntTime) {
        doRecord(981, mall, huntTime, true);
    }

    /**
     * 购买自选礼包
     */
    public void mallBuy(int shopId) {
        // Only shop id 60 counts toward event 982. Every other shop is ignored.
        if (shopId == 60) {
            doRecord(982, 0, 1, true);
        }
    }

    /**
     * 点金
     */
    public void goldenTouch() {
        doRecord(990, 0, 1, true);
    }

    /**
     * 累计符石数量变化
     */
    public void runeCollect(int tid, int num) {
        doRecord(501, tid, num, true);
    }

    /**
     * 符石合成次数
     */
    public void runeComposeTimes(int times) {
        doRecord(502, 0, times, true);
    }

    /**
     * 符石洗练次数
     */
    public void runeReforgeTimes(int taskParam) {

        // Each reforge adds 1 to the overall total (503) and 1 under the given task parameter
        // (504).
        doRecord(503, 0, 1, true);
        doRecord(504, taskParam, 1, true);
    }

    /**
     * 累计洗练精魄
     */
    public void runeReforgeEssence(long num) {
        doRecord(505, 0, num, true);
    }

    /**
     * 闪电战
     */
    public void adventureFast() {
        doRecord(1002, 0, 1, true);
    }

    /**
     * 释放情报
     */
    public void adventureIntelGet(int quality) {
        // Adds 1 to the overall intel total (1003) and 1 under the intel's quality (1004).
        doRecord(1003, 0, 1, true);
        doRecord(1004, quality, 1, true);
    }

    /**
     * 探险征程任务奖励领取
     */
    public void adventurePassRewardGet() {
        doRecord(1005, 0, 1, true);
    }

    /**
     * 刷新悬赏任务次数
     */
    public void refreshRewardTaskTimes() {
        doRecord(1006, 0, 1, true);
    }

    /**
     * 挂机奖励领取
     */
    public void getHangRwd(int level) {
        doRecord(1007, level, 1, true);
    }

    /**
     * 爬塔次数
     */
    public void towerChallengeTimes(int times) {
        doRecord(1301, 0, times, true);
    }

    /**
     * 无限塔楼层通过
     */
    public void towerCombatNumPass(int combatNum) {
        doRecord(1302, 0, combatNum, false);
    }

    /**
     * 无尽塔通关次数
     */
    public void towerChallengeSuccessTimes(int times) {
        doRecord(1303, 0, times, true);
    }

    /**
     * 公会创建
     */
    public void guildCreate() {
        // Shares event 1201 with guildJoin, so creating and joining a guild add to the same
        // counter.
        doRecord(1201, 0, 1, true);
    }

    /**
     * 公会加入
     */
    public void guildJoin() {
        doRecord(1201, 0, 1, true);
    }

    /**
     * 公会捐献次数
     */
    public void guildDonateTimes(int times) {
        doRecord(1202, 0, times, true);
    }

    /**
     * 公会挑战boss次数
     */
    public void guildBossChallengeTimes(int times) {
        doRecord(1211, 0, times, true);
    }

    /**
     * 公会副本通关次数
     */
    public void guildBossKillTimes(int times) {
        doRecord(1212, 0, times, true);
    }

    /**
     * 无尽深渊
     */
    public void endlessChallengeTimes(int times) {
        doRecord(1402, 0, times, true);
    }

    /**
     * 无尽深渊 深渊层数
     */
    public void endlessPassNum(int num) {
        doRecord(1401, 0, num, false);
    }

    /**
     * 神殿层数 累计
     */
    public void totemplePassNum(int num) {
        doRecord(1601, 0, num, false);
    }

    /**
     * 神殿排名
     */
    public void totemRankTimes(int rank) {
        // Negative ranks are skipped. Otherwise each distinct param among the returned rows for
        // event 1602 gets one increment, using the same de-duplication as the comeback check in
        // fightOver.
        if (rank > -1) {
            List<HistoryRow> tmpList = Game.config.task.history.findByGEParam(1602, rank);
            Set<Integer> existSet = new HashSet<>();
            for (HistoryRow row : tmpList) {
                if (!existSet.contains(row.param)) {
                    doRecord(1602, row.param, 1, true);
                    existSet.add(row.param);
                }
            }
        }
    }

    /**
     * 神殿通关次数
     */
    public void totempleWinTimes() {
        doRecord(1603, 0, 1, true);
    }

    /**
     * 解锁雷达副本第几章
     */
    public void birthChartFbUnlockChapter() {
        doRecord(1700, 0, 1, true);
    }

    /**
     * 攻破n次雷达副本
     */
    public void birthChartFbWin() {
        doRecord(1701, 0, 1, true);
    }

    /**
     * 创世神殿累计层数
     */
    public void saintPass(int combatNumPass) {
        doRecord(1710, 0, combatNumPass, false);
    }

    /**
     * 炼狱累计层数
     */
    public void savagePass(int combatNumPass) {
        doRecord(1711, 0, combatNumPass, false);
    }

    /**
     * 勇者竞技场押注次数
     */
    public void championBetTimes() {
        doRecord(1800, 0, 1, true);
    }

    /**
     * 社交累计被点赞次数
     */
    public void getShareRewardTimes() {
        doRecord(1900, 0, 1, true);
    }

    /**
     * 社交援助好友次数
     */
    public void aidFriendTimes(int funcId) {
        doRecord(2000, funcId, 1, true);
    }

    /**
     * 竞技场挑战次数
     */
    public void arenaChallengeTimes(int times) {
        doRecord(3101, 0, times, true);
    }

    /**
     * 竞技场胜利次数
     */
    public void arenaChallengeSuccessTimes(int times) {
        doRecord(3104, 0, times, true);
    }

    /**
     * 竞技场积分
     */
    public void arenaPointUpdate() {
        if (noMaster(3102)) {
            return;
        }
        // Reads the current arena points from the master and records them as a best record.
        doRecord(3102, 0, parent.master.pvp.arena.points, false);
    }

    /**
     * 竞技场排名
     */
    public void arenaRankUpdate(int rank) {
        if (rank > -1) {
            // Negative ranks are not recorded.
            doRecord(3103, 0, rank, false);
        }
    }

    /**
     * 消耗钱币
     */
    public void walletConsumeNum(byte type, long num) {
        // The wallet type byte becomes the parameter, so each currency keeps its own consumption
        // total.
        doRecord(4000, type, num, true);
    }

    /**
     * 获得钱币
     */
    public void walletAddNum(byte type, long num) {
        doRecord(4002, type, num, true);
    }

    /**
     * 日常活跃
     */
    public void dailyActiveAddNum(long num) {
        doRecord(4003, 0, num, true);
    }

    /**
     * 支付
     */
    public void payNum(long num) {
        doRecord(4001, 0, num, true);
    }

    /**
     * 挑战日常副本
     */
    public void dailyFbChallenge(byte type, int num) {
        // Adds num both to the overall daily-dungeon total (1101) and to the total for the given
        // type (1102).
        doRecord(1101, 0, num, true);
        doRecord(1102, type, num, true);
    }

    /**
     * 天敌胜利
     */
    public void expeditionWinTimes(int times) {
        doRecord(1502, 0, times, true);
    }

    /**
     * 天敌通关关卡
     */
    public void expeditionPassCombatNum(int combatNum) {
        doRecord(1501, 0, combatNum, false);
    }

    /**
     * 天敌追踪普通通关
     */
    public void expeditionFullPass(byte difficulty) {
        // The difficulty byte is the parameter, so each difficulty has its own full-clear counter.
        doRecord(1503, difficulty, 1L, true);
    }

    /**
     * 天敌挑战
     */
    public void expeditionChallenge() {
        doRecord(1504, 0, 1L, true);
    }

    /**
     * 好友数量
     */
    public void friendNum(int num) {
        // Recorded with the flag false, as the current friend count rather than an increment.
        doRecord(301, 0, num, false);
    }

    /**
     * 赠送好友礼物
     */
    public void friendGiftSentTimes(int times) {
        doRecord(302, 0, times, true);
    }

    /**
     * Returns true, after logging which event was affected, when the parent or its master is null.
     * Every caller returns early in that case, so the event is dropped.
     */
    private boolean noMaster(int event) {
        if (parent == null) {
            logger.error("历史行为记录: this.parent == null, event={}", event);
            return true;
        }
        if (parent.master == null) {
            logger.error("历史行为记录: this.parent.master == null, event={}", event);
            return true;
        }
        return false;
    }

    /**
     * @param event      事件类型
     * @param param      任务参数
     * @param value      增加数量
     * @param accumulate true:累计类型,false:最好记录
     */
    private void doRecord(int event, int param, long value, boolean accumulate) {
        // Recorders run in a fixed order: history, task, activity, then pay gift. If one throws,
        // the ones after it are skipped and the exception is only logged.
        try {
            if (noMaster(event)) {
                return;
            }
            parent.record(event, param, value, accumulate);
            parent.master.task.record(event, param, value, accumulate);
            Game.activity.doRecord(parent.master, event, param, value, accumulate);
            parent.master.res.pay.hugeCheapGift.doRecord(event, param, value, accumulate);
        } catch (Exception e) {
            logger.error("历史行为记录异常", e);
        }
    }
}
