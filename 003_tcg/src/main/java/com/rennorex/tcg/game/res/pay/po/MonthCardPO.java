/*
 * Manages a player's month cards. Payments accumulate toward each inactive card's activation
 * amount, an active card grants its reward once per day on request, and days that passed unclaimed
 * are mailed later. checkItem keeps one status per configured card and drops statuses whose config
 * row is gone. checkActive runs on update and at each day change; it mails back missed days and
 * resets a card once its configured duration has passed, after which further payments can activate
 * it again.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.pay.row.MonthCardRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.MonthCardDataResp;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "月卡PO")
public class MonthCardPO extends MPO {

    @MongoMark(keyClass = Integer.class, elementClass = MonthCardStatus.class)
    @ApiField(note = "月卡列表", keyClass = Integer.class, valueClass = MonthCardStatus.class)
    public Map<Integer, MonthCardStatus> map;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (map == null) {
            map = new HashMap<>();
        }
        checkItem();
    }

    @Override
    public void update() {
        checkActive();
    }

    private void checkItem() {
        map.entrySet().removeIf(entry -> entry.getValue().getRow() == null);
        for (MonthCardRow row : Game.config.pay.monthCard.getList()) {
            if (map.get(row.id) == null) {
                MonthCardStatus po = new MonthCardStatus();
                po.tid = row.id;
                map.put(row.id, po);
            }
        }
    }

    private void checkActive() {
        for (MonthCardStatus card : map.values()) {
            if (!card.active) {
                continue;
            }
            MonthCardRow row = card.getRow();
            // Counting starts on the activation day, so day is 1 on that day.
            int distanceDays = TimeUtil.getDistanceDays(card.activeTime, System.currentTimeMillis());
            int day = distanceDays + 1;
            int mailId = card.getRow().mailId;
            // mail the rewards of the past days that were not claimed
            if (mailId > 0) {
                int payBackDay;
                // Missed days are elapsed days minus claims. For a 30-day card on day 6 with 3
                // claims, 6 - 3 - 1 = 2 days are mailed, leaving out today because it can still be
                // claimed; past the end, on day 31, it is 30 - 3 = 27.
                if (day > row.day) {
                    payBackDay = row.day - card.getNum;
                } else {
                    payBackDay = day - card.getNum - 1;
                }
                if (payBackDay > 0) {
                    MixRes reward = new MixRes();
                    // The mailed amount is payBackDay times the row's m1 value.
                    reward.addItem(new MixResItem((byte) 0, 1, payBackDay * card.getRow().m1));
                    MailPO mail = new MailBuilder()
                        .setContentId(mailId)
                        .setReward(reward)
                        .setOperation(10701)
                        .build();
                    master.mail.add(mail);
                    // Adding the mailed days to getNum stops the next run from mailing them again.
                    card.getNum += payBackDay;
                }
            }
            // reset clears activation and counters, so an expired card starts accumulating
            // payments again.
            if (day > row.day) {
                card.reset();
            }
        }
    }

    /**
     * Every inactive card receives the full amount. With a requirement of 30, an accumulated 20
     * plus a payment of 15 gives 35, which is capped to 30 and activates the card with the current
     * time.
     */
    public void onPay(double amount) {
        boolean change = false;
        for (MonthCardStatus card : map.values()) {
            if (card.active) {
                continue;
            }
            change = true;
            card.amount += amount;
            if (card.amount >= card.getRow().rmbRequired) {
                card.amount = card.getRow().rmbRequired;
                card.active = true;
                card.activeTime = System.currentTimeMillis();
            }
        }
        if (change) {
            noticeUpdate();
        }
    }

    public void getReward(int tid) {
        MonthCardStatus cardStatus = map.get(tid);
        if (cardStatus == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
        } else if (!cardStatus.active) {
            Game.common.notice.message(master, LangUtil.tts(80520, "月卡未激活"));
        } else if (cardStatus.getToday) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
        } else {
            MixRes reward = cardStatus.getRow().reward;
            reward.add(master);
            Game.common.notice.dialogReward(master, reward);
            cardStatus.getToday = true;
            cardStatus.getNum += 1;
            noticeUpdate();
            SA.stat.participate.record(master, 740);
        }
    }

    public void onDaySpan() {
        // Expiry and mail-back run first, then today's claim flag is cleared on every card.
        checkActive();
        for (MonthCardStatus card : map.values()) {
            card.getToday = false;
        }
        noticeUpdate();
    }

    public void noticeUpdate() {
        new MonthCardDataResp(this).sendNow(master);
    }

}
