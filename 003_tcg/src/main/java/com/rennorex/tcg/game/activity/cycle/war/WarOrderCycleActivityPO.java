/*
 * Holds a player's battle-pass progress: points, whether the advanced track is bought, and which
 * reward tids have been claimed on each track. updateActivity switches to a new activity by first
 * mailing unclaimed rewards the current points already reach, then resetting all state and the
 * task group under funcId 13400. Points come from buyPoint and afterPay through addPoint, capped
 * at the highest point requirement of the reward group, with overflow converted to m1. getReward
 * claims both tracks of one tid at once, while afterPay unlocks the advanced track and back-fills
 * advanced rewards for tids whose base reward was already claimed. onDaySpan refreshes daily
 * tasks, and weekly tasks when the week index changes.
 */
package com.rennorex.tcg.game.activity.cycle.war;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.war.msg.WarOrderDataResp;
import com.rennorex.tcg.game.activity.cycle.war.msg.WarOrderPointDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderRewardRow;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderRow;
import com.rennorex.tcg.game.config.d.GDWarOrder;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的战令活动数据")
public class WarOrderCycleActivityPO extends CycleActivityBase {
    @MongoMark
    @ApiField(note = "积分", description = "")
    public long point;


    @MongoMark
    @ApiField(note = "进阶奖励是否激活", description = "")
    public boolean activeAdvanced;

    /**
     * A tid counts as claimed when present; handleResult and getReward only test the lookup for
     * null.
     */
    @ApiField(note = "基础奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> baseGot;

    @ApiField(note = "进阶奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> advanceGot;

    /**
     * Compared in onDaySpan with the week index derived from getCurrentDay, and set back to 0 on
     * an activity switch.
     */
    @MongoMark
    @ApiField(note = "当前是活动的几个周期", description = "从0开始，用于判断是否要刷新周常任务")
    @JsonIgnore
    public int week;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if (this.baseGot == null) {
            this.baseGot = new HashMap<>();
        }

        if (this.advanceGot == null) {
            this.advanceGot = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // addTask runs on every update, including when the activity id is unchanged.
        updateActivity(Game.activity.warOrder.getActivityId(), false);
        addTask();
    }


    /**
     * 更新活动id
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }

        //切换活动时先邮件补发未领取的奖励，再重置数据
        handleResult();

        // handleResult reads the old activityId, point and claim maps, so this assignment and the
        // resets must come after it.
        activityId = newActivityId;
        point = 0;
        activeAdvanced = false;
        baseGot.clear();
        advanceGot.clear();
        // Removes all tasks of the old activity before addTask fills the group for the new one.
        master.task.removeGroup(getFuncId());
        week = 0;

        addTask();

        if (send) {
            noticeUpdate();
        }
    }

    private void handleResult() {
        WarOrderRow row = gerRow();
        if (row == null) {
            return;
        }

        MixRes reward = new MixRes();
        for (WarOrderRewardRow rewardRow : Game.config.cycleActivity.warOrderReward.getRowByGroup(row.rewardGroup)) {
            // Tiers above the current points are skipped: with point 150 and tiers at 100 and 200,
            // only the 100 tier is mailed.
            if (this.point < rewardRow.point) {
                continue;
            }

            if (this.baseGot.get(rewardRow.tid) == null) {
                reward.addList(rewardRow.baseReward.copy());
            }

            if (this.activeAdvanced && this.advanceGot.get(rewardRow.tid) == null) {
                reward.addList(rewardRow.advanceReward.copy());
            }
        }

        // Without a mail id nothing is sent, and the caller resets the state right after.
        if (reward.isEmpty() || row.mailId <= 0) {
            return;
        }

        MailPO mail = new MailBuilder().setContentId(row.mailId)
                .setReward(reward)
                .setOperation(12102)
                .build();

        this.master.mail.add(mail);
    }

    @JsonIgnore
    public WarOrderRow gerRow() {
        return Game.config.cycleActivity.warOrderBase.get(this.activityId);
    }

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


    private void addTask() {
        // Does nothing unless isEnable succeeds.
        if (!isEnable().ok()) {
            return;
        }
        TaskGroupPO taskGroup = this.master.task.getGroup(getFuncId());

        List<Integer> taskIds = Game.config.cycleActivity.warOrderTask.getTaskIds(gerRow().taskGroup);
        taskGroup.addItemListNoRepeat(taskIds);
    }

    /**
     * 支付成功后调用
     */
    public void afterPay(int activityId) {
        // The row comes from the paid activity id; points are still capped through getPointMax,
        // which uses this.activityId.
        WarOrderRow row = Game.config.cycleActivity.warOrderBase.get(activityId);
        if (row == null) {
            return;
        }

        //激活进阶奖励，补发已领取基础奖励对应的进阶奖励，并赠送积分
        this.activeAdvanced = true;
        MixRes reward = new MixRes();
        reward.addList(row.reward.copy());

        // Only tids whose base reward was claimed are back-filled here; claims after this point
        // get the advanced reward directly in getReward.
        for (Integer tid : this.baseGot.keySet()) {
            WarOrderRewardRow rewardRow = Game.config.cycleActivity.warOrderReward.get(tid);
            reward.addList(rewardRow.advanceReward.copy());
            this.advanceGot.put(tid, true);
        }
        // Pass rewards and back-filled advanced rewards are granted before the bonus points are
        // added.
        reward.add(this.master, true, 0);

        MixRes show = new MixRes();
        // addPoint also sends the point update; the dialog lists points or m1 overflow ahead of
        // the item rewards.
        MixRes pointReward = addPoint(row.point);
        show.addList(pointReward.copy());
        show.addList(reward.copy());

        noticeUpdate();
        Game.common.notice.dialogReward(this.master, show);
    }

    public void buyPoint() {
        if (!isEnable().ok()) {
            Game.common.notice.message(this.master, LangUtil.tts(80027, "活动已过期"));
            return;
        }

        // At the cap the purchase is refused before any m1 is charged.
        if (this.point >= getPointMax()) {
            Game.common.notice.message(master, LangUtil.tts(80050, "积分已满"));
            return;
        }

        // The negative amount charges M1_CONSUME; on failure the wallet's message is shown and no
        // points are added.
        EcResult r = this.master.wallet.add_m1(-GDWarOrder.M1_CONSUME, true);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // If POINT_ADD exceeds the room left, addPoint turns the excess into m1, so the dialog may
        // show both.
        MixRes actualReward = addPoint(GDWarOrder.POINT_ADD);
        noticePointUpdate();
        Game.common.notice.dialogReward(this.master, actualReward);
    }

    public void getReward(int tid) {
        if (!isEnable().ok()) {
            Game.common.notice.message(this.master, LangUtil.tts(80027, "活动已过期"));
            return;
        }

        WarOrderRow baseRow = Game.config.cycleActivity.warOrderBase.get(this.activityId);
        if (baseRow == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80027, "活动已过期"));
            return;
        }

        WarOrderRewardRow rewardRow = Game.config.cycleActivity.warOrderReward.get(tid);
        if (rewardRow == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        // The tid must belong to the reward group of the current activity.
        if (baseRow.rewardGroup != rewardRow.group) {
            Game.common.notice.message(this.master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }

        if (this.point < rewardRow.point) {
            Game.common.notice.message(this.master, LangUtil.tts(80058, "积分不足"));
            return;
        }

        MixRes reward = new MixRes();
        // Each track is checked on its own: with base claimed and advanced not bought, the reward
        // is empty and 80059 is shown.
        if (this.baseGot.get(tid) == null) {
            reward.addList(rewardRow.baseReward.copy());
        }

        if (this.activeAdvanced && this.advanceGot.get(tid) == null) {
            reward.addList(rewardRow.advanceReward.copy());
        }

        if (reward.isEmpty()) {
            Game.common.notice.message(this.master, LangUtil.tts(80059, "没有可以领取的奖励"));
            return;
        }

        reward.add(master);

        // Advanced is marked only when active, which leaves it for afterPay to back-fill on a
        // later purchase.
        this.baseGot.put(tid, true);
        if (this.activeAdvanced) {
            this.advanceGot.put(tid, true);
        }

        Game.common.notice.dialogReward(this.master, reward);

        noticeUpdate();
    }


    /**
     * 添加积分，如果超出上限，转化为m1
     */
    public MixRes addPoint(long addPoint) {
        MixRes show = new MixRes();
        long actualPointAdd = 0;
        long m1Add = 0;
        // With a cap of 1000, point 900 and addPoint 300: actualPointAdd is 100 and m1Add is
        // round(POINT_M1_RATIO * 200).
        if (this.point + addPoint <= getPointMax()) {
            actualPointAdd = addPoint;
        } else {
            actualPointAdd = getPointMax() - this.point;
            m1Add = Math.round(GDWarOrder.POINT_M1_RATIO * (addPoint - actualPointAdd));
        }

        // actualPointAdd is zero when point already equals the cap, so only m1 is granted.
        if (actualPointAdd > 0) {
            this.point += actualPointAdd;
            show.addItem(new MixResItem((byte) 3, 100208, actualPointAdd));
        }

        if (m1Add > 0) {
            this.master.wallet.add_m1(m1Add, true);
            show.addItem(new MixResItem((byte) 0, 1, m1Add));
        }
        // The point update is sent even when neither points nor m1 changed.
        noticePointUpdate();
        return show;
    }

    @JsonIgnore
    private long getPointMax() {
        WarOrderRow row = Game.config.cycleActivity.warOrderBase.get(this.activityId);
        if (row == null) {
            // A cap of 0 makes addPoint add no points and convert the whole amount to m1.
            return 0;
        }
        return Game.config.cycleActivity.warOrderReward.getMaxPoint(row.rewardGroup);
    }


    /**
     * 每日调用
     */
    public void onDaySpan() {
        if (!isEnable().ok()) {
            return;
        }
        TaskGroupPO taskGroup = this.master.task.getGroup(getFuncId());

        List<Integer> dailyTask = Game.config.cycleActivity.warOrderTask.getTaskIds(gerRow().taskGroup, (byte) 1);
        // Removing and then re-adding gives the daily tasks a fresh entry each day.
        taskGroup.removeItemList(dailyTask);
        taskGroup.addItemListNoRepeat(dailyTask);

        int currentDay = getCurrentDay();
        // Days are treated as 1-based: days 1 through DAY_OF_WEEK give week 0, the next
        // DAY_OF_WEEK days give week 1.
        int currentWeek = (currentDay - 1) / GDWarOrder.DAY_OF_WEEK;
        // Weekly tasks are refreshed only when the index changes; after a switch week is 0, so the
        // first week's tasks come from addTask.
        if (this.week != currentWeek) {
            this.week = currentWeek;
            List<Integer> weekTasks = Game.config.cycleActivity.warOrderTask.getTaskIds(gerRow().taskGroup, (byte) 2);
            taskGroup.removeItemList(weekTasks);
            taskGroup.addItemListNoRepeat(weekTasks);
        }
    }

    @Override
    public int getFuncId() {
        return 13400;
    }

    @Override
    public long getStartTime() {
        WarOrderRow row = gerRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    private void noticePointUpdate() {
        new WarOrderPointDataResp(this.master).sendNow(this.master);
    }

    public void noticeUpdate() {
        new WarOrderDataResp(this.master).sendNow(this.master);
    }
}
