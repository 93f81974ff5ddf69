/*
 * Tracks which online-time rewards a player has claimed and grants a reward once the player's
 * online time reaches the threshold configured for it. getReward checks the claimed map, looks up
 * the reward row by id, compares times, then marks the claim, grants the reward, shows it in a
 * dialog and pushes the new state through noticeUpdate.
 */
package com.rennorex.tcg.game.res.online;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.farm.adventure.OnlineRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.online.msg.MyOnlineRewardResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "在线奖励")
public class OnlineRewardPO extends MPO {
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "已领取的奖励", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> rewardGot;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Data loaded without this map gets an empty one, so getReward can read and write it with
        // no null check.
        if (rewardGot == null) {
            rewardGot = new HashMap<>();
        }
    }

    @JsonIgnore
    public EcResult getReward(int tid) {
        EcResult r = new EcResult();
        Boolean got = this.rewardGot.get(tid);
        if (got != null) {
            return r.fail(LangUtil.tts(80492, "已领过奖励"));
        }
        // Time in the current session plus the stored play time; for example now 5000, loginTime
        // 3000 and playTime 2000 give 4000, which fails a row needing 4500.
        long onlineTime = Game.time.now(false) - this.master.status.loginTime + this.master.status.playTime;
        OnlineRewardRow row = Game.config.adventure.onlineReward.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80020, "奖励不存在"));
        }
        if (onlineTime < row.onlineTime) {
            return r.fail(LangUtil.tts(80506, "未达到领取条件"));
        }
        // The id is marked as claimed before the reward is granted, so a repeated request fails
        // the first check.
        this.rewardGot.put(tid, true);
        row.reward.add(this.master);
        Game.common.notice.dialogReward(this.master, row.reward);
        noticeUpdate();
        return r.success();
    }

    public void noticeUpdate() {
        new MyOnlineRewardResp(this.master).sendNow(this.master);
    }
}
