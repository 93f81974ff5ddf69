/*
 * Per-player set of open grinding malls keyed by activity id, kept in step with the server
 * manager's current ids. update and the manager's tick both call updateActivitys. It drops malls
 * whose ids are no longer open, creates and prepares entries for new ids, and can send the whole
 * set. grinding validates the request, resolves the item's grindingGroup to a funcId and forwards
 * to the open mall with that funcId.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dategrinding.msg.MyCycleGrindingMallDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "循环活动 之 循环商城")
public class MyCycleGrindingMallPO extends MPO {

    @ApiField(note = "具体开启的商城",
            description = "Map<活动id，活动>",
            keyClass = Integer.class,
            valueClass = CycleGrindingMallPO.class
    )
    @MongoMark(keyClass = Integer.class, elementClass = CycleGrindingMallPO.class)
    public Map<Integer, CycleGrindingMallPO> malls;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        if(malls == null) {
            malls = new HashMap<>();
        }

        // Malls already in the map get the same initialize(master) call that new ones get in
        // updateActivitys.
        malls.values().forEach(mall->{
            mall.initialize(master);
        });
    }

    @Override
    public void update() {

        // 刷新活动
        updateActivitys(Game.activity.cycleGrinding.getCurrentIds(), false);
    }

    /**
     * 刷新活动
     */
    public void updateActivitys(List<Integer> newIds, boolean send) {

        // 删除已经过期的活动
        List<Integer> removeIds =
                new ArrayList<>();
        // Ids are collected first and removed afterwards because removing from a HashMap while
        // iterating its keySet throws ConcurrentModificationException. For example, malls {1,2}
        // with newIds [2,3] drops 1 and adds 3.
        for (Integer oldIds : malls.keySet()) {
            if(!newIds.contains(oldIds)) {
                removeIds.add(oldIds);
            }
        }
        for (Integer removeId : removeIds) {
            malls.remove(removeId);
        }

        // 增加新活动
        for (Integer activityId : newIds) {
            CycleGrindingMallPO activity = malls.get(activityId);
            // Existing entries are left untouched, so an open mall keeps its state across
            // refreshes.
            if(activity == null) {
                activity = new CycleGrindingMallPO();
                activity.activityId = activityId;
                activity.initialize(master);
                activity.update();
                malls.put(activityId, activity);
            }
        }

        if(send) {
            noticeUpdate();
        }

    }





    /**
     * 研磨
     */
    public void grinding(int tid, int num) {
        // Zero or negative counts are rejected before any lookup, so the consume and reward
        // multiplications only see positive counts.
        if(num < 1) {
            Game.common.notice.message(master, LangUtil.tts(80266 ,"数量有误"));
            return;
        }

        CycleMallGrindingItemRow row = Game.config.cycleMall.grindingItem.getRowByTid(tid);
        if(row == null) {
            Game.common.notice.message(master, LangUtil.tts(80726 ,"研磨道具不存在"));
            return;
        }

        // -1 means no base row has this item's grindingGroup.
        int funcId = Game.config.cycleMall.grindingBase.getFuncIdByGroup(row.grindingGroup);
        if(funcId == -1) {
            Game.common.notice.message(master, LangUtil.tts(80726 ,"研磨道具不存在"));
            return;
        }

        CycleGrindingMallPO mall = getMallByFuncId(funcId);
        // If no open mall has this funcId, the request ends silently with no message.
        if(mall != null) {
            mall.grinding(tid, num);
        }
    }

    private CycleGrindingMallPO getMallByFuncId(int funcId) {
        // Linear search where the first matching mall wins; getCurrentIds keeps at most one id per
        // funcId.
        for (CycleGrindingMallPO mall : malls.values()) {
            if(mall.getFuncId() == funcId) {
                return mall;
            }
        }
        return null;
    }



    /**
     * 通知数据更新
     */
    public void noticeUpdate() {
        new MyCycleGrindingMallDataResp(master).sendNow(master);
    }


}
