/*
 * Per-player container of open date mall activities, keyed by activity id. update and the
 * manager's tick both call updateActivitys with the current ids. It drops activities that are no
 * longer open, along with their counts, and creates and initializes new ones. A purchase finds its
 * mall by going from the item's mallGroup to a funcId, then to the first open mall with that
 * funcId. afterPay takes the m1 cost, records the count and grants the reward multiplied by num.
 */
package com.rennorex.tcg.game.activity.cycle.datemall.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.datemall.msg.MyCycleDateMallDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "循环活动 之 循环商城")
public class MyCycleDateMallPO extends MPO {
    @ApiField(note = "具体开启的商城", description = "Map<活动id，活动>", keyClass = Integer.class, valueClass = CycleDateMallPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = CycleDateMallPO.class)
    public Map<Integer, CycleDateMallPO> malls;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (malls == null) malls = new HashMap<>();
        // Existing malls get the master reference again, and each re-syncs its items with config.
        malls.values().forEach(o -> {
            o.initialize(master);
        });
    }

    @Override
    public void update() {
        // 更新活动的动向，活动周期到了就直接移除掉这里的活动
        updateActivitys(Game.activity.cycleDateMall.getCurrentIds(), false);
    }

    public void updateActivitys(List<Integer> newIds, boolean send) {
        // 找到已经不存在的活动去掉
        List<Integer> removeIds = new ArrayList<>();
        for(Integer oldIds : malls.keySet()) {
            if (!newIds.contains(oldIds)) removeIds.add(oldIds);
        }

        for(Integer removeId : removeIds) {
            malls.remove(removeId);
        }

        // 添加新活动
        for(Integer activityId : newIds) {
            CycleDateMallPO activity = malls.get(activityId);
            if (activity == null) {
                activity = new CycleDateMallPO();
                activity.activityId = activityId;
                activity.initialize(master);
                // Only activities not already in the map are created; existing ones keep their
                // purchase counts.
                activity.update();
                malls.put(activityId, activity);
            }
        }

        if (send) noticeUpdate();
    }

    // 购买单个物品检查
    public EcResult buyItemCheck(int itemId) {
        return buyItemCheck(itemId, 1);
    }

    public EcResult buyItemCheck(int itemId, int num) {
        EcResult r = new EcResult();

        // 购买数量
        if (num < 1) return r.fail(LangUtil.tts(80033, "购买数量有误"));

        // 检测物品数据
        CycleMallDateItemRow row = Game.config.cycleMall.dateItem.get(itemId);
        if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        int funcId = Game.config.cycleMall.dateBase.getFuncIdByGroup(row.mallGroup);
        CycleDateMallPO mall = getMallByFuncId(funcId);
        // No open mall shares the item group's funcId.
        if (mall == null) return r.fail(LangUtil.tts(80048, "活动已结束"));

        return mall.buyItemCheck(itemId, num);
    }

    // 购买单个物品完成
    public void afterPay(int itemId) {
        afterPay(itemId, 1);
    }

    // 购买物品完成
    public void afterPay(int itemId, int num) {
        // 检测物品数据
        CycleMallDateItemRow row = Game.config.cycleMall.dateItem.get(itemId);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80483, "元宝不足"));
            return;
        }

        // 扣除元宝
        if (row.m1 > 0) {
            // The cost is m1 times num, computed as a long and withdrawn as a negative amount.
            // Example: m1 50 and num 3 give add_m1(-150). A failure stops the method before
            // anything is counted or granted.
            EcResult r = master.wallet.add_m1((long)-row.m1 * num, true);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
        }

        int funcId = Game.config.cycleMall.dateBase.getFuncIdByGroup(row.mallGroup);
        CycleDateMallPO mall = getMallByFuncId(funcId);
        // Without a matching open mall, no count is recorded, but the reward below is still
        // granted.
        if (mall != null) mall.afterPay(itemId, num);

        // 发放奖励
        MixRes reward = row.reward.copy().multiply(num);
        reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, reward);
    }

    // 获取具体的商城
    private CycleDateMallPO getMallByFuncId(int funcId) {
        for(CycleDateMallPO mall : malls.values()) {
            // The first mall in map iteration order with that funcId is used.
            if (mall.getFuncId() == funcId) return mall;
        }
        return null;
    }

    // 通知天数已更新
    public void onDaySpan() {
        // Each open mall decides for itself whether to reset, based on its row's daySpan flag.
        malls.values().forEach(CycleDateMallPO::onDaySpan);
    }

    public void noticeUpdate() {
        new MyCycleDateMallDataResp(master).sendNow(master);
    }
}
