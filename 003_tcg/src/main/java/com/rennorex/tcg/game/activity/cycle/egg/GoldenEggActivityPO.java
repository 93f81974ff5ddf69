/*
 * Tracks one player's state in the golden-egg cycle activity: breaks left, yuanbao spent today,
 * money recharged during the activity, and total breaks done. Spending and recharging add breaks
 * whenever a running total crosses a threshold from the config row of the current activityId.
 * breakEgg spends breaks and rolls rewards from a reward group. When the activity id changes,
 * leftover breaks are mailed out before the counters are reset. Each change is pushed to the
 * client as a full GoldenEggDataResp, and breakEgg also sends the rolled items in a BreakEggResp.
 */
package com.rennorex.tcg.game.activity.cycle.egg;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.egg.msg.BreakEggResp;
import com.rennorex.tcg.game.activity.cycle.egg.msg.GoldenEggDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggTypeRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "疯狂砸金蛋活动")
public class GoldenEggActivityPO extends CycleActivityBase {

    // --------------【持久化】--------------------------------
    @ApiField(note = "剩余的砸金蛋的次数")
    @MongoMark
    public int balance;

    /**
     * onConsumeM1 caps this at the row's m1Max and onDaySpan clears it, so breaks earned from
     * spending stop once the daily cap is reached.
     */
    @ApiField(note = "每日累积消耗的元宝")
    @MongoMark
    public long m1;

    @ApiField(note = "活动期间充值金额")
    @MongoMark
    public double amount;

    /**
     * Only updateActivity resets this. It keeps counting across breakEgg calls, so once it reaches
     * the row's cheatNum every later break uses the cheat group.
     */
    @ApiField(note = "累计砸蛋次数")
    @MongoMark
    @JsonIgnore
    public int breakTime;


    // --------------【方法】--------------------------------

    @JsonIgnore
    public GoldenEggBaseRow getRow() {
        // Looked up by the stored activityId, so this is null when the player has no activity or
        // the id has no config row.
        return Game.config.cycleActivityTwo.goldenEggBase.get(activityId);
    }

    // --------------【对外接口方法】--------------------------------


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @Override
    public void update() {
        // Takes the id the manager derives from the current time rather than its cached field, and
        // sends nothing to the client.
        updateActivity(Game.activity.goldenEgg.getActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        // Runs before activityId changes because handleReward reads the config row of the activity
        // that is ending.
        handleReward();

        activityId = newActivityId;
        // A new activity starts with one break.
        balance = 1;
        m1 = 0;
        amount = 0;
        breakTime = 0;

        if (send) {
            noticeUpdate();
        }
    }

    private void handleReward() {
        GoldenEggBaseRow row = getRow();
        if (row == null || balance <= 0) {
            return;
        }
        // Each unspent break is paid out as the row's m1BackReward, so three leftover breaks mail
        // three times that reward.
        MixRes reward = getRow().m1BackReward.copy().multiply(balance);
        MailPO mail = new MailBuilder()
                .setContentId(row.mailId)
                .setReward(reward)
                .setOperation(22000)
                .build();
        master.mail.add(mail);
    }

    public EcResult breakEgg(int type) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        GoldenEggTypeRow row = Game.config.cycleActivityTwo.goldenEggType.get(type);
        if (row == null) {
            return r.fail(LangUtil.tts(80681, "砸蛋方式不存在"));
        }
        // consumeTime is what one use of this type costs, while the row's breakTime is how many
        // rolls it gives; a type with consumeTime 10 needs a balance of at least 10.
        if (balance < row.consumeTime) {
            return r.fail(LangUtil.tts(80682, "剩余次数不够"));
        }

        GoldenEggBaseRow baseRow = getRow();
        if (null == baseRow) {
            return r.fail(LangUtil.tts(80052, "活动不存在"));
        }

        // Breaks are spent before rolling, and all rolled rewards are granted together after the
        // loop.
        balance -= row.consumeTime;
        MixRes reward = new MixRes();
        MixRes show = new MixRes();
        for (int i = 1; i <= row.breakTime; i++) {
            breakTime += 1;
            int group = baseRow.normalGroup;
            // With cheatNum 10, breaks 1 to 9 roll normalGroup and the 10th and every later one
            // roll cheatGroup; a cheatNum of 0 turns this off.
            if (getRow().cheatNum > 0 && breakTime >= getRow().cheatNum) {
                group = baseRow.cheatGroup;
            }
            MixRes breakReward = Game.config.cycleActivityTwo.goldenEggReward.randomReward(group);
            // A null roll adds nothing but still counts toward breakTime.
            if (breakReward != null) {
                reward.addList(breakReward.copy());
                show.items.addAll(breakReward.items);
            }
        }
        reward.add(master, true, 0);

        new BreakEggResp(show).send(master);
        noticeUpdate();
        return r.success();
    }

    public void onPay(double add) {
        if (!isEnable().ok()) {
            return;
        }
        // Breaks come from whole multiples of rmb in the running total, so remainders carry over:
        // with rmb 30, going from 25 to 35 crosses one multiple and adds one break.
        int oldTime = (int) (amount / getRow().rmb);
        amount += add;
        int newTime = (int) (amount / getRow().rmb);
        balance += newTime - oldTime;
        noticeUpdate();
    }

    public void onConsumeM1(long add) {
        if (!isEnable().ok()) {
            return;
        }
        // 满了
        if (m1 >= getRow().m1Max) {
            return;
        }

        // Same threshold counting as onPay, but capped: with m1 of 100 and m1Max 500, going from
        // 450 by 200 clamps to 500, the count moves from 4 to 5, one break is added, and further
        // spending that day adds none.
        int oldTime = (int) (m1 / getRow().m1);
        m1 += add;
        if (m1 >= getRow().m1Max) {
            m1 = getRow().m1Max;
        }
        int newTime = (int) (m1 / getRow().m1);
        balance += newTime - oldTime;
        noticeUpdate();
    }

    public void onDaySpan() {
        if (!isEnable().ok()) {
            return;
        }
        // Only the daily spend resets; balance and amount are kept, and the client is told only if
        // something changed.
        if (m1 > 0) {
            m1 = 0;
            noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        return 13900;
    }

    @Override
    public long getStartTime() {
        // Returns 0 when the stored activityId has no config row.
        GoldenEggBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return getRow().startTime;
    }

    public void noticeUpdate() {
        new GoldenEggDataResp(master).sendNow(master);
    }

}
