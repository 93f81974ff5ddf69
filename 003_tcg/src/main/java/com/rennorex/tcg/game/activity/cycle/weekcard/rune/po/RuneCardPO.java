/*
 * One purchasable rune week card tier in a player's data, keyed by tid into the detail config.
 * Payment sets active and grants the base reward. While the card is active, one daily reward can
 * be claimed per day until gotTime reaches the row's day count, and onDaySpan clears gotToday.
 * handleReward mails the days not yet claimed when the activity changes. Every change is pushed to
 * the client as a single-card update.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.rune.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.msg.SingleRuneCardDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.runecard.row.RuneCardDetailRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

public class RuneCardPO extends MPO {

    @ApiField(note = "档位id")
    @MongoMark
    public int tid;

    @ApiField(note = "是否激活")
    @MongoMark
    public boolean active;

    /**
     * This counts days claimed so far and is checked against the row's day count.
     */
    @ApiField(note = "领取次数")
    @MongoMark
    public int gotTime;

    @ApiField(note = "今日是否领过")
    @MongoMark
    public boolean gotToday;

    @JsonIgnore
    public RuneCardDetailRow getRow() {
        return Game.config.runeCard.detail.get(tid);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @JsonIgnore
    public EcResult getDailyReward() {
        EcResult r = new EcResult();
        // The checks run in order: inactive, already claimed today, missing config, all days used.
        if (!active) {
            return r.fail(LangUtil.tts(80515, "未激活"));
        }
        if (gotToday) {
            return r.fail(LangUtil.tts(80702, "今日已领取"));
        }
        RuneCardDetailRow row = getRow();
        if (row == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        // Example: with day=7 and gotTime=7 the claim fails; with gotTime=6 one more claim
        // succeeds.
        if (gotTime >= row.day) {
            return r.fail(LangUtil.tts(80703, "已领完"));
        }
        // 处理奖励
        row.dailyReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.dailyReward);

        // The counters change only after the reward has been granted and shown.
        gotTime++;
        gotToday = true;
        noticeUpdate();
        return r.success();
    }

    public EcResult checkActive() {
        EcResult r = new EcResult();
        if (active) {
            return r.fail(LangUtil.tts(80704, "已激活"));
        }
        return r.success();
    }

    public void afterPay() {
        RuneCardDetailRow row = getRow();
        // With no config row the card stays inactive and no reward is given.
        if (row == null) {
            return;
        }
        active = true;

        // 处理奖励
        row.baseReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.baseReward);
        noticeUpdate();
    }

    public void handleReward() {
        RuneCardDetailRow row = getRow();
        if (row == null) {
            return;
        }
        // 已激活
        if (active) {
            // 将未领取的邮寄给玩家
            int remain = row.day - gotTime;
            if (remain > 0) {
                MixRes reward = row.dailyReward.copy();
                reward.multiply(remain);
                MailPO mail = new MailBuilder()
                        .setContentId(row.mailId)
                        .setReward(reward)
                        .setOperation(13302)
                        .build();
                master.mail.add(mail);
            }
        }
    }

    public void onDaySpan() {
        // An inactive card has no daily flag to reset. The update is sent only when the flag
        // actually changes.
        if (!active) {
            return;
        }
        if (gotToday) {
            gotToday = false;
            noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new SingleRuneCardDataResp(this).sendNow(master);
    }

}
