/*
 * Holds one player's rune week card state: the current activity id and one RuneCardPO per tier in
 * that activity's config group. Activity changes arrive through update or through the manager's
 * tick via updateActivity. That method mails the rewards still owed on the old cards, drops them
 * and rebuilds the list from config. Reward claims, pre-purchase checks and payment results find a
 * card by tier id with getItem after isEnable confirms that an activity is running.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg.RuneCardDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.runecard.row.RuneCardBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 符文周卡信息
 */
@ApiClass(note = "我的符文周卡数据")
public class MyRuneCardPO extends CycleActivityBase {

    /**
     * checkItem keeps this list in line with the tier ids of the current row's group.
     */
    @ApiField(note = "当前激活的符文周卡", valueClass = RuneCardPO.class)
    @MongoMark(elementClass = RuneCardPO.class)
    public List<RuneCardPO> items;

    @JsonIgnore
    public RuneCardBaseRow getRow() {
        return Game.config.runeCard.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // Stored data may lack the list, so it is created before its items are initialized.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.forEach(item -> item.initialize(master));
    }

    @Override
    public void update() {
        // updateActivity returns early when the id is unchanged, so checkItem is called again here
        // to pick up tier changes within the same activity.
        updateActivity(Game.activity.runeCard.getActivityId(), false);
        checkItem();
    }

    // 更新活动id
    public void updateActivity(int newActivityId, boolean send) {

        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        // Old cards mail their unclaimed days before the list is cleared; clearing first would
        // lose those rewards.
        items.forEach(RuneCardPO::handleReward);
        items.clear();

        // Example: moving from activity 1 to activity 2 mails what remains on activity 1's cards,
        // then creates a fresh inactive card for each tier of activity 2's group.
        checkItem();
        if (send) {
            noticeUpdate();
        }
    }

    // 按照配置比对数据
    private void checkItem() {
        // With no config row for the id, the list is left unchanged.
        RuneCardBaseRow row = getRow();
        if (row == null) {
            return;
        }
        List<Integer> tids = Game.config.runeCard.detail.getItemIds(row.group);
        for (Integer tid : tids) {
            RuneCardPO item = getItem(tid);
            if (item == null) {
                item = new RuneCardPO();
                item.initialize(master);
                item.tid = tid;
                items.add(item);
            }
        }
        // Removing after adding leaves a card for every configured tid and none for any other tid.
        items.removeIf(item -> !tids.contains(item.tid));
    }

    @JsonIgnore
    public RuneCardPO getItem(int tid) {
        for (RuneCardPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    @JsonIgnore
    public EcResult getDailyReward(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        RuneCardPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80706, "周卡不存在"));
        }
        return item.getDailyReward();
    }

    /**
     * This check runs before a purchase. It fails when no activity is running, the tier is unknown
     * or the card is already active.
     */
    public EcResult activeCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        RuneCardPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80706, "周卡不存在"));
        }
        return item.checkActive();
    }

    /**
     * An order whose shop item id matches no current card changes nothing.
     */
    public void afterPay(int tid) {
        RuneCardPO item = getItem(tid);
        if (item != null) {
            item.afterPay();
        }
    }

    /**
     * Daily flags are reset only while an activity is running.
     */
    public void onDaySpan() {
        if (!isEnable().ok()) {
            return;
        }
        items.forEach(RuneCardPO::onDaySpan);
    }

    @Override
    public int getFuncId() {
        return 14500;
    }

    @Override
    public EcResult isEnable() {
        EcResult r = new EcResult();

        // 活动未开始或已结束
        if (activityId <= 0) {
            return r.fail(LangUtil.tts(80705, "活动未开始或者已经结束"));
        }
        return r.success();
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    public void noticeUpdate() {
        new RuneCardDataResp(master).sendNow(master);
    }

}
