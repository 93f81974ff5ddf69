/*
 * Tracks one player's cumulative pay-days reward. onPay counts at most one day per day, and only
 * when today's pay reaches GDPay.ACC_PAY_RMB. getReward grants each config row once, after the
 * player's day count meets that row's day. onDaySpan resets the daily flag. Once day reaches the
 * config's max day, it mails unclaimed rewards, resets progress and marks the activity over.
 * initialize must run first, because it creates rewardGot and applies checkOver. Every state
 * change is pushed to the client through noticeUpdate.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.config.pay.row.AccPayGiftRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.AccPayGiftDataResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "积天豪礼", description = "已经有新版本的积天豪礼代替他了 后续不需要维护了")
public class AccPayGiftPO extends MPO {
    @ApiField(note = "累计充值满指定金额的天数", description = "金额配在全局表中，默认6元")
    @MongoMark
    public int day;
    @ApiField(note = "今日是否已经充值到指定金额", description = "金额配在全局表中，默认6元")
    @MongoMark
    private boolean doneToday;
    @ApiField(note = "奖励领取", description = "Map<奖励id，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;
    @ApiField(note = "活动是否结束", description = "领完所有奖励或者从没充钱过的人直接结束")
    @MongoMark
    public boolean over;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.rewardGot == null) {
            this.rewardGot = new HashMap<>();
        }
        checkOver();
    }

    public void onPay() {
        // doneToday allows only one day increment until onDaySpan clears it. Once over is set,
        // counting stops for good.
        if (this.doneToday || this.over) return;
        if (this.master.pay.getPayToday() >= GDPay.ACC_PAY_RMB) {
            this.doneToday = true;
            this.day++;
            noticeUpdate();
        }
    }

    @JsonIgnore
    public void getReward(int tid) {
        AccPayGiftRow row = Game.config.pay.accPayGift.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Only the presence of a key is checked, so any stored value, even false, counts as
        // already claimed.
        if (this.rewardGot.get(tid) != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        if (this.day < row.day) {
            Game.common.notice.message(master, LangUtil.tts(80493, "未达到领取天数"));
            return;
        }
        // The claim is recorded before the reward is granted and the client is notified.
        this.rewardGot.put(row.tid, true);
        row.reward.add(master);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
    }

    public void noticeUpdate() {
        new AccPayGiftDataResp(this.master).sendNow(this.master);
    }

    public void onDaySpan() {
        this.doneToday = false;
        // Before the max day, only the daily flag is reset. For example, with a max day of 7 and
        // day at 5, the method returns here.
        if (this.day < Game.config.pay.accPayGift.getMaxDay()) {
            return;
        }
        // unclaimed rewards are mailed once the last day has been reached
        MixRes reward = new MixRes();
        for (AccPayGiftRow row : Game.config.pay.accPayGift.getList()) {
            if (this.rewardGot.get(row.tid) == null) reward.addList(row.reward.copy());
        }
        if (!reward.isEmpty()) {
            MailPO mail = new MailBuilder()
                    .setContentId(53003)
                    .setReward(reward)
                    .setOperation(11301)
                    .build();
            master.mail.add(mail);
        }
        clear();
        // clear has just set day to 0, so checkOver always sets over here, and reaching the max
        // day ends the activity for this player.
        checkOver();
        noticeUpdate();
    }

    private void clear() {
        this.day = 0;
        this.rewardGot.clear();
    }

    private void checkOver() {
        // During initialize, a player whose day is still 0 is marked over at once. No code in this
        // class sets over back to false.
        if (!this.over && this.day == 0) over = true;
    }
}
