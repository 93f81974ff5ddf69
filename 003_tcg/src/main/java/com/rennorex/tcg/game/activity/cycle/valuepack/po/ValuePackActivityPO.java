/*
 * Keeps a player's per-item purchase counts for the value-pack cycle activity and sells items from
 * it. The item list is built from the tab configuration of the current activity's base row:
 * initialize and updateActivity both call checkItem, which adds a zero-count entry for each
 * configured tid and drops entries no longer configured. buyItem picks the price tier by tid and
 * current purchase count, checks VIP level and takes the cost, then raises the count and grants
 * the reward. onDaySpan resets every count to zero, and each change is pushed to the client
 * through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.valuepack.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.valuepack.msg.ValuePackActivityResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackItemRow;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackTabRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "超值礼包活动")
public class ValuePackActivityPO extends CycleActivityBase {
    /**
     * One entry per configured tab tid; purchaseNum on each entry counts buys since the last daily
     * reset and selects the price tier.
     */
    @ApiField(note = "商品列表",valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    @JsonIgnore
    public ValuePackBaseRow getRow() {
        // Null when no base row matches activityId, for example when activityId is 0; callers
        // treat that as having no activity.
        return Game.config.valuePack.base.get(this.activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Must exist before checkItem adds to it.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        checkItem();
    }

    private void checkItem() {
        // With no base row the stored list is left as it is, not cleared.
        if (getRow() == null) {
            return;
        }

        List<Integer> tids = Game.config.valuePack.tab.getItemTid(getRow().tabGroup);
        for (Integer tid : tids) {
            // Existing entries are reused, so reloading keeps their purchaseNum.
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        // Drops stale entries: configured tids [5, 6] against stored [4, 5] keep 5, add 6 and
        // remove 4.
        items.removeIf(a -> !tids.contains(a.tid));
    }

    @JsonIgnore
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void update() {
        updateActivity(Game.activity.valuePack.getActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        // Clearing first gives every entry of the new activity a purchaseNum of zero, since
        // checkItem keeps existing entries.
        items.clear();
        checkItem();

        if (send) {
            noticeUpdate();
        }
    }

    public EcResult buyItem(int tid) {
        EcResult r = new EcResult();
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80700, "页签不存在"));
        }

        ValuePackTabRow row = Game.config.valuePack.tab.get(item.tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80700, "页签不存在"));
        }

        // The tier row depends on how many times this tid was bought; when no row matches the
        // current count, buying stops until the daily reset.
        ValuePackItemRow itemRow = Game.config.valuePack.item.getRow(item.tid, item.purchaseNum);
        if (itemRow == null) {
            return r.fail(LangUtil.tts(80519, "页签不存在"));
        }

        if (this.master.vip.level < itemRow.vipMin) {
            return r.fail(LangUtil.tts(80701, "无法购买"));
        }


        // Cost is taken before the count and reward change; a failed consume returns its own
        // result with nothing else changed.
        r = itemRow.consume.consume(this.master, null);
        if (!r.ok()) {
            return r;
        }

        item.purchaseNum++;

        itemRow.reward.add(this.master);

        Game.common.notice.dialogReward(this.master, itemRow.reward);
        noticeUpdate();
        return r.success();
    }

    public void onDaySpan() {
        if (!isEnable().ok()) {
            return;
        }
        // Counts are reset only while the activity is enabled.
        items.forEach(a -> a.purchaseNum = 0);
        noticeUpdate();
    }

    @Override
    public int getFuncId() {
        return 14400;
    }

    @Override
    public long getStartTime() {
        ValuePackBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void noticeUpdate() {
        new ValuePackActivityResp(master).sendNow(master);
    }
}
