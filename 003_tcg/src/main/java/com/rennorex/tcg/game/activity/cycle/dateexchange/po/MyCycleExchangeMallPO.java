/*
 * Holds all of a player's open cycle exchange malls, keyed by activity id, and keeps that set in
 * step with the server's current activity list. update and the manager's tick both call
 * updateActivitys. It drops malls no longer listed and creates missing ones, while existing malls
 * keep their purchase counts. exchange routes a purchase to the open mall whose funcId matches the
 * item's exchange group.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dateexchange.msg.MyCycleExchangeMallDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "循环活动 之 循环商城")
public class MyCycleExchangeMallPO extends MPO {
    
    @ApiField(note = "具体开启的商城", description = "Map<活动id，活动>", keyClass = Integer.class, valueClass = CycleExchangeMallPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = CycleExchangeMallPO.class)
    public Map<Integer, CycleExchangeMallPO> malls;
    
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (malls == null) {
            malls = new HashMap<>();
        }
        // Each saved mall is initialized too, which aligns its items with the current config.
        malls.values().forEach(mall -> mall.initialize(master));
    }
    
    @Override
    public void update() {
        // Passing false syncs the set without sending anything. The manager's tick passes true to
        // push the result to online players.
        updateActivitys(Game.activity.cycleExchangeMall.getCurrentIds(), false);
    }
    
    public void updateActivitys(List<Integer> newIds, boolean send) {
        // Removals are collected first because removing from the map while iterating its keySet
        // would throw ConcurrentModificationException.
        List<Integer> removeIds = new ArrayList<>();
        for (Integer oldIds : malls.keySet()) {
            if (!newIds.contains(oldIds)) {
                removeIds.add(oldIds);
            }
        }
        for (Integer removeId : removeIds) {
            malls.remove(removeId);
        }
        for (Integer activityId : newIds) {
            CycleExchangeMallPO activity = malls.get(activityId);
            if (activity == null) {
                // A new mall gets its activityId before initialize, because initialize looks up
                // the config row by that id to build the item list.
                activity            = new CycleExchangeMallPO();
                activity.activityId = activityId;
                activity.initialize(master);
                activity.update();
                malls.put(activityId, activity);
            }
        }
        if (send) {
            noticeUpdate();
        }
    }
    
    public EcResult exchange(int tid, int num) {
        EcResult r = new EcResult();
        // Zero and negative counts stop here, before the mall multiplies its cost by num.
        if (num <= 0) {
            return r.fail(LangUtil.tts(80033, "购买数量有误"));
        }
        CycleMallExchangeItemRow row = Game.config.cycleMall.exchangeItem.getRowByTid(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80028, "兑换奖品不存在"));
        }
        // The item's group maps to a funcId, and whichever open mall has that funcId handles the
        // exchange, whatever its activity id.
        int                  funcId = Game.config.cycleMall.exchange.getFuncIdByGroup(row.exchangeGroup);
        CycleExchangeMallPO  mall   = getMallByFuncId(funcId);
        if (mall == null) {
            return r.fail(LangUtil.tts(80028, "兑换奖品不存在"));
        }
        return mall.exchange(tid, num);
    }
    
    private CycleExchangeMallPO getMallByFuncId(int funcId) {
        for (CycleExchangeMallPO mall : malls.values()) {
            // Returns the first match in map iteration order, or null when no open mall has this
            // funcId.
            if (mall.getFuncId() == funcId) {
                return mall;
            }
        }
        return null;
    }
    
    public void noticeUpdate() {
        new MyCycleExchangeMallDataResp(master).sendNow(master);
    }
}
