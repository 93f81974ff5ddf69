/*
 * Tracks a player's daily gift packs: which packs are offered today, how many of each were bought,
 * and whether the free daily reward was taken. initialize fills the offer list from config for the
 * server's open day. buyGiftPackCheck validates a purchase before payment, and afterPay applies it
 * by raising purchase counts and granting rewards. onDaySpan rebuilds the offer list, which zeroes
 * every count, and clears the free-reward flag; each state change ends with noticeUpdate pushing
 * the whole state to the client.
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
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.pay.row.DailyGiftPackRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.DailyGiftPackResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "每日礼包PO")
public class DailyGiftPackPO extends MPO {

    /**
     * Keyed by pack tid; each GiftPO's num counts today's purchases of that pack.
     */
    @MongoMark(keyClass = Integer.class, elementClass = GiftPO.class)
    @ApiField(note = "礼包列表", keyClass = Integer.class, valueClass = GiftPO.class)
    public Map<Integer, GiftPO> giftMap;

    @MongoMark
    @ApiField(note = "今日是否领过每日礼")
    public boolean getDailyReward;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (giftMap == null) {
            giftMap = new HashMap<>();
        }
        checkItem();
    }

    private void checkItem() {
        // Entries whose tid no longer has a config row are dropped first, so later getRow calls
        // here see a row; the list is rebuilt only when nothing survives.
        giftMap.entrySet().removeIf(entry -> entry.getValue().getRow() == null);
        if (giftMap.isEmpty()) {
            refreshItem();
        }
    }

    private void refreshItem() {
        giftMap.clear();
        int openDay = Game.status.getOpenDay();
        for (DailyGiftPackRow row : Game.config.pay.dailyGift.getList()) {
            // The open-day bounds are inclusive: with openDay 5, a row spanning 1 to 7 is offered
            // and a row starting at 8 is skipped.
            if (openDay < row.openDayMin
                || openDay > row.openDayMax) {
                continue;
            }
            GiftPO po = new GiftPO();
            po.tid = row.id;
            giftMap.put(po.tid, po);
        }
    }

    public EcResult buyGiftPackCheck(int tid) {
        EcResult r = new EcResult();
        GiftPO po = giftMap.get(tid);
        if (po == null) {
            return r.fail(LangUtil.tts(80512, "礼包不存在"));
        }
        DailyGiftPackRow row = po.getRow();
        if (po.num >= row.limitNum) {
            return r.fail(LangUtil.tts(80304, "已售完"));
        }
        if (master.vip.level < row.vipRequired) {
            return r.fail(LangUtil.tts(80513, "VIP{}才能购买", row.vipRequired));
        }
        // A batch pack is refused when any pack in the map, itself included, has reached its
        // limit, since afterPay raises every pack's count together.
        if (row.batch) {
            for (GiftPO gift : giftMap.values()) {
                if (gift.num >= gift.getRow().limitNum) {
                    return r.fail(LangUtil.tts(80304, "已售完"));
                }
            }
        }
        return r.success();
    }

    public void afterPay(int tid) {
        MixRes reward = new MixRes();
        DailyGiftPackRow row = Game.config.pay.dailyGift.get(tid);
        if (row.batch) {
            // A batch purchase counts as one purchase of every offered pack. Its reward is the
            // merged rewards of all non-batch packs rather than the batch row's own reward.
            giftMap.values().forEach(gift -> gift.num += 1);
            for (GiftPO giftPO : giftMap.values()) {
                if (giftPO.getRow().batch) {
                    continue;
                }
                row = Game.config.pay.dailyGift.get(giftPO.tid);
                if (row != null) {
                    reward.addList(row.reward);
                }
            }
        } else {
            GiftPO po = giftMap.get(tid);
            if (po != null) {
                po.num += 1;
            }
            reward = row.reward;
        }
        reward.add(master, true, 18);
        Game.common.notice.dialogReward(master, reward);
        noticeUpdate();
        SA.stat.participate.record(master, 720);
    }

    public void randomDailyReward() {
        if (getDailyReward) {
            Game.common.notice.message(master, LangUtil.tts(80514, "今日已领完"));
            return;
        }
        MixRes reward = Game.config.pay.dailyGiftItem.random().reward;
        reward.add(master);
        Game.common.notice.dialogReward(master, reward);
        // The flag is set only after the reward is granted and is cleared only by onDaySpan.
        getDailyReward = true;
        noticeUpdate();
        SA.stat.participate.record(master, 720);
    }

    public void onDaySpan() {
        // Fresh GiftPO objects start with num 0, so rebuilding also clears every purchase count.
        refreshItem();
        getDailyReward = false;
        noticeUpdate();
    }

    public void noticeUpdate() {
        new DailyGiftPackResp(this).sendNow(master);
    }

    @ApiClass(note = "礼包PO")
    public static class GiftPO {
        @ApiField(note = "礼包tid")
        @MongoMark
        public int tid;

        @ApiField(note = "今日购买的数量")
        @MongoMark
        public int num;

        @JsonIgnore
        public DailyGiftPackRow row;

        public DailyGiftPackRow getRow() {
            if (row == null) {
                row = Game.config.pay.dailyGift.get(tid);
            }
            return row;
        }
    }
}
