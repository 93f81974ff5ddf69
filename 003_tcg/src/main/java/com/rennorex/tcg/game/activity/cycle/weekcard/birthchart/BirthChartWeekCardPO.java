/*
 * Holds one week card tier for a master: whether it was bought, how many daily rewards were
 * claimed, and whether today's reward was taken. afterPay activates the card and grants the base
 * reward. getDailyReward grants one daily reward per day until gotTime reaches the row's day
 * count, and onDaySpan reopens the daily claim. handleReward mails the unclaimed days when the
 * activity changes. Each state change is pushed to the client through noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.msg.SingleBirthChartCardDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.two.row.BirthChartWeekCardItemRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

public class BirthChartWeekCardPO extends MPO {
    @ApiField(note = "档位id")
    @MongoMark
    public int tid;
    @ApiField(note = "是否激活")
    @MongoMark
    public boolean active;
    @ApiField(note = "领取次数")
    @MongoMark
    public int gotTime;
    @ApiField(note = "今日是否领过")
    @MongoMark
    public boolean gotToday;

    @JsonIgnore
    public BirthChartWeekCardItemRow getRow() {
        return (BirthChartWeekCardItemRow)Game.config.cycleActivityTwo.birthChartItem.get(this.tid);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }
    
    @JsonIgnore
    public  EcResult getDailyReward() {
    	EcResult r = new EcResult();
    	
    	if (!this.active)
            return r.fail(LangUtil.tts(80515, "未激活"));

        if (this.gotToday)
            return r.fail(LangUtil.tts(80702, "今日已领取"));

        BirthChartWeekCardItemRow row= getRow();
        if (row == null)
            return r.fail(LangUtil.tts(80020, "奖励不存在"));

        // Claims stop once gotTime reaches row.day. For example, with day=7 the seventh claim
        // raises gotTime to 7, and any later claim fails.
        if (gotTime >= row.day)
            return r.fail(LangUtil.tts(80703, "已领完"));
        
        // The reward is granted and shown before the counters change and the update is sent.
        row.dailyReward.add(master);

        Game.common.notice.dialogReward(master, row.dailyReward);

        this.gotTime++;
        this.gotToday = true;
        this.noticeUpdate();
        
        return r.success();
    }
    
    public EcResult checkActive() {
    	EcResult r=new EcResult();
    	// Fails only when the card is already active; an inactive card may be bought.
    	if (this.active)
            return r.fail(LangUtil.tts(80704, "已激活"));
    	
    	return r.success();
    }
    
    public void afterPay() {
    	BirthChartWeekCardItemRow row = getRow();
        // Without a config row the card stays inactive and no base reward is given.
        if (row == null) {
            return;
        }

        this.active = true;
        row.baseReward.add(master);

        Game.common.notice.dialogReward(master, row.baseReward);
        this.noticeUpdate();
    }

    public void handleReward() {
    	BirthChartWeekCardItemRow row = getRow();
        if (row == null)
            return;

        // Inactive cards have nothing owed, so they mail nothing.
        if (this.active) {
            // Example: with day=7 and gotTime=3, remain=4, so one mail carries the daily reward
            // multiplied by 4 under operation 12902.
            int remain = row.day - this.gotTime;

            if (remain > 0) {
                // The row's reward is copied before multiply, so the multiplier is applied to the
                // copy rather than to the config's reward object.
                MixRes reward = row.dailyReward.copy();
                reward.multiply(remain);

                MailPO mail = new MailBuilder().setContentId(row.mailId).setReward(reward).setOperation(12902).build();

                this.master.mail.add(mail);
            }
        }
    }

    public void onDaySpan() {
        // Inactive cards, and cards not claimed today, keep their state and send no update.
        if (!this.active)
            return;

        if (this.gotToday) {
            this.gotToday = false;

            this.noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new SingleBirthChartCardDataResp(this).sendNow(this.master);
    }
}
