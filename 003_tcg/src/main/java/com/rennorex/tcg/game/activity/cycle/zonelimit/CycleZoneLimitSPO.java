/*
 * Stores the server-wide side of the limited-purchase activity under a fixed key-value key: the
 * active activity id and the total purchase count of each item across all players. The manager
 * owns the single instance, calls initialize after loading it, and calls updateActivity when the
 * time window changes. The player-side CycleZoneLimitPO asks it for the server cap and reward
 * thresholds, and reports each paid purchase to afterPay, which pushes the new totals to all
 * online players.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.CycleZoneLimitDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitItemRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环全服限购数据")
public class CycleZoneLimitSPO extends KvMongo {

    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;

    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    public CycleZoneLimitSPO() {
        this.key = "activity.cycle.zone.limit";
    }

    /**
     * After loading, items is synced with the stored activity's item group before the manager
     * calls updateActivity.
     */
    public void initialize() {
        if (items == null) {
            items = new ArrayList<>();
        }
        this.addItem();
    }

    public void updateActivity(int newActivityId) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        // Server totals belong to one activity run, so they are reset before the new group's items
        // are added.
        this.items.clear();
        this.addItem();
    }

    /**
     * Same sync as the player side: it adds missing ids with zero counts, drops ids outside the
     * group, and does nothing when no base row exists for activityId.
     */
    private void addItem() {
        CycleZoneLimitBaseRow row = Game.config.cycleActivityTwo.zoneLimitBase.get(this.activityId);
        if (row == null) {
            return;
        }
        List<Integer> itemIds = Game.config.cycleActivityTwo.zoneLimitItem.getItemByGroup(row.mallGroup);
        for (Integer tid : itemIds) {
            CommodityPO item = this.getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                this.items.add(item);
            }
        }
        this.items.removeIf(item -> !itemIds.contains(item.tid));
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
        // activityId 0 is what the manager sets when no configured window covers the current time.
        if (this.activityId == 0) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        CycleZoneLimitItemRow row = Game.config.cycleActivityTwo.zoneLimitItem.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO commodity = this.getItem(tid);
        if(commodity == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Server-wide cap. With zoneLimit 100 and 99 sold, 100 > 100 is false, so the purchase is
        // allowed; at 100 sold it fails.
        if (commodity.purchaseNum + 1 > row.zoneLimit) {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        return r.success();
    }

    public EcResult getRewardCheck(int rewardTid) {
        EcResult r = new EcResult();
        if (this.activityId == 0) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        CycleZoneLimitRewardRow row = Game.config.cycleActivityTwo.zoneLimitReward.get(rewardTid);
        if (row == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        CommodityPO item = this.getItem(row.itemId);
        if(item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // The reward unlocks once the server-wide count reaches the threshold. With a threshold of
        // 10, 9 sold fails and 10 succeeds.
        if(item.purchaseNum < row.purchaseNum) {
            return r.fail(LangUtil.tts(80530, "未达到购买次数"));
        }
        return r.success();
    }

    public void afterPay(int tid) {
        // Increments every entry with this tid. A tid with no entry changes nothing, but the
        // update is still broadcast.
        for (CommodityPO commodity : this.items) {
            if (commodity.tid == tid) {
                commodity.purchaseNum += 1;
            }
        }
        Game.master.holder.activeForOnline(this::noticeUpdate);
    }

    /**
     * Sends the whole server-wide state to one player; afterPay and the manager's activity switch
     * use it.
     */
    public void noticeUpdate(MasterPO master) {
        (new CycleZoneLimitDataResp(this)).sendNow(master);
    }

}
