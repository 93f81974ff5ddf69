/*
 * Holds the player's cycle mall activities keyed by activity id. They are kept in step with
 * CycleMallManager's open ids, either through update or through the manager's tick calling
 * updateActivitys. Purchases go from an item tid to its mallGroup, to the group's funcId, and then
 * to the open mall with that funcId, which checks and counts the purchase.
 */
package com.rennorex.tcg.game.activity.cycle.mall.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.mall.msg.MyCycleMallDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 循环活动 之 循环商城
 */
@ApiClass(note = "循环活动 之 循环商城")
public class MyCycleMallPO extends MPO {

    @MongoMark(keyClass = Integer.class, elementClass = CycleMallPO.class)
    @ApiField(note = "具体开启的商城", description = "Map<活动id，活动>", keyClass = Integer.class, valueClass = CycleMallPO.class)
    public Map<Integer, CycleMallPO> malls;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (malls == null) {
            malls = new HashMap<>();
        }
        // Each stored mall re-syncs its item list with the current config.
        malls.values().forEach(a -> a.initialize(master));
    }

    @Override
    public void update() {
        // Syncs without sending, unlike the manager's tick, which passes true.
        this.updateActivitys(Game.activity.cycleMall.getCurrentIds(), false);
    }

    public void updateActivitys(List<Integer> newIds, boolean send) {

        // Ids are collected first and removed afterwards, because removing from the map while
        // iterating its keySet would throw ConcurrentModificationException.
        List<Integer> removeIds = new ArrayList<>();
        for (Integer oldIds : malls.keySet()) {
            if (!newIds.contains(oldIds)) {
                removeIds.add(oldIds);
            }
        }
        for (Integer removeId : removeIds) {
            malls.remove(removeId);
        }

        // Malls that already exist are kept as they are, with their purchase counts. Only new ids
        // get a fresh mall, which has its activityId set before initialize so getRow resolves.
        for (Integer activityId : newIds) {
            CycleMallPO activity = malls.get(activityId);
            if (activity == null) {
                activity = new CycleMallPO();
                activity.activityId = (activityId);
                activity.initialize(master);
                activity.update();
                malls.put(activityId, activity);
            }
        }
        if (send) {
            this.noticeUpdate();
        }
    }

    public EcResult buyItemCheck(int itemId) {
        EcResult r = new EcResult();
        CycleMallItemRow row = Game.config.cycleMall.item.get(itemId);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // An item is matched to a mall by funcId, not by activity id. A purchase therefore applies
        // to whichever activity currently open for that funcId was found first.
        int funcId = Game.config.cycleMall.base.getFuncIdByGroup(row.mallGroup);
        CycleMallPO mall = this.getMallByFuncId(funcId);
        if (mall == null) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }

        return mall.buyItemCheck(itemId);
    }

    public void afterPay(int itemId) {
        CycleMallItemRow row = Game.config.cycleMall.item.get(itemId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80039, "商品不存在"));
            return;
        }
        int funcId = Game.config.cycleMall.base.getFuncIdByGroup(row.mallGroup);
        CycleMallPO mall = this.getMallByFuncId(funcId);
        if (mall != null) {
            mall.afterPay(itemId);
        }

        // The reward is granted even when no open mall matches. Only the purchase count depends on
        // finding the mall.
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
    }

    /**
     * Returns the first mall whose funcId matches, or null. A mall without a config row reports
     * -1.
     */
    private CycleMallPO getMallByFuncId(int funcId) {
        for (CycleMallPO mall : malls.values()) {
            if (mall.getFuncId() == funcId) {
                return mall;
            }
        }
        return null;
    }

    public void onDaySpan() {
        this.malls.values().forEach(a -> a.onDaySpan());
    }

    public void noticeUpdate() {
        new MyCycleMallDataResp(master).sendNow(master);
    }

}
