/*
 * Per-player daily first-charge tiers, keyed by rmb amount. getReward grants the config row for
 * that amount on the current open day, once per day, when today's pay reaches the tier. onDaySpan
 * mails tiers that were reached but not claimed, then clears the claim map. Rows are looked up by
 * the pair of rmb and open day, so a tier's reward can vary by open day.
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
import com.rennorex.tcg.game.config.pay.row.DailyFirstChargeRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.DailyFirstChargeDataResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "每日首充")
public class DailyFirstCharge extends MPO {
    @ApiField(note = "奖励领取状态", description = "Map<档位，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> gotMap;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (gotMap == null) {
            gotMap = new HashMap<>();
        }
    }

    @JsonIgnore
    public void getReward(int rmb) {
        // Looks up the tier for this amount on the current open day. It is null when no such tier
        // is configured.
        DailyFirstChargeRow row = Game.config.pay.dailyFirstCharge.getRow(rmb, Game.status.getOpenDay());
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // gotMap is keyed by row.rmb, and the presence of a key means the tier was claimed since
        // the last day span.
        if (gotMap.get(row.rmb) != null) {
            Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
            return;
        }
        // For example, a tier of 30 fails with 25 paid today and passes with 30.
        if (master.pay.getPayToday() < row.rmb) {
            Game.common.notice.message(master, LangUtil.tts(80511, "未达成领取条件"));
            return;
        }
        gotMap.put(row.rmb, true);
        row.reward.add(master);
        Game.common.notice.dialogReward(master, row.reward);
        noticeUpdate();
    }

    public void onDaySpan() {
        // mail the unclaimed rewards of the day that just ended
        MixRes reward = new MixRes();
        // Walks every configured tier amount, whether or not it was claimed.
        for (Integer rmb : Game.config.pay.dailyFirstCharge.rmbSet) {
            if (gotMap.get(rmb) == null) {
                // Uses the previous open day, matching the day whose unclaimed rewards are being
                // mailed.
                DailyFirstChargeRow row = Game.config.pay.dailyFirstCharge.getRow(rmb, Game.status.getOpenDay() - 1);
                if (row == null) continue;
                // Only tiers the day's pay reached are mailed. For example, with 50 paid and tiers
                // 6, 30 and 98 unclaimed, tiers 6 and 30 go into the mail.
                if (master.pay.getPayToday() >= row.rmb) {
                    reward.addList(row.reward.copy());
                }
            }
        }
        if (!reward.isEmpty()) {
            MailPO mail = new MailBuilder()
                    .setContentId(53005)
                    .setReward(reward)
                    .setOperation(11211)
                    .build();
            master.mail.add(mail);
        }
        // Clears the map and notifies only when something was claimed, so a day with no claims
        // sends no update.
        if (gotMap.size() > 0) {
            gotMap.clear();
            noticeUpdate();
        }
    }

    public void noticeUpdate() {
        new DailyFirstChargeDataResp(this.master).sendNow(this.master);
    }
}
