/*
 * Keeps each player's monthly fund state in a map keyed by fund template id, synced to the fund
 * config on initialize. Before payment, checkActive validates the purchase. After payment,
 * afterPay grants the purchase reward and activates the fund with a timestamp and a reward group
 * taken from the server open day. getReward claims one daily reward at a time. update and
 * onDaySpan both run checkExpired, which mails rewards for unclaimed past days and resets funds
 * once they pass 30 days. Every change the client must see is pushed as a MonthFundDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.pay.row.MonthFundBaseRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.MonthFundDataResp;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

@ApiClass( note = "月基金PO")
public class MonthFundPO extends MPO {
    /**
     * Keyed by fund template id. After checkItem it holds one status for every configured fund,
     * whether active or not.
     */
    @ApiField( note = "月基金激活状态", description = "Map<月基金tid,月基金状态>",keyClass = Integer.class,valueClass = MonthFundStatus.class)
    @MongoMark( keyClass = Integer.class, elementClass = MonthFundStatus.class)
    public Map<Integer, MonthFundStatus> map;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (map == null) {
            map = new HashMap<>();
        }
        // Runs after the null check, so saved data loaded without a map still gets an empty one
        // before it is synced with config.
        checkItem();
    }

    @Override
    public void update() {
        checkExpired();
    }

    private void checkItem() {
        // Drops statuses whose fund row is gone from config, so checkExpired can read fields of
        // getRow without meeting a null row.
        map.entrySet().removeIf(entry -> entry.getValue().getRow() == null);
        for (MonthFundBaseRow row : Game.config.pay.monthFundBase.getList()) {
            if (map.get(row.id) == null) {
                MonthFundStatus po = new MonthFundStatus();
                po.tid = row.id;
                map.put(row.id, po);
            }
        }
    }

    private void checkExpired() {
        for (MonthFundStatus card : map.values()) {
            if (card.active) {
                // day counts the activation day itself as day 1, since distanceDays + 1 is 1 when
                // distanceDays is 0.
                int distanceDays = TimeUtil.getDistanceDays(card.activeTime, System.currentTimeMillis());
                //自然天数
                int day = distanceDays + 1;
                //分组为0的基金直接视为已到期
                if (card.group == 0 && day <= 30) {
                    // Pushing day past 30 makes the branches below mail every unclaimed day up to
                    // 30 and reset the fund in this same pass.
                    day = 31;
                }
                MonthFundBaseRow row = card.getRow();
                //是否过期补偿
                int makeUpMailId = row.makeUpMailId;
                if (makeUpMailId > 0) {
                    // Today is left out while the fund runs, because it can still be claimed.
                    // Example: day 4 with getNum 1 gives 4 - 1 - 1 = 2, paying rewards 2 and 3.
                    // Past day 30 it pays up to 30, e.g. getNum 25 gives 5.
                    int payBackDay;
                    if (day > 30) {
                        payBackDay = 30 - card.getNum;
                    } else {
                        payBackDay = (day - card.getNum) - 1;
                    }
                    if (payBackDay > 0) {
                        MixRes reward = new MixRes();
                        for (int i = 1; i <= payBackDay; i++) {
                            // The reward index continues from the claimed count, so rewards
                            // getNum+1 to getNum+payBackDay are paid; a day with no config reward
                            // is skipped.
                            MixRes dayReward = Game.config.pay.monthFundReward.getReward(card.tid, card.getNum + i, card.group);
                            if (dayReward != null) {
                                reward.addList(dayReward.copy());
                            }
                        }
                        MailPO mail = new MailBuilder()
                                .setContentId(makeUpMailId)
                                .setReward(reward)
                                .setOperation(11602)
                                .build();
                        master.mail.add(mail);
                        // Advancing getNum stops later paybacks and getReward from paying the same
                        // days again.
                        card.getNum += payBackDay;
                    }
                }
                //是否允许补充充值
                if (day > 30) {
                    // reset keeps tid and activeTime, so discountAvaible can still measure days
                    // since this activation.
                    card.reset();
                    //补充充值
                    if (day <= 30 + row.rechargeDiscountDay && row.rechargeMailId > 0) {
                        MailPO mail = new MailBuilder()
                                .setContentId(row.rechargeMailId)
                                .build();
                        master.mail.add(mail);
                    }
                }
            }
        }
    }

    /**
     * Validates a purchase before payment and returns a failed EcResult with a localized message,
     * or success. Only a payment whose item matches the fund's cheapPayItemId goes through the
     * discount check.
     */
    public EcResult checkActive(int tid, int payItemId) {
        EcResult r = new EcResult();
        //基金配置
        MonthFundBaseRow row = Game.config.pay.monthFundBase.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80521, "基金不存在"));
        }
        //是否激活
        MonthFundStatus fundStatus = map.get(tid);
        if (fundStatus != null && fundStatus.active) {
            return r.fail(LangUtil.tts(80522, "基金已激活"));
        }
        //是否有对应月卡
        MonthCardStatus cardStatus = master.res.pay.monthCard.map.get(2);
        if (cardStatus == null || !cardStatus.active) {
            return r.fail(LangUtil.tts(80523, "请先激活至尊月卡"));
        }
        //对应档位有折扣需要检查开服天数
        if (row.cheapPayItemId == payItemId) {
            r = discountAvaible(row);
            if (!r.ok()) {
                return r;
            }
        }
        return r.success();
    }

    /**
     * 折扣是否能享受折扣状态
     * 返回提示文字
     */
    private EcResult discountAvaible(MonthFundBaseRow row) {
        EcResult r = new EcResult();
        // The discount is open to every player while the server open day is at or below
        // openDiscountDay. After that it depends on this player's last activation.
        if (Game.status.getOpenDay() <= row.openDiscountDay) {
            return r.success();
        }
        //玩家激活后的天数
        MonthFundStatus fundStatus = map.get(row.tid);
        // Unlike checkExpired, this uses the raw distance without adding one. Example: with
        // rechargeDiscountDay 3, distances 0 to 33 still pass.
        int day = TimeUtil.getDistanceDays(fundStatus.activeTime, System.currentTimeMillis());
        if (day <= 30 + row.rechargeDiscountDay) {
            return r.success();
        }
        return r.fail(LangUtil.tts(80524, "优惠期已过"));
    }

    /**
     * Runs after payment succeeds. It grants the purchase reward, then activates the fund again
     * with a fresh activeTime and a group chosen from config by the current open day. getNum and
     * getToday are left as they are; reset zeroes them on expiry.
     */
    public void afterPay(int tid) {
        MonthFundBaseRow row = Game.config.pay.monthFundBase.get(tid);
        //奖励
        row.reward.add(master, true, 0);

        //提示
        Game.common.notice.dialogReward(master, row.reward);

        //激活
        MonthFundStatus status = map.get(tid);
        if (status == null) {
            status = new MonthFundStatus();
        }
        status.tid = tid;
        status.active = true;
        status.activeTime = System.currentTimeMillis();
        status.group = Game.config.pay.monthFundGroup.getGroup(tid, Game.status.getOpenDay());
        map.put(tid, status);
        //更新
        this.noticeUpdate();
        //SA
        SA.stat.participate.record(master, 750);
    }

    /**
     * Claims reward number getNum+1 for the fund's group. getToday allows one claim per day until
     * onDaySpan clears it, and every failure only sends a message and leaves the state unchanged.
     */
    public void getReward(int tid) {
        MonthFundStatus card = map.get(tid);
        if (card == null || !card.active) {
            Game.common.notice.message(master, LangUtil.tts(80515, "未激活"));
            return;
        }
        if (card.getToday) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }

        MixRes reward = Game.config.pay.monthFundReward.getReward(tid, card.getNum + 1, card.group);
        if (reward == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        //状态
        reward.add(master);
        card.getToday = true;
        card.getNum++;
        //更新
        this.noticeUpdate();
        //提示
        Game.common.notice.dialogReward(master, reward);
    }

    public void onDaySpan() {
        // Expiry and payback run before the daily flags are cleared. The flags are then cleared on
        // every status, active or not.
        checkExpired();
        for (MonthFundStatus card : map.values()) {
            card.getToday = false;
        }
        this.noticeUpdate();
    }

    public void noticeUpdate() {
        (new MonthFundDataResp(master)).sendNow(master);
    }
}
