/*
 * Holds a player's side of the server-wide limited shop: personal purchase counts per item and the
 * reward ids already claimed. Purchases and reward claims check the personal state first, then ask
 * Game.kv.zoneLimit for the server-wide state. A successful purchase updates both sides. On
 * initialize, items is filled with an entry for every configured item not yet present, and each
 * change is pushed to the client as a MyZoneLimitDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitItemRow;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.game.res.pay.msg.MyZoneLimitDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "我的全服限购数据")
public class MyZoneLimitPO extends MPO {
    @ApiField(note = "商品列表", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> items;

    /**
     * Any non-null entry counts as claimed; getReward only ever stores true.
     */
    @ApiField(note = "奖励领取状态", description = "Map<奖励id，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    /**
     * Has no MongoMark and starts empty. initialize fills it from the saved items so
     * addItemNoRepeat can test membership without scanning the list.
     */
    @ApiField(note = "已经存在的商品id")
    private Set<Integer> itemIdSet = new HashSet<>();

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Must run before addItemNoRepeat, or every saved item would be added a second time.
        items.forEach(item -> itemIdSet.add(item.tid));
        addItemNoRepeat();
        if (rewardGot == null) {
            rewardGot = new HashMap<>();
        }
    }

    /**
     * 补充购买数据
     */
    private void addItemNoRepeat() {
        // Only adds entries for configured tids; items that config no longer lists stay in the
        // list.
        for (ZoneLimitItemRow row : Game.config.pay.zoneLimitItem.getList()) {
            if (!itemIdSet.contains(row.tid)) {
                CommodityPO item = new CommodityPO(row.tid);
                items.add(item);
                itemIdSet.add(row.tid);
            }
        }
    }

    private CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid) {
                return item;
            }
        }
        return null;
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();
        //商品配置
        ZoneLimitItemRow row = Game.config.pay.zoneLimitItem.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        //个人购买数状态
        CommodityPO item = getItem(tid);
        if (item == null) {
            return r.fail(LangUtil.tts(80039, "商品不存在"));
        }
        // masterLimit is the per-player cap and is checked before the server-wide state. Example:
        // masterLimit 1 with purchaseNum 1 fails as sold out.
        if (item.purchaseNum + 1 > row.masterLimit) {
            return r.fail(LangUtil.tts(80519, "已售罄"));
        }
        //全服购买数状态
        EcResult ecResult = Game.kv.zoneLimit.buyItemCheck(tid);
        if (!ecResult.ok()) {
            return ecResult;
        }
        return r.success();
    }

    /**
     * After payment, in this order: the personal count, the reward and its dialog, the server-wide
     * counts through Game.kv.zoneLimit.afterPay, then the client push.
     */
    public void afterPay(int tid) {
        ZoneLimitItemRow row = Game.config.pay.zoneLimitItem.get(tid);
        // A missing row ends the call without counting, rewarding or touching the server-wide
        // data.
        if (row == null) {
            return;
        }
        //个人购买数
        CommodityPO item = getItem(tid);
        if (item != null) {
            item.purchaseNum++;
        }
        //奖励
        row.reward.add(master, true, 0);
        //提示
        Game.common.notice.dialogReward(master, row.reward);
        //全服数据更新
        Game.kv.zoneLimit.afterPay(tid);
        //更新
        noticeUpdate();
        SA.stat.participate.record(master, 820);
    }

    public void getReward(int rewardTid) {
        ZoneLimitRewardRow row = Game.config.pay.zoneLimitReward.get(rewardTid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // The personal claim is checked first, then server-wide eligibility, whose error message
        // is passed on to the player.
        if (rewardGot.get(rewardTid) != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        EcResult rewardCheck = Game.kv.zoneLimit.getRewardCheck(rewardTid);
        if (!rewardCheck.ok()) {
            Game.common.notice.message(master, rewardCheck.getErrormsg());
            return;
        }
        // The claim is recorded before the reward is added.
        rewardGot.put(rewardTid, true);
        row.reward.add(master);
        //提示
        Game.common.notice.dialogReward(master, row.reward);
        //更新
        noticeUpdate();
        SA.stat.participate.record(master, 820);
    }

    public void noticeUpdate() {
        (new MyZoneLimitDataResp(master)).sendNow(master);
    }
}
