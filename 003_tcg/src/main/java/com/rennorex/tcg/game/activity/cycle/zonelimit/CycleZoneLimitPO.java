/*
 * Holds one player's data for the server-wide limited-purchase activity: each item's personal
 * purchase count and which purchase-count rewards were claimed. Purchases are checked against both
 * the personal limit and the server-wide CycleZoneLimitSPO held by the manager. After payment,
 * CycleZoneLimitPayCallBack calls afterPay, which bumps both counts. Reward claims depend on the
 * server-wide count rather than the player's own. When the manager's activity id differs, the
 * player's items and claims are wiped and rebuilt from the new activity's item group.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.zonelimit.msg.MyCycleZoneLimitDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitItemRow;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的循环全服限购数据")
public class CycleZoneLimitPO extends CycleActivityBase {

    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @ApiField(note = "奖励领取状态", description = "Map<奖励id，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        if (rewardGot == null) {
            rewardGot = new HashMap<>();
        }
    }

    @Override
    public void update() {
        // Syncs with the server's current activity silently (send=false), then re-adds any
        // configured items so the list matches the item group even when the id did not change.
        this.updateActivity(Game.activity.zoneLimt.activityId, false);
        this.addItem();
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        // Purchase counts and claimed rewards belong to one activity run, so both are wiped before
        // rebuilding.
        this.items.clear();
        this.rewardGot.clear();
        this.addItem();
        if (send) {
            this.noticeUpdate();
        }
    }

    /**
     * Brings items in line with the activity's item group. Missing ids get a fresh entry and ids
     * no longer in the group are dropped, while existing entries keep their purchase counts. With
     * no base row, for example activityId 0, the list is left as is.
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

    @Override
    public int getFuncId() {
        // The same id 13700 is passed to the participation statistics in afterPay and getReward.
        return 13700;
    }

    @Override
    public long getStartTime() {
        return 0;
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
        EcResult r = this.isEnable();
        if (!r.ok()) {
            return r;
        }
        CycleZoneLimitItemRow row = Game.config.cycleActivityTwo.zoneLimitItem.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        CommodityPO item = this.getItem(tid);
        if(item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Personal cap check. With purchaseNum 2 and masterLimit 3, 3 > 3 is false, so the
        // purchase is allowed; at 3 it fails as sold out.
        if (item.purchaseNum + 1 > row.masterLimit) {
            return r.fail(LangUtil.tts(80047, "商品已售罄"));
        }
        // The server-wide cap and the activity-ended check are done by the shared state after the
        // personal checks.
        EcResult ecResult = Game.activity.zoneLimt.status.buyItemCheck(tid);
        if (!ecResult.ok()) {
            return ecResult;
        }
        // When the item has an m1 price, this check deducts it from the wallet, so it runs last,
        // after every other check has passed.
        if (row.m1 > 0) {
            r = master.wallet.add_m1(-row.m1, true);
            if (!r.ok()) {
                return r;
            }
        }
        return r.success();
    }

    public void afterPay(int tid) {
        CycleZoneLimitItemRow row = Game.config.cycleActivityTwo.zoneLimitItem.get(tid);
        if (row == null) {
            return;
        }
        CommodityPO item = this.getItem(tid);
        if(item != null) {
            // The personal count is incremented here, and the server-wide count is incremented
            // through status.afterPay below.
            item.purchaseNum += 1;
        }
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
        Game.activity.zoneLimt.status.afterPay(tid);
        this.noticeUpdate();
        SA.stat.participate.record(master, 13700);
    }

    public void getReward(int rewardTid) {
        CycleZoneLimitRewardRow row = Game.config.cycleActivityTwo.zoneLimitReward.get(rewardTid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Any stored value counts as claimed, because only true is ever stored.
        if (rewardGot.get(rewardTid) != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        // The threshold is checked against the server-wide purchase count of the reward's item,
        // not the player's own count.
        EcResult rewardCheck = Game.activity.zoneLimt.status.getRewardCheck(rewardTid);
        if (!rewardCheck.ok()) {
            Game.common.notice.message(master, rewardCheck.getErrormsg());
            return;
        }
        // The claim is marked before the reward is granted, so a second request sees it as already
        // claimed.
        rewardGot.put(rewardTid, true);
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
        this.noticeUpdate();
        SA.stat.participate.record(master, 13700);

    }

    public void noticeUpdate() {
        new MyCycleZoneLimitDataResp(master).sendNow(master);
    }

}
