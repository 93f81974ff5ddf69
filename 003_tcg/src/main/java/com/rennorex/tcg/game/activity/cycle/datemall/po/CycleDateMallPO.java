/*
 * Per-player state for one open date mall activity. It holds a CommodityPO with a purchase count
 * for each item tid in the activity's mall group. The config row is looked up by activityId on
 * every call, and a missing row makes the sync, funcId, start time and day reset fall back to
 * defaults. initialize syncs the items with config, and buyItemCheck enforces level, vip and stock
 * limits. afterPay and onDaySpan change counts and then push CycleDateMallDataResp to the player.
 */
package com.rennorex.tcg.game.activity.cycle.datemall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.datemall.msg.CycleDateMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/*
    基础活动
    对指定活动的管理
 */
@ApiClass(note = "循环活动 之 循环自然日商城")
public class CycleDateMallPO extends CycleActivityBase {
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    /**
     * Returns null when activityId has no config row; every caller in this class checks for that.
     */
    @JsonIgnore
    public CycleMallDateBaseRow getRow() {
        return Game.config.cycleMall.dateBase.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) items = new ArrayList<>();
        checkItem();
    }

    @Override
    public void update() {
        super.update();
    }

    private void checkItem() {
        CycleMallDateBaseRow row = getRow();
        if (row == null) return;

        // Items are synced with the group: missing tids are added with a zero count, and existing
        // ones keep theirs. Tids no longer in the group are then dropped. Example: items {1, 2}
        // with group tids [2, 3] become {2, 3}, and tid 2 keeps its purchaseNum.
        List<Integer> tids = Game.config.cycleMall.dateItem.getItemTid(getRow().mallGroup);
        for(int tid : tids) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        items.removeIf(o -> !tids.contains(o.tid));
    }

    private CommodityPO getItem(int tid) {
        for(CommodityPO item : items) {
            if (item.tid == tid) return item;
        }
        return null;
    }

    // 购买单个物品检查
    public EcResult buyItemCheck(int tid, int num) {
        EcResult r = new EcResult();

        // 检测物品数据
        CycleMallDateItemRow row = Game.config.cycleMall.dateItem.get(tid);
        if (row == null) return r.fail(LangUtil.tts(80039, "商品不存在"));

        // 购买等级
        if (row.levelMin > 0) {
            if (master.grow.level < row.levelMin) {
                return r.fail(LangUtil.tts(80040, "{}级以上才能购买", row.levelMin));
            }
        }
        if (row.levelMax > 0) {
            if (master.grow.level > row.levelMax) {
                return r.fail(LangUtil.tts(80041, "{}级以下才能购买", row.levelMax));
            }
        }

        // vip身份
        if (row.vipMin > 0) {
            if (master.vip.level < row.vipMin) {
                return r.fail(LangUtil.tts(80042, "vip{}以上才能购买", row.vipMin));
            }
        }
        if (row.vipMax > 0) {
            if (master.vip.level > row.vipMax) {
                return r.fail(LangUtil.tts(80044, "vip{}以下才能购买", row.vipMax));
            }
        }

        // 购买数量
        CommodityPO item = getItem(tid);
        // A tid can exist in config but belong to another activity's group, in which case it is
        // not in items.
        if (item == null) return r.fail(LangUtil.tts(80039, "商品不存在"));
        if (row.limitNum > 0) {
            // The long cast keeps purchaseNum + num from overflowing int. Example: with limitNum 5
            // and purchaseNum 3, num 2 passes (total 5) while num 3 fails (total 6).
            if ((long) item.purchaseNum + num > row.limitNum) {
                return r.fail(LangUtil.tts(80047, "商品已售罄"));
            }
        }

        return r.success();
    }

    // 购买单个物品完成
    public void afterPay(int tid) {
        afterPay(tid, 1);
    }

    // 购买物品完成，按数量累计购买次数
    public void afterPay(int tid, int num) {
        // An unknown tid changes nothing and sends no update.
        CommodityPO commodity = getItem(tid);
        if (commodity != null) {
            commodity.purchaseNum += num;

            // 通知更新
            noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        CycleMallDateBaseRow row = getRow();
        if (row != null) return row.funcId;
        // -1 stands for a missing config row.
        return -1;
    }

    @Override
    public long getStartTime() {
        CycleMallDateBaseRow row = getRow();
        if (row == null) return 0L;
        return row.startTime;
    }

    public void onDaySpan() {
        CycleMallDateBaseRow row = getRow();
        // Counts are cleared only when the row's daySpan flag is set; otherwise they accumulate
        // for the whole activity.
        if (row != null && row.daySpan) {
            items.forEach(commodity -> {
                commodity.purchaseNum = 0;
            });
            // 通知更新
            noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new CycleDateMallDataResp(this).sendNow(master);
    }
}
