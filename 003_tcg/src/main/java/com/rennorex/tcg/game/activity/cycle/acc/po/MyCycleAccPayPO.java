/*
 * Per-player state for an activity that counts the days on which the player's payments reach a
 * configured amount, with one claimable reward per counted day. onPay adds to today's total and
 * counts the day once the threshold is reached; onDaySpan resets the daily total; getReward grants
 * one day's reward and marks it claimed. When the active id changes, updateActivity mails any
 * earned but unclaimed rewards of the old id before wiping the counters. Changes are pushed to the
 * client through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.acc.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.acc.msg.MyCycleAccPayDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRow;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRwdRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "我的循环积天豪礼数据")
public class MyCycleAccPayPO extends CycleActivityBase {
    @ApiField(note = "累计充值满指定金额的天数")
    @MongoMark
    public int day;
    @ApiField(note = "今日充值金额")
    @MongoMark
    public int rmb;
    @ApiField(note = "今日已完成")
    @MongoMark
    public boolean doneToday;
    @ApiField(note = "奖励领取", description = "Map<天数，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // The map can be absent after loading; creating it here lets later get, put and clear
        // calls run without null checks.
        if (rewardGot == null) {
            rewardGot = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // Syncs with the activity id now running server-wide, without pushing to the client.
        updateActivity(Game.activity.accPay.getRealActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        // Must run before activityId is replaced, because handleResult looks up the old activity's
        // config row and reward group.
        handleResult();
        activityId = newActivityId;
        day = 0;
        rmb = 0;
        doneToday = false;
        rewardGot.clear();
        if (send) {
            noticeUpdate();
        }
    }

    private void handleResult() {
        CycleAccPayRow row = gerRow();
        if (row == null) {
            return;
        }
        MixRes reward = new MixRes();
        // Days 1 to day were earned, and any of them with no entry in rewardGot was not claimed;
        // e.g. day=3 with only day 2 claimed mails the rewards of days 1 and 3 together in one
        // mail, skipping days that have no config row.
        for (int i = 1; i <= day; i++) {
            Boolean got = this.rewardGot.get(i);
            if (got != null) {
                continue;
            }
            CycleAccPayRwdRow rwdRow = Game.config.cycleAcc.reward.getRow(row.group, i);
            if (rwdRow == null) {
                continue;
            }
            reward.addList(rwdRow.reward);
        }
        // No mail is sent when nothing is owed.
        if (!reward.isEmpty()) {
            MailPO p = new MailBuilder()
                    .setContentId(row.mailId)
                    .setReward(reward)
                    .setOperation(11302)
                    .build();
            Game.mail.send(master._idHex, p);
        }
    }

    @JsonIgnore
    public CycleAccPayRow gerRow() {
        return Game.config.cycleAcc.base.get(activityId);
    }

    @Override
    public int getFuncId() {
        return 17900;
    }

    @Override
    @JsonIgnore
    public long getStartTime() {
        CycleAccPayRow row = gerRow();
        return row == null ? 0 : row.startTime;
    }

    public void noticeUpdate() {
        new MyCycleAccPayDataResp(master).sendNow(master);
    }

    public void onDaySpan() {
        // Only the daily total and flag reset; the counted days and claimed rewards carry over.
        rmb = 0;
        doneToday = false;
        noticeUpdate();
    }

    @JsonIgnore
    public EcResult getReward(int day) {
        EcResult r = super.isEnable();
        if (!r.ok()) {
            return r;
        }
        Boolean got = rewardGot.get(day);
        if (got != null) {
            return r.fail(LangUtil.tts(80022, "奖励已领取"));
        }
        // A day can be claimed only once that many days have qualified; e.g. asking for day 3
        // while this.day is 2 fails.
        if (day > this.day) {
            return r.fail(LangUtil.tts(80506, "未达到领取条件"));
        }
        CycleAccPayRwdRow rwdRow = Game.config.cycleAcc.reward.getRow(gerRow().group, day);
        if (rwdRow == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        rwdRow.reward.add(master);
        Game.common.notice.dialogReward(master, rwdRow.reward);
        // Marked claimed only after granting, so a missing config row above leaves the day
        // claimable.
        rewardGot.put(day, true);
        noticeUpdate();
        return r;
    }

    public void onPay(double amount) {
        if (!isEnable().ok()) {
            return;
        }
        CycleAccPayRow row = gerRow();
        // Payments add up within a day, and doneToday lets a day count once; e.g. with row.rmb
        // 100, paying 60 then 50 gives rmb 110 and day+1, while a further 200 that day leaves day
        // unchanged.
        rmb += amount;
        if (rmb >= row.rmb && !doneToday) {
            doneToday = true;
            day++;
        }
        noticeUpdate();
    }
}
