/*
 * Per-player fund that is bought once and pays out by camp tower progress. activeTowerFundCheck
 * validates before a purchase, and afterPay activates the fund. getReward grants each config row
 * once, when the player's recorded progress for that row's camp reaches row.pass. When the number
 * of claimed rows reaches the config list size, the fund is marked over. Each change is sent to
 * the client via CampTowerFundDataResp. Participation stat 734 is recorded on activation and on
 * every claim.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDCampTowerFund;
import com.rennorex.tcg.game.config.pay.row.CampTowerFundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.CampTowerFundDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "种族塔基金")
public class CampTowerFundPO extends MPO {
    @MongoMark
    @ApiField(note = "是否激活",description = "购买后激活")
    public boolean active;
    @MongoMark
    @ApiField(note = "是否结束",description = "所有奖励领完后活动结束，此页面不再显示")
    public boolean over;

    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "奖励领取map",keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardRecord;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.rewardRecord == null) {
            this.rewardRecord = new HashMap<>();
        }
    }

    /**
     * Only validates and changes no state. It fails when the feature is disabled or the fund is
     * already active.
     */
    public EcResult activeTowerFundCheck() {
        EcResult r = new EcResult();
        if(!GDCampTowerFund.isEnabled()) return r.fail(LangUtil.tts(80013, "活动未开启"));
        if (this.active) return r.fail(LangUtil.tts(80508, "已经激活"));
        return r.success();
    }

    /**
     * Sets active without repeating the enablement or already-active checks done by
     * activeTowerFundCheck.
     */
    public void afterPay() {
        this.active = true;
        noticeUpdate();
        Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
        SA.stat.participate.record(master, 734);
    }

    public void getReward(int tid) {
        if (!GDCampTowerFund.isEnabled()) {
            Game.common.notice.message(master, LangUtil.tts(80013, "活动未开启"));
            return;
        }
        if (!this.active) {
            Game.common.notice.message(master, LangUtil.tts(80510, "种族塔基金未激活"));
            return;
        }
        CampTowerFundRow row = Game.config.pay.campTowerFund.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Any stored value counts as claimed, because only null is treated as unclaimed.
        Boolean got = this.rewardRecord.get(tid);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
            return;
        }
        if (!meetCondition(row)) {
            Game.common.notice.message(master, LangUtil.tts(80511, "未达成领取条件"));
            return;
        }
        // The claim is recorded before the reward is added and shown.
        this.rewardRecord.put(tid, true);
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master,row.reward);
        // Claimed tids come only from rows that exist in config. With 10 config rows, the tenth
        // distinct claim sets over.
        if (this.rewardRecord.keySet().size() >= Game.config.pay.campTowerFund.getList().size()) {
            this.over = true;
        }
        noticeUpdate();
        SA.stat.participate.record(master, 734);
    }

    public void noticeUpdate() {
        new CampTowerFundDataResp(master).sendNow(master);
    }

    private boolean meetCondition(CampTowerFundRow row) {
        // combatMap is keyed by campType minus one, and a missing entry counts as 0. For example,
        // campType 3 reads key 2, and with no record only a row whose pass is 0 is met.
        return (master.farm.rtower.combatMap.getOrDefault(row.campType-1, 0) >= row.pass);
    }

}
