/*
 * Tracks one player's progress in the special cumulative-recharge activity: money paid, money paid
 * before the feature was unlocked, and claimed reward tiers. onPay holds payments in prePayValue
 * until the unlock check passes; onPay or onLevelChange then moves them into payValue. getReward
 * checks a claim against the active base row and payValue, marks it in gotMap, grants it, and
 * pushes a SpecialPayDataResp. When updateActivity sees a new activity id, it zeroes all progress.
 */
package com.rennorex.tcg.game.activity.cycle.specialpay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.specialpay.msg.SpecialPayDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.row.SpecialPayBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.row.SpecialPayRewardRow;
import com.rennorex.tcg.game.master.MasterListener;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 我的特殊累计充值活动
 */
@ApiClass(note = "我的特殊累计充值数据")
public class MySpecialPayPO extends CycleActivityBase implements MasterListener {
    @ApiField(note = "等级未达到时，提前支付的额度")
    @MongoMark
    @JsonIgnore
    public double prePayValue;

    @ApiField(note = "支付额度")
    @MongoMark
    public double payValue;

    /**
     * Keyed by reward tid. A missing key or false means the tier is unclaimed, and the map is
     * cleared whenever the activity id changes.
     */
    @ApiField(note = "当前轮已经领取的奖励", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // getReward and updateActivity dereference gotMap, so initialize must run before either of
        // them.
        if (gotMap == null) {
            gotMap = new HashMap<>();
        }
    }

    @JsonIgnore
    public SpecialPayBaseRow getBase() {
        // Returns null when activityId matches no config row, for example 0 when nothing is
        // running.
        return Game.config.specialPay.base.get(this.activityId);
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @Override
    public int getFuncId() {
        // This id is the one passed to funcEnable.isEnable in onPay and onLevelChange to decide
        // whether payments count directly.
        return 19400;
    }

    public void getReward(int tid) {
        if (!isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80013, "活动未开启"));
            return;
        }

        SpecialPayBaseRow base = getBase();
        if (base == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }

        SpecialPayRewardRow rewardRow = Game.config.specialPay.reward.get(tid);
        if (rewardRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        // The reward row must belong to the active activity's group, so tiers from other rounds
        // are refused.
        if (base.groupId != rewardRow.groupId) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        // Reaching the threshold exactly is enough. Example: with value 100, a payValue of 99.5 is
        // refused and 100 is accepted.
        if (rewardRow.value > payValue) {
            Game.common.notice.message(master, LangUtil.tts(80506, "未达到领取条件"));
            return;
        }

        // The null test comes first because a missing entry would otherwise throw when the Boolean
        // is unboxed.
        if (gotMap.get(tid) != null && gotMap.get(tid)) {
            Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
            return;
        }

        // The tier is marked as claimed before the reward is granted, and it stays marked from
        // then on.
        gotMap.put(tid, true);

        rewardRow.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, rewardRow.reward);

        noticeUpdate();
    }

    public void onPay(double money) {
        // Payments made while the activity is disabled are dropped, not saved.
        if (!isEnable().ok()) { // 没开启
            return;
        }

        EcResult r = Game.config.common.funcEnable.isEnable(master, getFuncId());
        if (!r.ok()) {
            // 等级不足 就提前充值
            prePayValue+=money;
        } else {
            // Example: 30 paid while locked gives prePayValue 30; after unlocking, paying 10 makes
            // payValue 40 and prePayValue 0.
            if (prePayValue > 0) {
                // 等级满足 就先把提前充值的补上
                payValue += prePayValue;
                prePayValue = 0;
            }
            payValue += money;

            // 通知变更
            noticeUpdate();
        }
    }

    @Override
    public void update() {
        // Passing false resets the record quietly, without pushing data to the client.
        updateActivity(Game.activity.specialPay.getActivityId(), false);
    }

    public void updateActivity(int activityId, boolean sendData) {
        // An unchanged id returns early, so progress is kept and no reset happens.
        if (this.activityId == activityId) {
            // 不需要变更
            return;
        }

        // The new activity starts from zero: pending and counted payments and all claims are
        // wiped.
        this.activityId = activityId;
        this.prePayValue = 0;
        this.payValue = 0;
        this.gotMap.clear();

        if (sendData) {
            noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new SpecialPayDataResp(master).sendNow(master);
    }

    @Override
    public void onPowerChange(long power) {

    }

    @Override
    public void onLevelChange(int level) {
        if (!isEnable().ok()) {
            // 活动没开，不处理
            return;
        }

        EcResult r = Game.config.common.funcEnable.isEnable(master, getFuncId());
        if (!r.ok()) {
            // 等级不足，不处理
            return;
        }

        // This is the same merge that onPay performs, triggered by a level change with no new
        // payment. A push is sent only when a pending amount was actually moved.
        if (prePayValue > 0) {
            payValue += prePayValue;
            prePayValue = 0;

            noticeUpdate();
        }
    }

    @Override
    public void onVipChange(int vip) {

    }
}
