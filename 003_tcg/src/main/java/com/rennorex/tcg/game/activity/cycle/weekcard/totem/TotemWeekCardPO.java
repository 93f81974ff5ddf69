/*
 * Represents one purchasable tier of a player's totem week card. afterPay activates it and grants
 * a one-off base reward; after that the player may claim the daily reward once per day, up to the
 * row's day count. gotTime counts claims, onDaySpan clears gotToday, and handleReward mails the
 * remaining days when the parent switches activities. Each change is pushed to the client through
 * SingleTotemCardDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.msg.SingleTotemCardDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TotemWeekCardItemRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

public class TotemWeekCardPO extends MPO {

    @ApiField(
            note = "档位id"
    )
    @MongoMark
    public int tid;

    /**
     * In the code here this is set only by afterPay and never cleared.
     */
    @ApiField(
            note = "是否激活"
    )
    @MongoMark
    public boolean active;

    /**
     * Counts the daily claims made so far and is compared with the row's day count.
     */
    @ApiField(
            note = "领取次数"
    )
    @MongoMark
    public int gotTime;

    @ApiField(
            note = "今日是否领过"
    )
    @MongoMark
    public boolean gotToday;




    /**
     * Returns the tier config for tid, or null if it is no longer configured. In that case claims
     * fail, and payment and settlement do nothing.
     */
    @JsonIgnore
    public TotemWeekCardItemRow getRow(){
        return Game.config.cycleActivityTwo.totemItem.get(tid);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @JsonIgnore
    public EcResult getDailyReward() {
        EcResult r = new EcResult();
        // The checks run in this order: inactive, already claimed today, missing config, all days
        // used. For example, with day 7 the eighth claim fails with 80703 even on a new day.
        if(!active){
            return r.fail(LangUtil.tts(80515, "未激活"));
        }
        if(gotToday){
            return r.fail(LangUtil.tts(80702, "今日已领取"));
        }
        TotemWeekCardItemRow row = getRow();
        if(row == null){
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        if(gotTime >= row.day){
            return r.fail(LangUtil.tts(80703, "已领完"));
        }
        // The reward is granted first; the counters are updated and the tier is pushed afterwards.
        row.dailyReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.dailyReward);
        gotTime++;
        gotToday = true;
        noticeUpdate();
        return r.success();
    }

    /**
     * Fails only when the tier is already active.
     */
    public EcResult checkActive(){
        EcResult r = new EcResult();
        if(active){
            return r.fail(LangUtil.tts(80704, "已激活"));
        }
        return r.success();
    }

    public void afterPay(){
        TotemWeekCardItemRow row = getRow();
        if(row == null){
            return;
        }
        // The tier is marked active, then the base reward is granted and shown in a dialog.
        active = true;
        row.baseReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.baseReward);
        noticeUpdate();
    }

    public void handleReward(){
        TotemWeekCardItemRow row = getRow();
        if(row == null){
            return;
        }
        if(active){
            // remain is the number of unclaimed days. For example, day 7 with gotTime 3 gives 4,
            // so the mail carries the daily reward multiplied by 4.
            int remain = row.day - gotTime;
            if(remain > 0){
                MixRes reward = row.dailyReward.copy();
                reward.multiply(remain);
                MailPO mail = new MailBuilder()
                        .setContentId(row.mailId)
                        .setReward(reward)
                        .setOperation(13002)
                        .build();
                master.mail.add(mail);
            }
        }
    }

    public void onDaySpan(){
        // Inactive tiers are skipped, and a push is sent only when gotToday actually changes.
        if(!active){
            return;
        }
        if(gotToday){
            gotToday = false;
            noticeUpdate();
        }
    }

    public void noticeUpdate(){
        new SingleTotemCardDataResp(this).sendNow(master);
    }
}
