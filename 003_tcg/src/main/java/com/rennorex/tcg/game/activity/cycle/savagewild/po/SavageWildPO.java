/*
 * Keeps one player's progress through a timed activity made of sequential saints, each with a
 * fixed number of levels, and reads every rule from config tables looked up by activityId.
 * checkEnable starts the run by setting the clock to now and unlocking the first saint. challenge
 * starts a fight on the next level, and onPass raises the level count after a win. A saint is left
 * either by paying in payUnlock once all its levels are cleared, or by tick once nextRefreshTime
 * passes; both go through unlockNextStain, which ends the activity via onOver when no further
 * saint row exists.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.savagewild.SavageWildFTC;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildEachDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildLevelBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildLevelRow;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.d.GDSavageWild;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.param.AddAttrPercentFightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.sa.SA;

/**
 * 功能玩家数据结构
 */
@ApiClass(note = "莽荒纪")
public class SavageWildPO extends MyFarmSubPO {

    @ApiField(note = "当前所在圣域")
    @MongoMark
    public int saintId;

    @ApiField(note = "当前圣域通关的关卡")
    @MongoMark
    public int level;

    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;

    @ApiField(note = "当前的buff序号")
    @MongoMark
    public int buffIdx;

    @ApiField(note = "下次刷新圣域的时间", description = "到了时间会自动进入下一个圣域,如果没有就变成0")
    @MongoMark
    public long nextRefreshTime;

    @ApiField(note = "功能开启", description = "到达指定等级开启")
    @MongoMark
    public boolean enable;

    @ApiField(note = "活动是否结束", description = "打完所有关卡或者到时间后活动结束")
    @MongoMark
    public boolean over;

    @ApiField(note = "功能ID")
    @JsonIgnore
    private int funcId;

    @Override
    protected int getFightFuncId() {
        // The function ID is resolved lazily from the base row and cached; zero means unresolved,
        // so while the row is missing the lookup repeats on every call and 0 is returned.
        if (funcId == 0) {
            SavageWildBaseRow base = Game.config.savageWild.base.get(activityId);
            if (base != null) {
                funcId = base.funcId;
            }
        }
        return funcId;
    }

    /**
     * 初始化
     *
     * @param master 角色
     */
    @Override
    public void initialize(MasterPO master) {
        // Parent initialization runs first; the same cached lookup as getFightFuncId follows, so
        // funcId is filled in whenever the base row exists.
        super.initialize(master);

        // 查表获取功能ID
        if (funcId == 0) {
            SavageWildBaseRow base = Game.config.savageWild.base.get(activityId);
            if (base != null) {
                funcId = base.funcId;
            }
        }
    }

    /**
     * 更新并检查功能是否开启
     */
    @Override
    public void update() {
        super.update();

        // Passing true means the first enabling also pushes the new state to the client.
        checkEnable(true);
    }

    /**
     * 功能启动时进行初始化
     */
    public void checkEnable(boolean notice) {
        // 已经开启了
        if (enable) {
            // Returning early makes repeated calls from update harmless, so the clock and the
            // first saint are set up only once.
            return;
        }

        enable = true;
        // Starting from the current time lets unlockNextStain, which adds the first saint's
        // duration, produce the first deadline; e.g. 24 continueHours gives now plus 86,400,000
        // ms.
        nextRefreshTime = Game.time.now(false);

        // 解锁第一个圣域
        unlockNextStain();

        if (notice) {
            noticeUpdate();
        }
    }

    /**
     * 解锁下一个圣域
     */
    private void unlockNextStain() {
        // Shared by checkEnable, payUnlock and tick; a missing base row, or a missing row for the
        // next saint, ends the activity instead of advancing.
        SavageWildBaseRow row = Game.config.savageWild.base.get(activityId);
        if (row == null) {
            onOver();
            return;
        }

        SavageWildLevelBaseRow levelBase = Game.config.savageWild.levelBase.getRowByGroupIdAndSaintId(row.activityGroupId,
                saintId + 1);
        if (levelBase == null) {
            onOver();
            return;
        }
        // The deadline is extended from the previous deadline rather than from now, so a saint
        // opened early by paying also keeps the unused time of the one before it; level restarts
        // at zero for the new saint.
        saintId++;
        nextRefreshTime += levelBase.continueHours * 3600 * 1000L;
        level = 0;
    }

    /**
     * 结束相关操作
     */
    private void onOver() {
        // Zero marks that no refresh is pending, and over makes tick, challenge and isOpen stop.
        nextRefreshTime = 0;
        over = true;
    }

    /**
     * 当前是否可以开启
     */
    @JsonIgnore
    public EcResult isOpen() {
        EcResult r = new EcResult();
        // Fails with a localized message when the activity was never enabled or has already ended.
        if (!enable || over) {
            return r.fail(LangUtil.tts(80081, "活动尚未开启或者已经结束"));
        }
        return r.success();
    }

    /**
     * 获取基础表信息
     */
    private SavageWildBaseRow getBase() {
        return Game.config.savageWild.base.get(activityId);
    }

    /**
     * 圣域钥匙解锁
     */
    public void payUnlock() {
        // 当前是否可以开启
        EcResult r = isOpen();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // 圣域
        SavageWildBaseRow base = getBase();
        // The base row supplies the activity group used to find the saint rows.
        if (base == null) {
            Game.common.notice.message(master, LangUtil.tts(80082, "该活动暂时无法购买"));
            return;
        }

        // 是否可以解锁
        SavageWildLevelBaseRow levelBase = Game.config.savageWild.levelBase
                .getRowByGroupIdAndSaintId(base.activityGroupId, saintId);
        // The unlock cost is read from the current saint's row, not the next one; a negative
        // unlockCoin marks a saint that cannot be paid past.
        if (levelBase == null || levelBase.unlockCoin < 0) {
            Game.common.notice.message(master, LangUtil.tts(80083, "没有可以解锁的章节"));
            return;
        }

        // 是否打完自己的关卡
        if (level < GDSavageWild.LEVEL_NUM) {
            // Paying is allowed only once level has reached LEVEL_NUM, that is, once every level
            // of the current saint is cleared.
            Game.common.notice.message(master, LangUtil.tts(80084, "打通本章所有关卡后才能解锁"));
            return;
        }

        // The operation marker wraps the consume call and is cleared on both the failure and the
        // success path, so it never stays set after this method.
        master.cur.op.setOperation(GDOperation.SAINT_UNLOCK);
        EcResult<MixResItem> consume_r = levelBase.consume.consume(master, null);
        if (!consume_r.ok()) {
            master.cur.op.clearOperation();
            Game.common.notice.message(master, consume_r.getErrormsg());
            // On failure the player is also shown the resource item carried in the failed result.
            Game.common.notice.tipResItem(master, consume_r.getData());
            return;
        }
        master.cur.op.clearOperation();

        // 解锁新的章节
        unlockNextStain();

        noticeUpdate();
    }

    /**
     * 选择buff
     */
    public void chooseBuff(int buffIdx) {
        // Only indices 0 to 3 are accepted; anything else leaves the current buff unchanged.
        if (buffIdx < 0 || buffIdx > 3) {
            Game.common.notice.message(master, LangUtil.tts(80085, "buff选择错误"));
            return;
        }
        // The choice lasts until onPass resets it to 0 after a win.
        this.buffIdx = buffIdx;

        noticeUpdate();
    }

    /**
     * 挑战
     */
    public void challenge() {
        // 未开启
        if (!enable || over) {
            Game.common.notice.message(master, LangUtil.tts(80086, "功能未开启"));
            return;
        }
        // 战斗中
        if (fighting) {
            Game.common.notice.message(master, LangUtil.tts(80087, "当前正在战斗中"));
            return;
        }
        // 活动是否有效
        SavageWildBaseRow base = getBase();
        if (base == null) {
            Game.common.notice.message(master, LangUtil.tts(80088, "该活动暂未开启"));
            return;
        }
        // 配置是否存在
        SavageWildLevelRow nextlevelRow = Game.config.savageWild.level.getNextLevelRow(base.activityGroupId, saintId,
                level);
        // The next-level lookup starts from the current saint and level count; null means no
        // further level is configured.
        if (nextlevelRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80089, "所选关卡不存在"));
            return;
        }
        // 是否已经解锁该章节
        if (nextlevelRow.saintId != saintId) {
            // When the next configured level belongs to another saint, the current saint is fully
            // cleared and the next one has not been unlocked yet.
            Game.common.notice.message(master, LangUtil.tts(80090, "无法提前挑战未解锁的章节"));
            return;
        }
        // 敌方阵容创建
        FightSide sideB = FightSideBuilder.createBySideInstance(GDFight.Team.B, nextlevelRow.instanceId);
        if (sideB == null) {
            Game.common.notice.message(master, LangUtil.tts(80066, "阵容不存在"));
            return;
        }

        // A zero percentage means no attribute bonus is passed; otherwise, e.g., 20 becomes a
        // factor of 0.2 for the fight.
        int scale = Game.config.savageWild.level.getBuffByGroupIdAndBuffIdx(base.activityGroupId, buffIdx);

        SavageWildFTC context = new SavageWildFTC(master, this);
        context.funcId = getFightFuncId();
        // Tells the fight context which level row is being fought.
        context.combat = nextlevelRow.id;
        EcResult r = Game.fight.start(context, master, sideB,
                scale == 0 ? null : new AddAttrPercentFightParam(scale / 100.0));
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        // fighting is set only after the fight has started successfully, so a failed start does
        // not block later challenges.
        fighting = true;

        // Participation is counted once per started fight.
        SA.stat.participate.record(master, getFightFuncId());
    }

    /**
     * 定时tick 用于自动刷新圣域
     */
    public void tick() {
        if (!enable || over) {
            return;
        }
        // Nothing happens until the deadline passes; the deadline is compared with the system
        // clock in milliseconds.
        if (System.currentTimeMillis() < nextRefreshTime) {
            return;
        }

        // 在打的情况下强制结束
        if (super.fighting) {
            // A fight still running on the old saint is resolved by force before the saint
            // changes.
            Game.fight.handleResultForce(master, getFightFuncId(), true);
        }

        // 刷新圣域
        unlockNextStain();

        noticeUpdate();
    }

    /**
     * 当前圣域打通
     */
    public void onPass() {
        // Called after a win; the buff choice resets so each level starts without one.
        level++;
        buffIdx = 0;
        // 如果到最后一个了 判断是否开启下一个
        if (level == GDSavageWild.LEVEL_NUM) {
            // When the last level of a saint is reached, the activity ends here if no next saint
            // is configured; otherwise the saint stays current until payUnlock or tick moves on.
            SavageWildBaseRow row = Game.config.savageWild.base.get(activityId);
            if (row == null) {
                onOver();
                return;
            }

            SavageWildLevelBaseRow levelBase = Game.config.savageWild.levelBase
                    .getRowByGroupIdAndSaintId(row.activityGroupId, saintId + 1);
            if (levelBase == null) {
                onOver();
                return;
            }
        }
    }

    /**
     * 通知数据到前端
     */
    public void noticeUpdate() {
        // Builds the response from this object's current fields and sends it to the owning master
        // at once.
        SavageWildEachDataResp respItem = new SavageWildEachDataResp(this);
        respItem.sendNow(master);
    }
}
