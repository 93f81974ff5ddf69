/*
 * Tracks how many times a player has exchanged each world boss reward item during the current
 * activity. checkItem keeps the list in line with the exchange group configured for the activity,
 * and buyItem checks the purchase limit, takes the cost, grants the reward and pushes the new
 * data. Purchase counts reset only when the activity id changes.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossExchangeResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossExchangeRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "世界boss兑换数据")
public class WorldBossExchangePO extends MPO {

    @ApiField(note = "活动id")
    @MongoMark
    public int activityId;

    @MongoMark(elementClass = CommodityPO.class)
    @ApiField(note = "兑换商品数据", valueClass = CommodityPO.class)
    public List<CommodityPO> list;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (list == null) {
            list = new ArrayList<>();
        }
        checkItem();
    }

    /**
     * Adds a zero-count entry for each configured id that is missing and removes entries that are
     * no longer in the group, so existing counts survive a reload. When the activity has no config
     * row, the list is left unchanged.
     */
    private void checkItem() {
        WorldBossBaseRow row = Game.config.worldBoss.base.get(activityId);
        if (row != null) {
            List<Integer> tids = Game.config.worldBoss.exchange.getTidByGroup(row.exchangeGroup);
            for (Integer tid : tids) {
                CommodityPO item = getItem(tid);
                if (item == null) {
                    item = new CommodityPO();
                    item.tid = tid;
                    list.add(item);
                }
            }
            list.removeIf(a -> !tids.contains(a.tid));
        }
    }

    public EcResult buyItem(int tid) {
        EcResult r = new EcResult();
        // An activity id of 0 means no activity is bound to this data.
        if (activityId == 0) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        WorldBossExchangeRow row = Game.config.worldBoss.exchange.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // Example: with a limit of 3 and purchaseNum 3, the request is refused before any cost is
        // taken.
        if (item.purchaseNum >= row.limit) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        // The cost is taken before the count goes up or the reward is given; if it fails, its own
        // result goes back to the caller and nothing else changes.
        r = row.consume.consume(master, null);
        if (!r.ok()) {
            return r;
        }
        item.purchaseNum++;
        row.reward.add(master);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
        // Turns the consume result into a success, because r now refers to the object returned by
        // consume.
        return r.success();
    }

    @JsonIgnore
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : list) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    /**
     * A new activity id clears every purchase count and rebuilds the list from the new activity's
     * exchange group.
     */
    public void updateActivity(int activityId) {
        if (this.activityId == activityId) {
            return;
        }
        this.activityId = activityId;
        list.clear();
        checkItem();
    }

    public void noticeUpdate() {
        new WorldBossExchangeResp(master).sendNow(master);
    }
}
