/*
 * Holds a player's state for one equipment week card tier, whose detail config row is found by
 * tid. Paying activates the card, and afterPay grants the one-time base reward. An active card can
 * then be claimed once per day, up to row.day times, and onDaySpan clears the daily flag. When the
 * activity changes, handleReward mails the daily rewards that were never claimed. Each change is
 * pushed to the client through SingleEquipCardDataResp.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.equip.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.msg.SingleEquipCardDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.row.EquipCardDetailRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "装备周卡数据")
public class EquipCardPO extends MPO {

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
    public EquipCardDetailRow getRow(){
        return Game.config.equipCard.detail.get(tid);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    // 领取今日奖励
    @JsonIgnore
    public EcResult getDailyReward(){
        // The checks run in this order: the card is active, it has not been claimed today, its
        // config row exists, and claims remain. With row.day 7 and gotTime 7 the claim fails even
        // when gotToday is false. The counters move only after the reward has been granted and
        // shown.
        EcResult r = new EcResult();
        if (!active){
            return r.fail(LangUtil.tts(80515,"未激活"));
        }
        if (gotToday){
            return r.fail(LangUtil.tts(80702,"今日已领取"));
        }
        EquipCardDetailRow row = getRow();
        if (row == null){
            return r.fail(LangUtil.tts(80020,"奖励不存在"));
        }

        if (gotTime >= row.day){
            return r.fail(LangUtil.tts(80703,"已领完"));
        }

        row.dailyReward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.dailyReward);

        gotTime++;
        gotToday = true;

        noticeUpdate();
        return r.success();
    }

    // 检查是否可充值
    public EcResult checkActive(){
        EcResult r = new EcResult();
        if (active){
            return r.fail(LangUtil.tts(80704,"已激活"));
        }
        return r.success();
    }

    // 充值后执行
    public void afterPay(){
        // Without a detail row, the method returns before setting active or granting the base
        // reward.
        EquipCardDetailRow row = getRow();
        if (row == null){
            return;
        }
        active = true;

        row.baseReward.add(master, true,0);
        Game.common.notice.dialogReward(master, row.baseReward);

        noticeUpdate();
    }

    // 活动结束处理周卡收益
    public void handleReward(){
        EquipCardDetailRow row = getRow();
        if (row == null){
            return;
        }
        if (!active){
            // 未激活，不发剩余奖励
            return;
        }
        // Unclaimed days are paid out in one mail. For example, with row.day 7 and gotTime 3,
        // remain is 4, and the mail carries the daily reward multiplied by 4. The multiply is
        // applied to the copy() result rather than to row.dailyReward itself.
        int remain = row.day - gotTime;
        if (remain <= 0){
            // 没有剩余次数，不用发剩余奖励
            return;
        }
        MixRes reward = row.dailyReward.copy();
        reward.multiply(remain);
        MailPO mail = new MailBuilder().setContentId(row.mailId)
                .setReward(reward)
                .setOperation(13502).build();
        master.mail.add(mail);
    }

    public void onDaySpan(){
        // An inactive card never has gotToday set, because getDailyReward fails before reaching
        // that point. An update is sent only when the flag actually flips.
        if (!active){
            return;
        }
        if (gotToday){
            gotToday = false;
            noticeUpdate();
        }
    }

    public void noticeUpdate(){
        new SingleEquipCardDataResp(this).sendNow(master);
    }
}
