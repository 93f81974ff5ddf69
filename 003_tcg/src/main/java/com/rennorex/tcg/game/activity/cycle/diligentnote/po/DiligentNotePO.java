/*
 * Tracks one player's state in a repeating points activity: accumulated points, whether the paid
 * advanced track is unlocked, and which reward tiers have been claimed on each track. When the
 * configured activity id changes, update and updateActivity first mail out any reached but
 * unclaimed rewards for the old activity, then reset all state and rebuild the activity's task
 * group. onDaySpan refreshes daily tasks each day, and weekly tasks when the computed week index
 * changes. Points come in through addPoint, which caps them at the configured maximum and pays the
 * overflow into the wallet. getReward claims one tier, and afterPay unlocks the advanced track.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.DiligentNoteDataResp;
import com.rennorex.tcg.game.activity.cycle.diligentnote.msg.DiligentNotePointDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNoteBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNotePointRow;
import com.rennorex.tcg.game.config.d.GDSumHoliBattle;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "勤学笔记数据")
public class DiligentNotePO extends CycleActivityBase {

    /**
     * Compared against each tier's threshold when claiming and settling. addPoint keeps it from
     * going past getPointMax.
     */
    @ApiField(note = "积分", description = "")
    @MongoMark
    public long point;

    @ApiField(note = "进阶奖励是否激活", description = "")
    @MongoMark
    public boolean activeAdvanced;

    /**
     * Only true is ever stored. The claim checks test for a missing key, so any entry for a tier
     * counts as claimed.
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
     * Reset to 0 on activity switch. onDaySpan compares it with the freshly computed week index to
     * decide whether weekly tasks need refreshing.
     */
    @ApiField(note = "当前是活动的几个周期", description = "从0开始，用于判断是否要刷新周常任务")
    @MongoMark
    @JsonIgnore
    public int week;

    /**
     * The id mismatch is checked first, so a stale activity id reports expiry even when the
     * advanced track is already active.
     */
    public EcResult activeCheck(int activity) {
        EcResult r = new EcResult();
        if (activity != activityId) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }

        if (activeAdvanced) {
            return r.fail(LangUtil.tts(80049, "无需重复激活"));
        }
        return r.success();
    }

    @Override
    public void initialize(MasterPO master) {
        // The claim maps may be absent in loaded data. They are created here because
        // updateActivity, afterPay and the claim paths call methods on them.
        super.initialize(master);
        if (baseGot == null) baseGot = new HashMap<>();
        if (advanceGot == null) advanceGot = new HashMap<>();
    }

    @Override
    public void update() {
        // Passing false syncs to the configured activity without pushing data to the client. The
        // addTask that follows repeats no ids, so calling it again after a switch adds nothing
        // twice.
        updateActivity(Game.activity.diligentNote.getActivityId(), false);
        addTask();
    }

    /**
     * 更新活动数据
     */
    public void updateActivity(int newActivityId, boolean send) {
        // An unchanged id returns at once, so repeated calls are cheap. Only a real switch
        // triggers settlement and reset.
        if (activityId == newActivityId) return;
        //先结算旧数据
        handleResult();
        //设置新数据
        activityId = newActivityId;
        point = 0;
        endTime = 0;
        beginTime = 0;
        activeAdvanced = false;
        baseGot.clear();
        advanceGot.clear();
        //处理任务数据
        master.task.removeGroup(getFuncId());
        // Starting at 0 means the first onDaySpan in a later week of the activity will also
        // refresh the weekly tasks.
        week = 0;
        addTask();
        //设置开启时间和结束时间
        addBeginEndTime();
        //通知客户端数据变化
        if (send) noticeUpdate();
    }

    /**
     * 设置开启时间和结束时间
     */
    private void addBeginEndTime() {
        DiligentNoteBaseRow base = getRow();
        if (base == null) return;
        // Both times stay 0 when the activity has no config row, since the method returns before
        // this point.
        this.endTime = base.continueDayTime;
        this.beginTime = base.realStartTime;
    }

    public void onDaySpan() {
        // Also used by getStartTime-style checks elsewhere through isEnable. A disabled activity
        // leaves the task group untouched.
        if (!isEnable().ok()) return;
        //刷新每日任务
        TaskGroupPO task = master.task.getGroup(getFuncId());
        List<Integer> taskList = Game.config.diligentNote.task.getTaskIds(getRow().taskGroupId, (byte) 1);
        task.removeItemList(taskList);
        // The daily ids are removed and then added again, so ids still present in the group come
        // back as new entries instead of being skipped by the no-repeat add.
        task.addItemListNoRepeat(taskList);
        //刷新周常任务
        int currentDay = getCurrentDay();
        //活动周期是第几周，下标从0开始
        int currentWeek = (currentDay - 1) / GDSumHoliBattle.DAY_OF_WEEK;
        if (week != currentWeek) {
            week = currentWeek;
            taskList = Game.config.diligentNote.task.getTaskIds(getRow().taskGroupId, (byte) 2);
            task.removeItemList(taskList);
            task.addItemListNoRepeat(taskList);
        }
    }

    /**
     * 处理任务数据
     */
    private void addTask() {
        if (!isEnable().ok()) return;
        TaskGroupPO task = master.task.getGroup(getFuncId());
        // Relies on isEnable having passed, and assumes getRow is non-null here.
        List<Integer> taskList = Game.config.diligentNote.task.getTaskIds(getRow().taskGroupId);
        task.addItemListNoRepeat(taskList);
    }

    /**
     * 充值后
     */
    public void afterPay(int activityId) {
        // Looks up the paid activity id passed in, not the field, so a purchase still resolves its
        // gift config.
        DiligentNoteBaseRow row = Game.config.diligentNote.base.get(activityId);
        if (row == null) return;
        activeAdvanced = true;
        //处理已经领取的奖励
        MixRes reward = new MixRes();
        //礼包道具
        reward.addList(row.giftReward.copy());
        //已获得积分对应的进阶奖励
        for (Integer tid : baseGot.keySet()) {
            DiligentNotePointRow rewardRow = Game.config.diligentNote.point.get(tid);
            reward.addList(rewardRow.advanceReward.copy());
            advanceGot.put(tid, true);
        }
        // Grants the gift items and back-filled rewards. The gift points go separately through
        // addPoint below, which grants them itself and only returns what to display.
        reward.add(master, true, 0);
        //返回前端的奖励
        MixRes show = new MixRes();
        //礼包积分
        show.addList(addPoint(row.giftPoint));
        //礼包道具+已获得积分对应的进阶奖励
        show.addList(reward);
        //通知活动数据变化
        noticeUpdate();
        //通知客户端
        Game.common.notice.dialogReward(master, show);
    }

    public void buyPoint() {
        if (!isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80027, "活动已过期"));
            return;
        }
        // Checked before charging, so a player at the cap is never charged.
        if (point >= getPointMax()) {
            Game.common.notice.message(master, LangUtil.tts(80050, "积分已满！"));
            return;
        }
        // Charges by adding a negative amount. Points are added only if the charge succeeds.
        EcResult r = master.wallet.add_m1(-GDSumHoliBattle.M1_CONSUME, true);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        MixRes show = addPoint(GDSumHoliBattle.POINT_ADD);
        //通知客户端
        Game.common.notice.dialogReward(master, show);
    }

    /**
     * 添加积分，超出上限的部分按比例转换为钻石
     *
     * @param addPoint 想添加的积分
     * @return 用于展示的奖励
     */
    public MixRes addPoint(long addPoint) {
        MixRes show = new MixRes();
        long actualPointAdd = 0;
        long pointMax = getPointMax();
        long m1Add = 0;
        // Example: point 90, max 100, add 30 gives actualPointAdd 10. The remaining 20 times
        // POINT_M1_RATIO, rounded, goes to the wallet.
        if (point + addPoint <= pointMax) {
            actualPointAdd = addPoint;
        } else {
            actualPointAdd = pointMax - point;
            m1Add = Math.round((addPoint - actualPointAdd) * GDSumHoliBattle.POINT_M1_RATIO);
        }
        //添加积分
        if (actualPointAdd > 0) {
            point += actualPointAdd;
            //显示的道具，积分
            int itemId = getItemId();
            if (itemId > 0) {
                show.addItem(new MixResItem((byte) 3, itemId, actualPointAdd));
            }
        }
        //添加钻石
        if (m1Add > 0) {
            master.wallet.add_m1(m1Add, true);
            //显示的道具，钻石
            show.addItem(new MixResItem((byte) 0, 1, m1Add));
        }
        // Sent on every call, even when neither points nor wallet changed.
        noticePointUpdate();
        return show;
    }

    @JsonIgnore
    private long getPointMax() {
        DiligentNoteBaseRow row = getRow();
        // With no config row the maximum is 0. buyPoint then reports full, and addPoint sends all
        // input to the wallet.
        if (row == null) return 0;
        return Game.config.diligentNote.point.getMaxPoint(row.pointGroupId);
    }

    @JsonIgnore
    private DiligentNoteBaseRow getRow() {
        return Game.config.diligentNote.base.get(activityId);
    }

    /**
     * 活动结算
     * 基础和进阶奖励
     */
    private void handleResult() {
        DiligentNoteBaseRow row = getRow();
        if (row == null) return;
        MixRes reward = new MixRes();
        for (DiligentNotePointRow rewardRow : Game.config.diligentNote.point.getRowByGroup(row.pointGroupId)) {
            // Skips tiers above the current points. Each reached tier yields its base reward if
            // unclaimed, and its advanced reward if the track is active and that reward is
            // unclaimed.
            if (point < rewardRow.point) continue;
            //基础奖励
            if (baseGot.get(rewardRow.id) == null) reward.addList(rewardRow.reward.copy());
            //进阶奖励
            if (activeAdvanced && advanceGot.get(rewardRow.id) == null) {
                reward.addList(rewardRow.advanceReward.copy());
            }
        }
        if (reward.isEmpty()) return;
        // Without a configured mail id, the collected rewards are not mailed.
        if (row.mailId <= 0) return;
        MailPO mail = new MailBuilder()
                .setContentId(row.mailId)
                .setReward(reward)
                .setOperation(24610)
                .build();
        master.mail.add(mail);
    }

    public void getReward(int tid) {
        if (!isEnable().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80029, "活动已过期！"));
            return;
        }

        //活动基础配置
        DiligentNoteBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在！"));
            return;
        }
        DiligentNotePointRow rewardRow = Game.config.diligentNote.point.get(tid);
        if (rewardRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在！"));
            return;
        }
        // Rejects a tier from another point group, such as a tier belonging to a different
        // activity.
        if (baseRow.pointGroupId != rewardRow.pointGroupId) {
            Game.common.notice.message(master, LangUtil.tts(80056, "奖励已过期！"));
            return;
        }
        if (point < rewardRow.point) {
            Game.common.notice.message(master, LangUtil.tts(80058, "积分不足！"));
            return;
        }
        //判断是否已领取
        MixRes reward = new MixRes();
        // One call claims both tracks of the tier when both are available.
        if (baseGot.get(tid) == null) {
            //基础奖励
            reward.addList(rewardRow.reward.copy());
        }
        if (activeAdvanced && advanceGot.get(tid) == null) {
            //进阶奖励
            reward.addList(rewardRow.advanceReward.copy());
        }
        if (reward.isEmpty()) {
            Game.common.notice.message(master, LangUtil.tts(80059, "没有可以领取的奖励！"));
            return;
        }
        //1.有奖励才执行
        //2.加奖励
        reward.add(master, true, 0);
        //3.保存state
        baseGot.put(tid, true);
        // advanceGot is marked only when the track is active, so a later afterPay can still
        // back-fill the advanced reward from baseGot.
        if (activeAdvanced) advanceGot.put(tid, true);
        //4.客户端提示
        Game.common.notice.dialogReward(master, reward);
        //5.客户端刷新
        noticeUpdate();
    }

    @JsonIgnore
    public int getItemId() {
        //积分道具
        DiligentNoteBaseRow base = getRow();
        if (base != null) return base.itemId;
        return 0;
    }

    @Override
    public int getFuncId() {
        // Used as the key of this activity's task group in master.task.
        return 17400;
    }

    @Override
    public long getStartTime() {
        DiligentNoteBaseRow row = getRow();
        if (row == null) return 0;
        // Returns 0 when the current activity has no config row.
        return row.realStartTime;
    }

    public void noticeUpdate() {
        // Sends the full activity data. noticePointUpdate sends only the point data and is the one
        // addPoint uses.
        DiligentNoteDataResp resp = new DiligentNoteDataResp(master);
        resp.sendNow(master);
    }

    private void noticePointUpdate() {
        DiligentNotePointDataResp resp = new DiligentNotePointDataResp(master);
        resp.sendNow(master);
    }

}
