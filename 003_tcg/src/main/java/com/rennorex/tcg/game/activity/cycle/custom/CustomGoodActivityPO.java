/*
 * Per-player state for a paid custom goods activity. It keeps one entry for each goods id in the
 * current activity's mall group, and each entry tracks its purchase count and the custom reward
 * ids the player chose. update keeps the activity id and the entry list in step with config.
 * customReward records the player's picks, buyItemCheck validates an entry before payment, and
 * afterPay grants the base reward plus each picked reward. When the activity id changes, every
 * entry is dropped and the list is rebuilt, which resets counts and picks.
 */
package com.rennorex.tcg.game.activity.cycle.custom;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.custom.msg.CustomGoodDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodItemRow;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "私人定制活动数据")
public class CustomGoodActivityPO extends CycleActivityBase {

    @MongoMark(elementClass = CustomItemPO.class)
    @ApiField(note = "商品列表", valueClass = CustomItemPO.class)
    public List<CustomItemPO> items;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Each entry drops an incomplete selection here, so the player must pick again.
        this.items.forEach(CustomItemPO::initialize);
    }

    @Override
    public void update() {
        // The order matters: the id is synced first so that addItem reads the new activity's row,
        // and addItem then also repairs the list if the mall group changed under the same id.
        updateActivity(Game.activity.customGood.getActivityId(), false);
        addItem();
    }

    /**
     * 增加商品项
     */
    public void addItem() {
        // 活动不存在，或者未开启
        if (!isEnable().ok()) {
            return;
        }
        // Entries not in this group are removed after the loop, so the list ends up matching the
        // group exactly.
        List<Integer> itemIds = Game.config.customGood.item.getTidByGroup(gerRow().mallGroup);
        for (Integer itemId : itemIds) {
            CustomItemPO item = getItem(itemId);
            // Existing entries are kept as they are, so their purchase counts and picks survive.
            if (item == null) {
                item = new CustomItemPO();
                item.tid = itemId;
                item.initialize();
                this.items.add(item);
            }
        }

        // 移除非法item
        this.items.removeIf(item -> !itemIds.contains(item.tid));
    }

    @JsonIgnore
    public CustomItemPO getItem(int tid) {
        for (CustomItemPO item : this.items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (this.activityId == newActivityId) {
            return;
        }
        // The id is assigned before addItem so that gerRow returns the new activity's base row.
        this.activityId = newActivityId;
        // 清空老item数据
        this.items.clear();

        // 添加新商品数据
        addItem();

        if (send) {
            noticeUpdate();
        }
    }

    @JsonIgnore
    private CustomGoodBaseRow gerRow() {
        return Game.config.customGood.base.get(this.activityId);
    }


    /**
     * Runs before payment. It fails if the activity is off, the goods id is unknown, fewer than
     * customNum rewards are picked, or the limit is reached.
     */
    public EcResult buyItemCheck(int tid) {

        EcResult r = isEnable();

        if (!r.ok()) {
            return r;
        }

        CustomItemPO item = getItem(tid);

        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        CustomGoodItemRow row = item.getRow();

        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        // 自选奖励检测
        // 没选全
        if (item.customTids.size() < row.customNum) {
            return r.fail(LangUtil.tts(80658, "自选奖励选择有误"));
        }

        // Example: with limit 3, purchases 0, 1 and 2 pass, and a check at purchaseNum 3 fails.
        if (item.purchaseNum >= row.limit) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }

        return r.success();
    }

    // 支付完成之后的处理
    public void afterPay(int tid) {
        // Looked up again, because the list can change between buyItemCheck and the payment
        // result.
        CustomItemPO item = getItem(tid);

        if (item != null) {
            MixRes reward = new MixRes();
            // Copies are merged so that adding to the MixRes leaves the config rows untouched.
            reward.addList(item.getRow().baseReward.copy());

            for (Integer customTid : item.customTids) {
                CustomGoodRewardRow customRewardRow = Game.config.customGood.reward.get(customTid);
                if (customRewardRow != null) {
                    reward.addList(customRewardRow.reward.copy());
                }
            }

            // Incremented before the grant, so buyItemCheck sees the new count on the next
            // purchase.
            item.purchaseNum++;

            // 发放奖励
            reward.add(this.master, true, 0);

            Game.common.notice.dialogReward(this.master, reward);

            noticeUpdate();
        } else {
            // When no entry matches the tid, the paid item still gives its base reward from
            // config, without custom picks and without counting the purchase.
            CustomGoodItemRow baseRow = Game.config.customGood.item.get(tid);
            if (baseRow != null) {
                baseRow.baseReward.add(this.master, true, 0);
                Game.common.notice.dialogReward(this.master, baseRow.baseReward);
            }
        }
    }

    /**
     * Stores the player's picks. Fewer than customNum are accepted here, but buyItemCheck then
     * refuses the purchase until the selection is complete. Every id must exist and belong to the
     * item's customGroup.
     */
    public EcResult customReward(int itemId, List<Integer> customTids) {

        EcResult r = new EcResult();

        CustomItemPO item = getItem(itemId);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        // 参数检测
        if (customTids == null) {
            return r.fail(LangUtil.tts(80658, "自选奖励选择有误"));
        }

        CustomGoodItemRow row = item.getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }

        if (customTids.size() > row.customNum) {
            return r.fail(LangUtil.tts(80658, "自选奖励选择有误"));
        }

        for (Integer customTid : customTids) {
            CustomGoodRewardRow rewardRow = Game.config.customGood.reward.get(customTid);
            if (rewardRow == null) {
                return r.fail(LangUtil.tts(80039, "商品不存在"));
            }
            // 不同组自选奖励
            if (rewardRow.customGroup != row.customGroup) {
                return r.fail(LangUtil.tts(80039, "商品不存在"));
            }
        }

        // Replaces the whole previous selection with the list as given.
        item.customTids = customTids;

        noticeUpdate();

        return r.success();
    }


    @Override
    public int getFuncId() {
        return 14900;
    }

    @Override
    public long getStartTime() {
        // Gives 0 when the current activity id has no base row.
        CustomGoodBaseRow row = gerRow();
        return row == null ? 0 : row.startTime;
    }

    public void noticeUpdate() {
        new CustomGoodDataResp(this.master).sendNow(this.master);
    }

}
