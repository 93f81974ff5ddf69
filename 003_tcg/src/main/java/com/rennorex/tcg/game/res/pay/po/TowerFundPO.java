/*
 * Runs a one-time-purchase tower fund. activeFundCheck stops a second purchase, afterPay sets the
 * single active flag, and getReward pays each config tier once, after the player's tower progress
 * reaches that tier's pass value. When the number of claimed tiers reaches the number of config
 * rows, over is set. Each change is sent to the client as TowerFundDataResp.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.TowerFundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.TowerFundDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "爬塔基金")
public class TowerFundPO extends MPO {

    @MongoMark
    @ApiField(note = "是否激活", description = "购买后激活")
    public boolean active;
    @MongoMark
    @ApiField(note = "是否结束", description = "所有奖励领完后活动结束，此页面不再显示")
    public boolean over;
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "奖励领取map", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardRecord;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (rewardRecord == null) {
            rewardRecord = new HashMap<>();
        }
    }

    public EcResult activeFundCheck() {
        EcResult r = new EcResult();
        if (active) {
            return r.fail(LangUtil.tts(80508, "已经激活"));
        }
        return r.success();
    }

    /**
     * Activation is not re-checked here; activeFundCheck is the guard before payment.
     */
    public void afterPay() {
        active = true;
        noticeUpdate();
        Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
        SA.stat.participate.record(master, 732);
    }

    public void getReward(int tid) {
        if (!active) {
            Game.common.notice.message(master, LangUtil.tts(80515, "未激活"));
            return;
        }
        // A tier that was already claimed is rejected before the config lookup.
        Boolean got = rewardRecord.get(tid);
        if (got != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        TowerFundRow row = Game.config.pay.towerFund.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
            return;
        }
        // Example: with row.pass 10, a combatNumPass of 9 fails, and 10 or more goes on to grant
        // the reward.
        if (master.farm.tower.combatNumPass < row.pass) {
            Game.common.notice.message(master, LangUtil.tts(80511, "未达成领取条件"));
            return;
        }
        // Only ids that have a config row get this far, so rewardRecord holds only real tiers.
        rewardRecord.put(tid, true);
        row.reward.add(master, true, 0);
        Game.common.notice.dialogReward(master, row.reward);
        // Example: with 5 config rows, the fifth distinct claim makes the count 5, which is at
        // least 5, so over becomes true.
        if (rewardRecord.keySet().size() >= Game.config.pay.towerFund.getList().size()) {
            over = true;
        }
        noticeUpdate();
        SA.stat.participate.record(master, 732);
    }

    public void noticeUpdate() {
        new TowerFundDataResp(master).sendNow(master);
    }

}
