/*
 * Pushes limited-time discount packs to a player when in-game events meet a pack's condition.
 * conditions holds one progress record per pack tid the player qualifies for by grow and VIP
 * level. doRecord feeds events into them, and a condition that completes makes pushGift add a
 * timed CheapItemPO to itemMap and alert the client. checkTime caches the earliest expiry among
 * offered items so tick returns at once until something expires; expiry removes the item and
 * resets its condition so the pack can be earned again. clear empties everything, and onDaySpan
 * forwards the day change to each condition.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.HugeCheapGiftRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.HugeCheapGiftAdResp;
import com.rennorex.tcg.game.res.pay.msg.HugeCheapGiftDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的钜惠礼包信息")
public class HugeCheapGiftPO extends MPO {
    @ApiField(note = "当前正在推送的礼包", description = "Map<礼包id，礼包内容>", keyClass = Integer.class, valueClass = CheapItemPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = CheapItemPO.class)
    public Map<Integer, CheapItemPO> itemMap;

    @ApiField(note = "礼包推送条件记录", description = "Map<礼包id，条件达成记录>", keyClass = Integer.class, valueClass = PushConditionPO.class)
    @MongoMark(keyClass = Integer.class, elementClass = PushConditionPO.class)
    private Map<Integer, PushConditionPO> conditions;

    /**
     * Not serialized, so initialize recomputes it; 0 means no item is offered.
     */
    @JsonIgnore
    @ApiField(note = "下次需要检测的时间")
    public long checkTime;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (itemMap == null) {
            itemMap = new HashMap<>();
        }
        // Items whose pack tid no longer exists in config are dropped before anything calls getRow
        // on them.
        itemMap.entrySet().removeIf(item -> item.getValue().getRow() == null);
        if (conditions == null) {
            conditions = new HashMap<>();
        }
        // Conditions for removed packs are dropped the same way before checkCondition and doRecord
        // read their rows.
        conditions.entrySet().removeIf(item -> item.getValue().getRow() == null);
        checkCondition();
        resetCheckTime();
    }

    public EcResult checkBuyItem(int tid) {
        EcResult r = new EcResult();
        HugeCheapGiftRow row = Game.config.pay.hugeCheapGift.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80517, "配置错误"));
        }
        CheapItemPO item = itemMap.get(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80518, "已过期"));
        }
        // With a limit of 2 and 2 already bought, 3 > 2 refuses the purchase.
        if (item.purchaseNum + 1 > row.limitNum) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        return r.success();
    }

    public void afterPay(int tid) {
        HugeCheapGiftRow row = Game.config.pay.hugeCheapGift.get(tid);
        if (row == null) {
            return;
        }
        // If the item is no longer in itemMap, the reward is still granted and no purchase count
        // is kept.
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
        CheapItemPO item = itemMap.get(tid);
        if (item != null) {
            item.purchaseNum += 1;
        }
        noticeUpdate();
        SA.stat.participate.record(master, 780);
    }

    public void checkCondition() {
        // A completed condition whose item is gone is discarded here. If the player still
        // qualifies, the loop below recreates it with fresh progress.
        conditions.entrySet().removeIf(entry -> entry.getValue().done && itemMap.get(entry.getKey()) == null);
        List<Integer> tids = Game.config.pay.hugeCheapGift.getGiftTid(master.grow.level, master.vip.level);
        // Conditions for packs the player no longer qualifies for at the current levels are
        // removed.
        conditions.entrySet().removeIf(entry -> !tids.contains(entry.getKey()));
        for (int tid : tids) {
            PushConditionPO condition = conditions.get(tid);
            if (condition == null) {
                condition = new PushConditionPO();
                condition.tid = tid;
                conditions.put(tid, condition);
            }
        }
    }

    /**
     * Only conditions that match both event and param and are not yet done receive the value; add
     * is passed to setValue unchanged.
     */
    public void doRecord(int event, int param, long value, boolean add) {
        for (PushConditionPO condition : conditions.values()) {
            HugeCheapGiftRow row = condition.getRow();
            if (row.event == event && row.param == param
                && !condition.done) {
                condition.setValue(value, add);
                if (condition.done) {
                    pushGift(condition.tid);
                }
            }
        }
    }

    private void pushGift(int tid) {
        // A pack already on offer is not pushed again, so its expiry timer is not restarted.
        CheapItemPO item = itemMap.get(tid);
        if (item != null) {
            return;
        }
        item = new CheapItemPO();
        item.tid = tid;
        item.activeTime = Game.time.now(false);
        itemMap.put(item.tid, item);
        resetCheckTime();
        new HugeCheapGiftDataResp(master).send(master);
        new HugeCheapGiftAdResp(tid).sendNow(master);
    }

    public void resetCheckTime() {
        checkTime = 0;
        for (CheapItemPO item : itemMap.values()) {
            // Keeps the smallest expiry: items expiring at 500 and 300 leave checkTime at 300.
            if (checkTime == 0 || checkTime > item.getExpiredTime()) {
                checkTime = item.getExpiredTime();
            }
        }
    }

    public void tick() {
        // Returns at once while nothing is offered or the earliest expiry is still in the future.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        Iterator<Map.Entry<Integer, CheapItemPO>> it = itemMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, CheapItemPO> next = it.next();
            if (next.getValue().expired()) {
                PushConditionPO condition = conditions.get(next.getKey());
                if (condition != null) {
                    // Resetting the condition lets the same pack be pushed again after it expires.
                    condition.reset();
                }
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being scanned.
                it.remove();
            }
        }
        resetCheckTime();
        noticeUpdate();
    }

    public void clear() {
        itemMap.clear();
        conditions.clear();
        checkTime = 0;
    }

    public void onDaySpan() {
        conditions.values().forEach(PushConditionPO::onDaySpan);
    }

    public void noticeUpdate() {
        new HugeCheapGiftDataResp(master).sendNow(master);
    }
}
