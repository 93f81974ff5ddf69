/*
 * Per-master state for the red packets round. It remembers which round the master is in and
 * whether they have already claimed in it. Moving to a new round id clears the claim flag, so each
 * round allows one claim. redPacketsReward checks the round and the count, grants the configured
 * reward, and then marks the claim.
 */
package com.rennorex.tcg.game.activity.cycle.redpackets.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.redpackets.msg.RedPacketsDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.redPackets.row.RedPacketsBaseRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;

public class MyRedPacketsPO extends CycleActivityBase {

    @ApiField(note = "是否参与过此轮活动")
    @MongoMark
    @JsonIgnore
    public boolean participated;

    @Override
    public void update() {
        updateActivity(Game.activity.redPackets.getActivityId(), false);
    }

    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) {
            return;
        }
        activityId = newActivityId;
        // A claim only counts for the round it was made in. A changed id always reopens claiming.
        participated = false;
        // Only pushed when called from the manager's broadcast. update() passes false.
        if (send) {
            noticeUpdate();
        }
    }

    @Override
    public int getFuncId() {
        return GDFunc.RED_PACKETS;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    public EcResult redPacketsReward(int num) {
        EcResult r = isEnable();
        if (!r.ok()) {
            return r;
        }
        RedPacketsBaseRow base = getBase();
        if (base == null) {
            return r.fail(LangUtil.tts(80048, "活动已结束"));
        }
        // The checks run in this order: activity enabled, round config exists, not yet claimed,
        // count not negative. The first one that fails decides the message.
        if (participated) {
            return r.fail(LangUtil.tts(80265, "您已经参与过此轮活动"));
        }
        if (num < 0) {
            return r.fail(LangUtil.tts(80266, "数量有误"));
        }
        int tnum = Math.max(0, num);
        // The count is capped at the round's maxNum. With maxNum 30, a request of 50 pays for 30,
        // and a request of 10 pays for 10.
        tnum = Math.min(tnum, base.maxNum);
        MixRes reward = Game.config.redPackets.base.getRewardByTimes(tnum);
        reward.add(master, true, GDOperation.RED_PACKETS_REWARD);
        Game.common.notice.dialogReward(master, reward);
        // Set only after the reward has been added, so a claim that fails one of the checks above
        // can be tried again.
        participated = true;
        return r;
    }

    public RedPacketsBaseRow getBase() {
        return Game.config.redPackets.base.get(activityId);
    }

    public void noticeUpdate() {
        new RedPacketsDataResp(master).sendNow(master);
    }

}
