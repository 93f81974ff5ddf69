/*
 * Tracks each player's purchase counts for the monthly limited mall, keeping one CommodityPO per
 * item that config currently offers. checkItem keeps this list in step with config on initialize
 * and at each month change. A purchase runs buyItemCheck before payment and afterPay after it.
 * onMonthSpan zeroes every count, and each change is pushed to the client as a MonthMallDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.MonthMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.res.pay.msg.MonthMallDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "月限购商城")
public class MonthLimitMallPO extends MPO {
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
     * The current item ids in config decide the list. Missing ids get a new entry, then entries
     * whose tid is no longer current are removed, so items still on offer keep their counts.
     */
    private void checkItem() {
        List<Integer> tids = Game.config.pay.monthMall.getCurrentItemIds();
        for (Integer tid : tids) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }
        items.removeIf(item -> !tids.contains(item.tid));
    }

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
        //商品配置
        MonthMallRow row = Game.config.pay.monthMall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        //开服天数
        if (row.openDayMin > 0 && Game.status.getOpenDay() < row.openDayMin) {
            return r.fail(LangUtil.tts(80525, "未达到购买时间"));
        }
        if (row.openDayMax > 0 && Game.status.getOpenDay() > row.openDayMax) {
            return r.fail(LangUtil.tts(80525, "未达到购买时间"));
        }
        //购买
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Example: limitNum 2 with purchaseNum 2 gives 3 > 2, so the item is sold out; a limitNum
        // of 0 blocks every purchase.
        if (item.purchaseNum + 1 > row.limitNum) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }

        return r.success();
    }

    public void afterPay(int tid) {
        MonthMallRow row = Game.config.pay.monthMall.get(tid);
        //记录
        CommodityPO commodity = getItem(tid);
        // The count goes up only when an entry exists; the reward below is granted either way.
        if (commodity != null) {
            commodity.purchaseNum++;
        }
        //奖励
        row.reward.add(master, true, 0);
        //提示
        Game.common.notice.dialogReward(master, row.reward);
        //更新
        noticeUpdate();
        //SA
        SA.stat.participate.record(master, 771);
    }

    public void onMonthSpan() {
        // Resyncs with config before zeroing, so items new this month start at zero and dropped
        // items are removed.
        checkItem();
        for (CommodityPO item : items) {
            item.purchaseNum = 0;
        }
        noticeUpdate();
    }

    public void noticeUpdate() {
        (new MonthMallDataResp(master)).sendNow(master);
    }
}
