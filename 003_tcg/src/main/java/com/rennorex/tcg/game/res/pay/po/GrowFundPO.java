/*
 * Holds a player's growth fund. A purchase activates it, after which each configured tier can be
 * claimed once, when the player's grow level reaches that tier's level. rewardRecord stores the
 * claimed tids. over is set once the number of claimed tids reaches the number of configured
 * tiers. afterPay and getReward both push the refreshed state to the client.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.GrowFundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.GrowFundDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "成长基金")
public class GrowFundPO extends MPO {

    @MongoMark
    @ApiField(note = "是否激活", description = "购买后激活")
    public boolean active;

    @MongoMark
    @ApiField(note = "是否结束", description = "所有奖励领完后活动结束，此页面不再显示")
    public boolean over;

    /**
     * Only the keys carry meaning: a tid appears once it is claimed, and its value is always true.
     */
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "奖励领取map", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardRecord;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (rewardRecord == null) {
            rewardRecord = new HashMap<>();
        }
        checkOver();
    }

    public EcResult activeFundCheck() {
        EcResult r = new EcResult();
        if (active) {
            return r.fail(LangUtil.tts(80508, "已经激活"));
        }
        return r.success();
    }

    /**
     * Reopens a finished fund when config gains tiers: with 10 claimed and 12 configured, 10 < 12
     * clears over.
     */
    private void checkOver() {
        if (over
            && rewardRecord.keySet().size() < Game.config.pay.growFund.getList().size()) {
            over = false;
        }
    }

    public void afterPay() {
        active = true;
        noticeUpdate();
        Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
        SA.stat.participate.record(master, 730);
    }

    /**
     * The checks run in order: activation, already claimed, tier exists, level reached, reward can
     * be added. The first failure sends a message and returns without changing any state.
     */
    public void getReward(int tid) {
        if (!active) {
            Game.common.notice.message(master, LangUtil.tts(80515, "未激活"));
            return;
        }
        Boolean got = rewardRecord.get(tid);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        GrowFundRow row = Game.config.pay.growFund.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        if (master.grow.level < row.level) {
            Game.common.notice.message(master, LangUtil.tts(80516, "未达到领取等级"));
            return;
        }
        // Whether the reward can be added is checked before the claim is recorded, so a refusal
        // leaves the tier claimable later.
        EcResult r = row.reward.addCheck(master);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        rewardRecord.put(tid, true);
        row.reward.add(master);
        Game.common.notice.dialogReward(master, row.reward);
        // Compares the count of claimed tids with the number of configured tiers, so claiming the
        // last tier marks the fund over.
        if (rewardRecord.keySet().size() >= Game.config.pay.growFund.getList().size()) {
            over = true;
        }
        noticeUpdate();
        SA.stat.participate.record(master, 730);
    }

    public void noticeUpdate() {
        new GrowFundDataResp(master).sendNow(master);
    }

}
