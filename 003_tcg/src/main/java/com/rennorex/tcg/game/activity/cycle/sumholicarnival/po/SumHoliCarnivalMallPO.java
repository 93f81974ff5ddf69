/*
 * Per-player store of paid carnival sale items. It keeps a purchase counter for each sale tid in
 * the current period's group and checks whether an item can be bought. afterPay credits each paid
 * purchase, and onDaySpan zeroes the counters at each day change. Syncing and period switching
 * follow the same pattern as the hang shop but read the sale config.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg.SumHoliCarnivalMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalSaleRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 暑期狂欢商店数据
 */
@ApiClass(note = "暑期狂欢商店数据")
public class SumHoliCarnivalMallPO extends CycleActivityBase {

    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A loaded record with no list starts with an empty one before the sync.
        if (items == null) {
            items = new ArrayList<>();
        }
        checkItem();
    }

    @Override
    public int getFuncId() {
        return 16001;
    }

    @Override
    public long getStartTime() {
        SumHoliCarnivalBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    @JsonIgnore
    public SumHoliCarnivalBaseRow getRow() {
        return Game.config.sumHoliCarnival.base.getRowByTime(System.currentTimeMillis());
    }

    public void afterPay(int tid) {
        SumHoliCarnivalSaleRow row = Game.config.sumHoliCarnival.sale.get(tid);
        if (row != null) {
            // The reward is granted whenever the sale row exists, even if the tid has no entry in
            // items; only the count update needs that entry.
            row.reward.add(master, true, 0);
            Game.common.notice.dialogReward(master, row.reward);
        }

        CommodityPO item = getItem(tid);
        if (item != null) {
            // Each call adds exactly one unit, so every payment counts as a single item.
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
        new SumHoliCarnivalMallDataResp(master).sendNow(master);
    }

    public void updateActivity(int newActivityId, boolean send) {
        // As in the hang shop, counts are cleared only when the period id actually changes.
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
        SumHoliCarnivalBaseRow base = getRow();
        if (base == null) {
            return;
        }

        // Existing entries keep their counts, and tids outside the group are removed.
        List<Integer> itemIds = Game.config.sumHoliCarnival.sale.getItemTid(base.groupId);
        for (Integer tid : itemIds) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        items.removeIf(a -> !itemIds.contains(a.tid));
    }

    /**
     * Checks, in this order, that the activity is enabled, that the tid is in the sale config and
     * in items, and that purchaseNum is below limitNum.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }

        SumHoliCarnivalSaleRow row = Game.config.sumHoliCarnival.sale.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        // Example: with limitNum 3, buying is allowed at counts 0, 1 and 2; at 3 the item is sold
        // out.
        if (item.purchaseNum >= row.limitNum) {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }

        return r.success();
    }

    @Override
    public void update() {
        // 切换活动开启
        updateActivity(Game.activity.sumHoliCarnival.getActivityId(), false);
        // 检测商品
        checkItem();
    }

    public void onDaySpan() {
        if (isEnable().ok()) {
            // The limits are daily: every counter returns to 0 at the day change, but only while
            // the activity is enabled.
            items.forEach(a -> a.purchaseNum = 0);
            noticeUpdate();
        }
    }

}
