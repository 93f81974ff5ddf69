/*
 * Per-player purchase counters for the box activity's shop, one CommodityPO per commodity tid. The
 * commodity set follows the mall id of the base row active at the current time: updateActivity
 * drops all counters when the activity id changes, and checkItem adds configured commodities that
 * are missing and removes ones no longer configured. buyItemCheck gates a purchase on the per-item
 * limit. afterPay grants the configured reward and raises the counter, onDaySpan zeroes every
 * counter, and each change is pushed to the client through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.universebox.msg.UniverseBoxMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "乾坤宝匣数据")
public class UniverseBoxMallPO extends CycleActivityBase {

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Stored data may lack the list, and getItem, checkItem and onDaySpan iterate it without
        // null checks.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public int getFuncId() {
        return 15400;
    }

    @Override
    public long getStartTime() {
        var row = getRow();
        if (row == null) {
            return 0;
        } else {
            return row.startTime;
        }
    }

    @JsonIgnore
    public UniverseBoxBaseRow getRow() {
        return Game.config.universeBox.base.get(this.activityId);
    }

    /**
     * Reached from the pay callback with the paid commodity tid. Granting and counting are
     * independent: a missing config row skips only the reward, and a missing item skips only the
     * counter.
     */
    public void afterPay(final int tid) {
        UniverseBoxMallRow row = Game.config.universeBox.mall.get(tid);
        if (row != null) {
            row.reward.add(master, true, 0);
            Game.common.notice.dialogReward(master, row.reward);
        }
        var item = this.getItem(tid);
        if (item != null) {
            ++item.purchaseNum;
            this.noticeUpdate();
        }
    }

    /**
     * Linear scan over items; returns null when no entry has this tid.
     */
    @JsonIgnore
    public CommodityPO getItem(final int tid) {
        for (var item : this.items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public void noticeUpdate() {
        new UniverseBoxMallDataResp(master).sendNow(master);
    }

    /**
     * Returns early when the id is unchanged, so the periodic update keeps purchase counts; a new
     * id discards all counters and rebuilds the list.
     */
    public void updateActivity(final int newActivityId, final boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        this.items.clear();
        this.checkItem();
        if (send) {
            this.noticeUpdate();
        }
    }

    /**
     * Existing entries keep their counts and new ones start at zero. Example: configured [1,2]
     * with items [2,3] appends 1 to give [2,3,1], then removes 3 to give [2,1].
     */
    public void checkItem() {
        List<Integer> itemIds = Game.config.universeBox.mall.getItemTid(Game.activity.universeBox.getMallId());
        for (Integer tid : itemIds) {
            CommodityPO item = this.getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                this.items.add(item);
            }
        }
        items.removeIf(a -> !itemIds.contains(a.tid));
    }

    /**
     * Checks in order: activity enabled, commodity configured, commodity in the player's list, and
     * purchaseNum below row.limit; the first failure returns its message.
     */
    public EcResult buyItemCheck(final int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        var row = Game.config.universeBox.mall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        var item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Example: a limit of 3 allows purchases at counts 0, 1 and 2 and refuses the fourth.
        if (item.purchaseNum >= row.limit) {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        return r.success();
    }

    /**
     * Syncs to the current activity id without notifying, then reconciles the list even when the
     * id did not change.
     */
    @Override
    public void update() {
        this.updateActivity(Game.activity.universeBox.getActivityId(), false);
        this.checkItem();
    }

    /**
     * Counters are zeroed only while the activity is enabled; otherwise they stay as they were.
     */
    public void onDaySpan() {
        if (this.isEnable().ok()) {
            items.forEach(a -> a.purchaseNum = 0);
            this.noticeUpdate();
        }
    }
}
