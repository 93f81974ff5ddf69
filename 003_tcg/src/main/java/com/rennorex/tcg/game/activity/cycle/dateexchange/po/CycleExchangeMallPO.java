/*
 * Holds one player's state for one dated exchange mall: the commodities on offer and how many of
 * each the player has bought. The config row is found by activityId. initialize builds the item
 * list and aligns it with the row's exchange group. exchange checks that the activity is enabled
 * and within its limits, takes the cost, grants the reward, records the purchase and pushes the
 * mall to the client.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.dateexchange.msg.CycleExchangeMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环活动 之 循环自然日兑换商城")
public class CycleExchangeMallPO extends CycleActivityBase {
    
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;
    
    @JsonIgnore
    public CycleMallExchangeBaseRow getRow() {
        return Game.config.cycleMall.exchange.get(activityId);
    }
    
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        // This runs on every initialize, so changes to the configured item group reach saved data
        // when it loads.
        checkItem();
    }
    
    @Override
    public void update() {
        super.update();
    }
    
    /**
     * 确认下新配置的商品
     */
    private void checkItem() {
        CycleMallExchangeBaseRow row = getRow();
        if (row != null) {
            List<Integer> tids = Game.config.cycleMall.exchangeItem.getItemTid(getRow().exchangeGroup);
            // With configured tids [1,2,3] and saved tids [2,4], fresh commodities are added for 1
            // and 3, and 2 keeps its purchase count. The removeIf below then drops 4, leaving
            // [2,1,3].
            for (Integer tid : tids) {
                CommodityPO item = getItem(tid);
                if (item == null) {
                    item     = new CommodityPO();
                    item.tid = tid;
                    items.add(item);
                }
            }
            items.removeIf(commodity -> !tids.contains(commodity.tid));
        }
    }
    
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }
    
    public EcResult exchange(int tid, int num) {
        EcResult r = new EcResult();
        if (!isEnable().ok()) {
            return r.fail(LangUtil.tts(80027, "活动已过期"));
        }
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80028, "兑换奖品不存在"));
        }
        CycleMallExchangeItemRow row = Game.config.cycleMall.exchangeItem.getRowByTid(tid);
        // A limitNum of -1 means there is no limit. Otherwise the total after this exchange may
        // not exceed the limit: 3 bought plus 2 requested against a limit of 4 gives 5 > 4, so the
        // exchange fails.
        if (row.limitNum != -1 && item.purchaseNum + num > row.limitNum) {
            return r.fail(LangUtil.tts(80030, "兑换数量不足"));
        }
        MixRes consume = new MixRes();
        // The cost is multiplied by num, so one consume call charges for all units at once.
        consume.addList(row.consume.copy().multiply(num));
        EcResult<MixResItem> consumeResult = consume.consume(master, null);
        // On failure the missing resource is shown as a tip, and nothing is granted or counted.
        if (!consumeResult.ok()) {
            Game.common.notice.tipResItem(master, consumeResult.getData());
            return r.fail(consumeResult.getErrormsg());
        }
        MixRes reward = new MixRes();
        // The reward is added once per unit as separate copies, not scaled.
        for (int i = 0; i < num; i++) {
            reward.addList(row.reward.copy());
        }
        reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, reward);
        // The count rises and the update is pushed only after both the cost and the reward have
        // been handled.
        item.purchaseNum += num;
        noticeUpdate();
        return r;
    }
    
    @Override
    public int getFuncId() {
        CycleMallExchangeBaseRow row = getRow();
        if (row != null) {
            return row.funcId;
        }
        // Falls back to -1 when no config row exists for activityId; getStartTime falls back to 0
        // the same way.
        return -1;
    }
    
    @Override
    public long getStartTime() {
        CycleMallExchangeBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }
    
    public void noticeUpdate() {
        new CycleExchangeMallDataResp(this).sendNow(master);
    }
    
}
