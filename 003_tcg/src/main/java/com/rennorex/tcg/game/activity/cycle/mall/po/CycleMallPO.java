/*
 * Holds one player's state for one cycle mall activity: the item list and how many times each item
 * was bought. The config row is looked up by activityId, which must be set before initialize.
 * initialize syncs the items with the row's mallGroup. buyItemCheck and afterPay then validate a
 * purchase and count it. Each change is pushed to the client as a single-mall update.
 */
package com.rennorex.tcg.game.activity.cycle.mall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.mall.msg.CycleMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环活动 之 循环商城
 */
@ApiClass(note = "循环活动 之 循环商城")
public class CycleMallPO extends CycleActivityBase {

    /**
     * 商品列表
     */
    @MongoMark(elementClass = CommodityPO.class)
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    public List<CommodityPO> items;

    @JsonIgnore
    public CycleMallBaseRow getRow() {
        return Game.config.cycleMall.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Runs on every initialize, so items follow config changes in the group while purchase
        // counts of items that are kept survive.
        this.checkItem();
    }

    @Override
    public void update() {
        super.update();
    }

    /**
     * Adds a zero-count entry for each tid in the mall group that has none, then drops entries
     * whose tid left the group. If the row is missing, items stay unchanged.
     */
    private void checkItem() {
        CycleMallBaseRow row = getRow();
        if (row != null) {

            List<Integer> tids = Game.config.cycleMall.item.getItemTid(getRow().mallGroup);

            for (int tid : tids) {
                CommodityPO item = getItem(tid);
                if (item == null) {
                    item = new CommodityPO();
                    item.tid = tid;
                    items.add(item);
                }
            }
            items.removeIf(a -> !tids.contains(a.tid));
        }
    }

    /**
     * Linear search that returns the first entry with the tid, or null.
     */
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();

        CycleMallItemRow row = Game.config.cycleMall.item.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // A levelMin or levelMax of 0 disables that bound.
        if (row.levelMin > 0 && master.grow.level < row.levelMin) {
            return r.fail(LangUtil.tts(80040, "{}级以上才能购买", row.levelMin));
        }
        if (row.levelMax > 0 && master.grow.level > row.levelMax) {
            return r.fail(LangUtil.tts(80041, "{}级以下才能购买", row.levelMax));
        }

        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // A limit of 0 means unlimited. Otherwise one more purchase must fit. With limit 3, a
        // purchaseNum of 2 passes (3 > 3 is false), while a purchaseNum of 3 fails (4 > 3).
        if (row.limit > 0 && item.purchaseNum + 1 > row.limit) {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        return r.success();
    }

    /**
     * 支付成功后
     *
     * @param tid 购买的道具id
     */
    public void afterPay(int tid) {
        // An unknown tid changes nothing and sends no update.
        CommodityPO commodity = getItem(tid);
        if (commodity != null) {
            commodity.purchaseNum++;
            this.noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        CycleMallBaseRow row = getRow();
        if (row != null) {
            return row.funcId;
        } else {
            return -1;
        }
    }

    @Override
    public long getStartTime() {
        CycleMallBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    /**
     * Resets every item's count only when the row has daySpan set. Otherwise counts persist for
     * the life of the activity.
     */
    public void onDaySpan() {
        CycleMallBaseRow row = getRow();
        if (row != null && row.daySpan) {
            items.forEach(a -> a.purchaseNum = 0);
            this.noticeUpdate();
        }

    }

    public void noticeUpdate() {
        new CycleMallDataResp(this).sendNow(master);
    }

}
