/*
 * Tracks a player's world boss shop purchase counts per goods item for the current activity.
 * Buying takes two steps: buyItemCheck tests the activity, the item and the limit, the payment
 * happens outside this class, and afterPay grants the reward and raises the count. The list
 * follows the activity's configured shop group, is rebuilt when the activity changes, and has its
 * counts set back to zero at each day rollover.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossMallResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossBaseRow;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "世界boss商店数据")
public class WorldBossMallPO extends MPO {

    @ApiField(note = "活动id")
    @MongoMark
    public int activityId;

    @MongoMark(elementClass = CommodityPO.class)
    @ApiField(note = "商品数据", valueClass = CommodityPO.class)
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
     * Adds a zero-count entry for each configured id that is missing and removes entries no longer
     * in the group, keeping existing counts; when there is no config row for the activity, nothing
     * changes.
     */
    private void checkItem() {
        WorldBossBaseRow row = Game.config.worldBoss.base.get(activityId);
        if (row != null) {
            List<Integer> tids = Game.config.worldBoss.mall.getTidByGroup(row.mallGroup);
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

    /**
     * Only checks; nothing is charged or counted here. Example: a limit of 1 with purchaseNum 1
     * returns the sold-out failure.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();
        if (activityId == 0) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        WorldBossMallRow row = Game.config.worldBoss.mall.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        if (item.purchaseNum >= row.limit) {
            return r.fail(LangUtil.tts(80047, "已售罄"));
        }
        return r.success();
    }

    /**
     * Does not check the limit again, so it depends on buyItemCheck having passed before payment.
     * The reward and the count are handled separately, so a missing config row still raises the
     * count and a missing list entry still grants the reward.
     */
    public void afterPay(int tid) {
        WorldBossMallRow row = Game.config.worldBoss.mall.get(tid);
        if (row != null) {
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
     * shop group.
     */
    public void updateActivity(int activityId) {
        if (this.activityId == activityId) {
            return;
        }
        this.activityId = activityId;
        list.clear();
        checkItem();
    }


    /**
     * Sets every count to zero but keeps the entries, so daily limits start fresh while the goods
     * list stays the same.
     */
    public void onDaySpan() {
        list.forEach(a -> a.purchaseNum = 0);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new WorldBossMallResp(master).sendNow(master);
    }
}
