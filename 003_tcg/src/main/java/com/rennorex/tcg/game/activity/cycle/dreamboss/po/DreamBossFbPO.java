/*
 * Per-player dream-boss dungeon state, persisted with the player: its round, which difficulties'
 * bosses were killed, and which difficulties' extra rewards were bought. Both maps are keyed by
 * difficulty and are emptied whenever the server-wide round differs from the stored one, so kills
 * and purchases count only within a round. A challenge checks this state and the shared boss list,
 * then starts a fight through a DreamBossFTC. A purchase is gated by buyItemCheck and completed by
 * afterPay from the payment callback.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dreamboss.DreamBossFTC;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.MyDreamBossFbDataResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.spo.DreamBossSPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBuyRwdRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossGroupRow;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossMonsterRow;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.ins.InstanceSideRow;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "梦境BOSS副本")
public class DreamBossFbPO extends MyFarmSubPO {

    @ApiField(note = "轮次")
    @MongoMark
    public int round;

    /**
     * Only true is ever stored; the presence of a key is what marks that difficulty's boss as
     * killed.
     */
    @ApiField(note = "BOSS击杀情况", description = "Map<难度，是否击杀>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> killMap;

    @ApiField(note = "购买记录", description = "Map<难度，是否购买>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> buyMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Records loaded without these maps get empty ones here, so later get and put calls need
        // no null checks.
        if (killMap == null) {
            killMap = new HashMap<>();
        }
        if (buyMap == null) {
            buyMap = new HashMap<>();
        }
    }

    @Override
    public void update() {
        super.update();
        checkRound();
    }

    public void checkRound() {
        // Example: a stored round of 3 with a shared round of 4 sets round to 4 and empties both
        // maps; equal rounds leave everything as is.
        if (Game.activity.dreamBoss.status.round != round) {
            round = Game.activity.dreamBoss.status.round;
            killMap.clear();
            buyMap.clear();
        }
    }

    public void clear() {
        round = 0;
        killMap.clear();
        buyMap.clear();
    }

    public EcResult challenge(int difficulty) {
        EcResult r = new EcResult();

        if (fighting) {
            return r.fail(LangUtil.tts(80087, "不存在的装备"));
        }

        if (killMap.get(difficulty) != null) {
            return r.fail(LangUtil.tts(80666, "BOSS已击杀"));
        }

        // The boss comes from the shared state, then its monster config, then the instance side
        // that builds the enemy team; a miss at any step fails with the same message.
        DreamBossSPO.BossDetail bossDetail = Game.activity.dreamBoss.status.bossMap.get(difficulty);
        if (bossDetail == null) {
            return r.fail(LangUtil.tts(80667, "所选BOSS不存在"));
        }

        DreamBossMonsterRow bossRow = Game.config.dreamBoss.boss.get(bossDetail.bossTid);
        if (bossRow == null) {
            return r.fail(LangUtil.tts(80667, "所选BOSS不存在"));
        }

        InstanceSideRow instanceSideRow = Game.config.instance.side.get(bossRow.instanceId);
        if (instanceSideRow == null) {
            return r.fail(LangUtil.tts(80667, "所选BOSS不存在"));
        }

        FightSide sideB = FightSideBuilder.createBySideInstance(GDFight.Team.B, instanceSideRow.id);

        // The kill-reward id travels in the fight context, so the result handler can grant it
        // without looking up the boss again.
        DreamBossFTC context = new DreamBossFTC(master, bossDetail.killRwdTid);
        context.funcId = getFightFuncId();
        context.combat = bossRow.tid;
        context.subType = difficulty;
        EcResult<PlayPO> play_r = Game.fight.start(context, master, sideB, null);
        if (!play_r.ok()) {
            return play_r;
        }

        // 战斗中
        fighting = true;

        PlayPO play = play_r.getData();
        // If the returned play already has winner 1, the kill is recorded here, which blocks
        // another challenge at this difficulty and opens its extra-reward purchase.
        boolean win = play.winner == 1;
        if (win) {
            killMap.put(difficulty, true);
        }

        return r.success();
    }

    /**
     * Checks run in order: reward config, group config, boss killed, not yet bought, and the
     * reward still being the one the shared state offers for that difficulty.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();
        DreamBossBuyRwdRow row = Game.config.dreamBoss.buyRwd.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80671, "追加奖励不存在"));
        }
        DreamBossGroupRow groupRow = Game.config.dreamBoss.group.get(row.group);
        if (groupRow == null) {
            return r.fail(LangUtil.tts(80672, "分组配置不存在"));
        }

        if (killMap.get(groupRow.difficulty) == null) {
            return r.fail(LangUtil.tts(80673, "BOSS尚未击杀,无法购买"));
        }

        if (buyMap.get(groupRow.difficulty) != null) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }

        DreamBossSPO.BossDetail detail = Game.activity.dreamBoss.status.bossMap.get(groupRow.difficulty);
        if (detail == null) {
            return r.fail(LangUtil.tts(80674, "BOSS详情不存在"));
        }

        if (detail.buyRwdTid != tid) {
            return r.fail(LangUtil.tts(80056, "奖励已过期"));
        }

        return r.success();
    }

    /**
     * Runs after a successful payment: it grants and shows the reward, marks the difficulty as
     * bought so buyItemCheck refuses a second purchase, then pushes the dungeon data.
     */
    public void afterPay(int tid) {
        DreamBossBuyRwdRow row = Game.config.dreamBoss.buyRwd.get(tid);
        if (row != null) {
            // 发放奖励
            row.reward.add(master);
            // 提示弹框
            Game.common.notice.dialogReward(master, row.reward);
            // 购买记录
            int difficulty = Game.config.dreamBoss.group.get(row.group).difficulty;
            buyMap.put(difficulty, true);

            // 通知客户端
            noticeUpdate();
        }
    }


    @Override
    protected int getFightFuncId() {
        return 18100;
    }

    public void noticeUpdate() {
        new MyDreamBossFbDataResp(master).sendNow(master);
    }
}
