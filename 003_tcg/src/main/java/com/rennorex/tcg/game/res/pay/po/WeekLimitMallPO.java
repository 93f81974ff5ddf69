/*
 * Runs a weekly limited shop whose per-player items list mirrors the ids currently offered by
 * config, with a purchase count for each item. initialize re-syncs the list through checkItem.
 * buyItemCheck checks the open-day window and the remaining quota, afterPay grants the reward and
 * increments the count, and onWeekSpan sets every count back to zero. Each change is sent as
 * WeekLimitMallDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.WeekMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.res.pay.msg.WeekLimitMallDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "周限购商城")
public class WeekLimitMallPO extends MPO {

    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        checkItem();
    }

    /**
     * Adds missing ids, keeps the counts of existing ones and drops stale ones. Example: with
     * config [1,2,3] and stored [2,4], items first becomes [2,4,1,3], and after removeIf it is
     * [2,1,3], with 2 keeping its count.
     */
    private void checkItem() {
        List<Integer> tids = Game.config.pay.weekMall.getCurrentItemIds();
        for (Integer tid : tids) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }
        items.removeIf(commodity -> !tids.contains(commodity.tid));
    }

    /**
     * A linear search that returns the first item with that tid, or null.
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
        //检查商品
        WeekMallRow row = Game.config.pay.weekMall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // A bound of 0 or below means there is no bound. Example: with openDayMin 3 and open day
        // 2, the purchase fails.
        if (row.openDayMin > 0 && Game.status.getOpenDay() < row.openDayMin) {
            return r.fail(LangUtil.tts(80525, "未达到购买时间"));
        }
        if (row.openDayMax > 0 && Game.status.getOpenDay() > row.openDayMax) {
            return r.fail(LangUtil.tts(80525, "未达到购买时间"));
        }
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Example: with limitNum 2 and purchaseNum 2, 3 > 2 fails; with limitNum 0, every purchase
        // fails.
        if (item.purchaseNum + 1 > row.limitNum) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        return r.success();
    }

    /**
     * tid must have a config row; buyItemCheck confirms this before payment.
     */
    public void afterPay(int tid) {
        WeekMallRow row = Game.config.pay.weekMall.get(tid);
        row.reward.add(master, true, 0);
        CommodityPO commodity = getItem(tid);
        // If the item has left the list, the reward is still granted but no count is kept.
        if (commodity != null) {
            commodity.purchaseNum++;
        }
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
        SA.stat.participate.record(master, 770);
    }

    public void onWeekSpan() {
        // The list is not re-synced here; that happens only in initialize.
        for (CommodityPO item : this.items) {
            item.purchaseNum = 0;
        }
        noticeUpdate();
    }

    public void noticeUpdate() {
        new WeekLimitMallDataResp(master).sendNow(master);
    }

}
