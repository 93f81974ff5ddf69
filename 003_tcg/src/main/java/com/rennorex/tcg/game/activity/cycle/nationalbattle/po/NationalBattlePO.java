/*
 * Holds one player's state in the national-battle cycle activity and runs its rules: points,
 * whether the advanced track is unlocked, per-tier claim flags for both tracks, the period's start
 * and end, and the week index for weekly tasks. update and updateActivity keep the data bound to
 * the activity id the manager reports, mailing unclaimed rewards from the old period before
 * everything is reset. Points arrive through buyPoint and afterPay via addPoint, which caps them
 * at the tier table's maximum and turns any excess into m1. getReward claims tiers, and each
 * change is pushed with either the full-data reply or the point-only reply.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.NationalBattleDataResp;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.msg.NationalBattlePointDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattleBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattlePointRow;
import com.rennorex.tcg.game.config.d.GDSumHoliBattle;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国庆大作战数据
 */
@ApiClass(note = "国庆大作战数据")
public class NationalBattlePO extends CycleActivityBase {

    @ApiField(note = "积分", description = "")
    @MongoMark
    public long point;
    @ApiField(note = "进阶奖励是否激活", description = "")
    @MongoMark
    public boolean activeAdvanced;
    /**
     * Holds only true values, put by getReward and afterPay. handleResult and getReward treat a
     * missing key as unclaimed.
     */
    @ApiField(note = "基础奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> baseGot;
    @ApiField(note = "进阶奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> advanceGot;
    @ApiField(note = "活动结束时间")
    @MongoMark
    public long endTime;
    @ApiField(note = "活动开启时间")
    @MongoMark
    public long beginTime;
    /**
     * Stored with the player but excluded from JSON, so the client never receives it. onDaySpan
     * compares it with the current week to decide when to reset weekly tasks.
     */
    @ApiField(note = "当前是活动的几个周期", description = "从0开始，用于判断是否要刷新周常任务")
    @MongoMark
    @JsonIgnore
    public int week;

    /**
     * Returns a failure when the given activity id is not the current one or the advanced track is
     * already active, and success otherwise. It changes no state.
     */
    public EcResult activeCheck(int activity) {
        EcResult r = new EcResult();
        if (activity != this.activityId) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }
        if (this.activeAdvanced) {
            return r.fail(LangUtil.tts(80049, "无需重复激活"));
        }
        return r.success();
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // The claim maps may be missing on loaded data, and later code calls get, put and clear on
        // them without null checks.
        if (this.baseGot == null) {
            this.baseGot = new HashMap<>();
        }
        if (this.advanceGot == null) {
            this.advanceGot = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // The manager resolves the id from the current time. send is false, so no reply goes out
        // from here. addTask runs on every update, even when the id is unchanged.
        int newActivityId = Game.activity.nationalBattle.getActivityId();
        updateActivity(newActivityId, false);
        this.addTask();
    }

    public void updateActivity(int newActivityId, boolean send) {
        // The same id means the stored period is still current, so nothing is reset.
        if (this.activityId == newActivityId) {
            return;
        }
        // Must run before the fields are reset, because handleResult reads the old activity id,
        // points and claim flags to mail what was left unclaimed.
        this.handleResult();
        this.activityId = newActivityId;
        this.point = 0;
        this.endTime = 0;
        this.beginTime = 0;
        this.activeAdvanced = false;
        this.baseGot.clear();
        this.advanceGot.clear();
        // Drops the old period's task group. addTask and addBeginEndTime below then read the new
        // activity's row through getRow.
        this.master.task.removeGroup(this.getFuncId());
        this.week = 0;
        this.addTask();
        this.addBeginEndTime();
        if (send) {
            this.noticeUpdate();
        }
    }

    private void addBeginEndTime() {
        NationalBattleBaseRow base = getRow();
        // With no row for the id, such as 0 when no period covers now, both times stay at the 0
        // set by updateActivity.
        if (base == null) {
            return;
        }
        this.endTime = base.continueDayTime;
        this.beginTime = base.realStartTime;
    }

    public void onDaySpan() {
        if (!this.isEnable().ok()) {
            return;
        }
        TaskGroupPO taskGroup = this.master.task.getGroup(this.getFuncId());
        // Type 1 task ids are removed and then added again, which resets the daily tasks each day.
        List<Integer> dailyTask = Game.config.nationalBattle.task.getTaskIds(this.getRow().taskGroupId, (byte) 1);
        taskGroup.removeItemList(dailyTask);
        taskGroup.addItemListNoRepeat(dailyTask);
        // 用于判断周常是否需要刷新
        int currentDay = this.getCurrentDay();
        // For example, with a divisor of 7, current days 1 to 7 give week 0 and day 8 gives week
        // 1. week starts at 0 after updateActivity, and addTask has already added every task, so
        // weekly tasks are first reset when the index moves past 0.
        int currentWeek = (currentDay - 1) / GDSumHoliBattle.DAY_OF_WEEK;
        if (this.week != currentWeek) {
            this.week = currentWeek;
            List<Integer> weekTasks = Game.config.nationalBattle.task.getTaskIds(this.getRow().taskGroupId, (byte) 2);
            taskGroup.removeItemList(weekTasks);
            taskGroup.addItemListNoRepeat(weekTasks);
        }
    }

    private void addTask() {
        if (!this.isEnable().ok()) {
            return;
        }
        TaskGroupPO taskGroup = this.master.task.getGroup(this.getFuncId());
        // Adds every task id of the row's task group, daily and weekly alike, with no type filter.
        List<Integer> taskIds = Game.config.nationalBattle.task.getTaskIds(this.getRow().taskGroupId);
        taskGroup.addItemListNoRepeat(taskIds);
    }

    public void afterPay(int activityId) {
        // The row comes from the id passed in, not from this.activityId.
        NationalBattleBaseRow row = Game.config.nationalBattle.base.get(activityId);
        if (row == null) {
            return;
        }
        this.activeAdvanced = true;
        MixRes reward = new MixRes();
        reward.addList(row.giftReward.copy());
        // Tiers whose base reward was claimed before unlocking get their advanced reward now and
        // are flagged. Tiers that are reached but unclaimed keep both parts for getReward.
        for (Integer tid : this.baseGot.keySet()) {
            NationalBattlePointRow rewardRow = Game.config.nationalBattle.point.get(tid);
            reward.addList(rewardRow.advanceReward.copy());
            this.advanceGot.put(tid, true);
        }
        reward.add(master, true, 0);
        MixRes show = new MixRes();
        // Gift points are added after the rewards are granted. addPoint grants its own m1 overflow
        // and sends the point reply, and show merges its display items with the rewards.
        show.addList(this.addPoint(row.giftPoint));
        show.addList(reward);
        this.noticeUpdate();
        Game.common.notice.dialogReward(master, show);
    }

    public void buyPoint() {
        if (!this.isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期"));
            return;
        }
        // Checked before any charge, so a purchase attempted at the cap costs nothing.
        if (this.point >= this.getPointMax()) {
            Game.common.notice.message(master, LangUtil.tts(80050, "积分已满"));
            return;
        }
        // Charges M1_CONSUME by adding its negative. If the wallet rejects it, the error is shown
        // and no points are added.
        EcResult r = this.master.wallet.add_m1(-GDSumHoliBattle.M1_CONSUME, true);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        MixRes show = this.addPoint(GDSumHoliBattle.POINT_ADD);
        Game.common.notice.dialogReward(master, show);
    }

    public MixRes addPoint(long addPoint) {
        MixRes show = new MixRes();
        long actualPointAdd = 0, pointMax = this.getPointMax(), m1Add = 0;
        // For example, point 90, max 100 and add 30 give 10 points and an overflow of 20, which is
        // converted to m1 as round(POINT_M1_RATIO × 20).
        if (this.point + addPoint <= pointMax) {
            // 不超上限
            actualPointAdd = addPoint;
        } else {
            actualPointAdd = pointMax - this.point;
            m1Add = Math.round(GDSumHoliBattle.POINT_M1_RATIO * (addPoint - actualPointAdd));
        }
        // The display entry for points is added only when the row names an item id.
        if (actualPointAdd > 0) {
            this.point += actualPointAdd;
            int itemId = this.getItemId();
            if (itemId > 0) {
                show.addItem(new MixResItem((byte) 3, itemId, actualPointAdd));
            }
        }
        if (m1Add > 0) {
            master.wallet.add_m1(m1Add, true);
            show.addItem(new MixResItem((byte) 0, 1, m1Add));
        }
        // The point reply is sent even when nothing changed.
        this.noticePointUpdate();
        return show;
    }

    /**
     * Returns 0 when no row exists for the current id, which makes buyPoint report the points as
     * full.
     */
    @JsonIgnore
    private long getPointMax() {
        NationalBattleBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return Game.config.nationalBattle.point.getMaxPoint(row.pointGroupId);
    }

    @JsonIgnore
    private NationalBattleBaseRow getRow() {
        // Returns null when no base row matches the stored id, such as 0 after a switch to no
        // running period.
        return Game.config.nationalBattle.base.get(this.activityId);
    }

    private void handleResult() {
        NationalBattleBaseRow row = getRow();
        if (row == null) {
            return;
        }
        MixRes reward = new MixRes();
        // For each tier of the period's point group that the points reach, collects the base
        // reward not yet claimed and, if the advanced track is active, the advanced reward not yet
        // claimed.
        for (NationalBattlePointRow rewardRow : Game.config.nationalBattle.point.getRowByGroup(row.pointGroupId)) {
            if (this.point < rewardRow.point) {
                continue;
            }
            if (this.baseGot.get(rewardRow.id) == null) {
                reward.addList(rewardRow.reward.copy());
            }
            if (this.activeAdvanced && this.advanceGot.get(rewardRow.id) == null) {
                reward.addList(rewardRow.advanceReward.copy());
            }
        }
        if (reward.isEmpty()) {
            return;
        }
        // The rewards go out as mail with operation 25410 only when the row has a mail id. With 0,
        // nothing is delivered.
        if (row.mailId > 0) {
            MailPO mail = new MailBuilder().setContentId(row.mailId).setReward(reward)
                    .setOperation(25410).build();
            this.master.mail.add(mail);
            return;
        }
    }

    public void getReward(int tid) {
        if (!this.isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期！"));
            return;
        }
        NationalBattleBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在！"));
            return;
        }
        NationalBattlePointRow rewardRow = Game.config.nationalBattle.point.get(tid);
        if (rewardRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在！"));
            return;
        }
        // A tid from another point group belongs to a different period and is rejected.
        if (baseRow.pointGroupId != rewardRow.pointGroupId) {
            Game.common.notice.message(master, LangUtil.tts(80056, "奖励已过期！"));
            return;
        }
        if (this.point < rewardRow.point) {
            Game.common.notice.message(master, LangUtil.tts(80058, "积分不足！"));
            return;
        }
        // Base and advanced parts are claimed together. For example, a tier whose base part was
        // taken before unlocking yields only its advanced part here.
        MixRes reward = new MixRes();
        if (this.baseGot.get(tid) == null) {
            reward.addList(rewardRow.reward.copy());
        }
        if (this.activeAdvanced && this.advanceGot.get(tid) == null) {
            reward.addList(rewardRow.advanceReward.copy());
        }
        if (reward.isEmpty()) {
            Game.common.notice.message(master, LangUtil.tts(80059, "没有可以领取的奖励！"));
            return;
        }
        // The flags are set after granting. Putting an already true base flag again has no effect.
        reward.add(master, true, 0);
        this.baseGot.put(tid, true);
        if (this.activeAdvanced) {
            this.advanceGot.put(tid, true);
        }
        Game.common.notice.dialogReward(master, reward);
        this.noticeUpdate();
    }

    @JsonIgnore
    public int getItemId() {
        NationalBattleBaseRow base = this.getRow();
        if (base != null) {
            return base.itemId;
        }
        return 0;
    }

    @Override
    public int getFuncId() {
        // Used as the key of this activity's task group in updateActivity, onDaySpan and addTask.
        return 18400;
    }

    @Override
    public long getStartTime() {
        NationalBattleBaseRow row = getRow();
        // Returns 0 when the stored id has no row.
        if (row == null) {
            return 0;
        }
        return row.realStartTime;
    }

    public void noticeUpdate() {
        // Sends the full state, while noticePointUpdate below sends only the point total.
        new NationalBattleDataResp(this.master).sendNow(master);
    }

    private void noticePointUpdate() {
        new NationalBattlePointDataResp(this.master).sendNow(master);
    }
}
