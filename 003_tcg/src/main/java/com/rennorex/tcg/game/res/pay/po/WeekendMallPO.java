/*
 * Runs a weekend-only limited shop: the items list mirrors the ids currently offered by config and
 * keeps a purchase count for each. buyItemCheck allows a purchase only on a day listed in
 * GDPay.WEEKEND_DAY_OF_WEEK, within the row's level range and under its limit. afterPay grants the
 * reward and increments the count. onWeekSpan re-syncs the list to config and then zeroes every
 * count. Each change is sent as WeekendMallDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.config.pay.row.WeekendMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.res.pay.msg.WeekendMallDataResp;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "周末限购商城")
public class WeekendMallPO extends MPO {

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
     * Adds ids that are newly offered, with a count of 0, keeps existing entries and their counts,
     * and removes ids that are no longer offered.
     */
    private void checkItem() {
        List<Integer> tids = Game.config.pay.weekendMall.getCurrentItemIds();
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
        int day = TimeTools.dayOfWeekCn();
        if (!GDPay.WEEKEND_DAY_OF_WEEK.contains(day)) {
            return r.fail(LangUtil.tts(80529, "周末才可购买"));
        }
        WeekendMallRow row = Game.config.pay.weekendMall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // A bound of 0 or below means there is no bound, and the message fills {} with that bound.
        // Example: with levelMin 20 and level 19, the purchase fails.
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
        // Example: with limitNum 1 and purchaseNum 0, 1 > 1 is false, so the purchase passes;
        // after it, purchaseNum is 1 and the next check fails.
        if (item.purchaseNum + 1 > row.limitNum) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        return r.success();
    }

    /**
     * tid must have a config row; buyItemCheck confirms this before payment.
     */
    public void afterPay(int tid) {
        WeekendMallRow row = Game.config.pay.weekendMall.get(tid);
        row.reward.add(master, true, 0);
        CommodityPO commodity = getItem(tid);
        // A missing item still receives the reward, but its count is not tracked.
        if (commodity != null) {
            commodity.purchaseNum++;
        }
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
        SA.stat.participate.record(master, 772);
    }

    public void onWeekSpan() {
        // The re-sync comes first, so the new week's catalogue is present before the counts are
        // zeroed.
        checkItem();
        for (CommodityPO item : this.items) {
            item.purchaseNum = 0;
        }
        noticeUpdate();
    }

    public void noticeUpdate() {
        new WeekendMallDataResp(master).sendNow(master);
    }

}
