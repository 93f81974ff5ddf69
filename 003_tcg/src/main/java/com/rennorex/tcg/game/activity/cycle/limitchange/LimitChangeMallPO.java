/*
 * Keeps one player's purchase counts for the shop tied to the current time-limited hero change
 * activity. update, and updateActivity when the activity id changes, reconcile the item list with
 * the goods configured for the current mall id. buyItemCheck gates a purchase on activity state,
 * configured goods and the per-item limit. After payment the pay callback calls afterPay to grant
 * the reward and count the purchase. items must exist before update or checkItem runs, which
 * initialize ensures.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.limitchange.msg.LimitChangeMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限时重置商店数据")
public class LimitChangeMallPO extends CycleActivityBase {
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A list already present is kept with its counts; only a missing list is created.
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public void update() {
        // Passing false pushes nothing here, and checkItem still runs when the activity is
        // unchanged, so goods added to or removed from the config are picked up.
        updateActivity(Game.activity.limitChange.getActivityId(), false);
        checkItem();
    }

    @Override
    public int getFuncId() {
        return 15301;
    }

    @Override
    public long getStartTime() {
        LimitChangeBaseRow row = getRow();
        if (row == null) {
            return 0;
        } else {
            return row.startTime;
        }
    }

    @JsonIgnore
    public LimitChangeBaseRow getRow() {
        return (LimitChangeBaseRow) Game.config.limitChange.base.get(activityId);
    }

    public void afterPay(int tid) {
        LimitChangeMallRow row = (LimitChangeMallRow) Game.config.limitChange.mall.get(tid);
        if (row != null) {
            // The reward is granted from config whether or not the player's list holds an entry
            // for tid.
            row.reward.add(master, true, 0);
            Game.common.notice.dialogReward(master, row.reward);
        }
        CommodityPO item = getItem(tid);
        if (item != null) {
            item.purchaseNum++;
            noticeUpdate();
        }
    }

    @JsonIgnore
    public CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public void noticeUpdate() {
        new LimitChangeMallDataResp(master).sendNow(master);
    }

    /**
     * Clearing before checkItem resets every purchase count to zero for a new activity, while a
     * call with the same id returns at once and keeps the counts.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        items.clear();
        checkItem();

        if (send) {
            noticeUpdate();
        }
    }

    public void checkItem() {
        // Each configured tid missing from the list gets a fresh entry, entries whose tid is no
        // longer configured are dropped, and matching entries keep their counts. Example: config
        // [101, 102] with items 102 (bought 3) and 205 gives 102 (3), a new 101 (0), and 205
        // removed.
        List<Integer> itemIds = Game.config.limitChange.mall.getItemTid(Game.activity.limitChange.getMallId());
        for (int tid : itemIds) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }
        items.removeIf(a -> !itemIds.contains(a.tid));
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }

        LimitChangeMallRow row = (LimitChangeMallRow) Game.config.limitChange.mall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Example: limit 2 with purchaseNum 2 fails as sold out, while purchaseNum 1 passes.
        if (item.purchaseNum >= row.limit) {
            return r.fail(LangUtil.tts(80047, "已售罄"));
        }

        return r.success();
    }
}
