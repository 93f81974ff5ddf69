/*
 * Grants a one-time reward to players whose account existed before the server merge, and records
 * the claim so it cannot be taken twice. A request handler calls getMergeReward, which checks
 * eligibility, marks the claim, grants the configured reward, shows it in a dialog and pushes the
 * new state through noticeUpdate.
 */
package com.rennorex.tcg.game.res.merge;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDMerge;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.merge.msg.MyMergeRewardResp;

@ApiClass(note = "我的合服奖励数据")
public class MyMergePO extends MPO {

    @MongoMark
    @ApiField(note = "上次领取合服奖励的时间", description = "")
    public long lastGotTime;
    @MongoMark
    @ApiField(note = "今日是否领取", description = "")
    public boolean got;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @JsonIgnore
    public EcResult getMergeReward() {
        EcResult r = new EcResult();
        // Accounts created strictly after the merge time are refused; one created exactly at the
        // merge time still qualifies.
        if (master.status.createTime > Game.status.mergeTime) {
            return r.fail(LangUtil.tts(80505, "合服前的老用户才可领取奖励"));
        }
        if (lastGotTime >= Game.status.mergeTime) {
            return r.fail(LangUtil.tts(80492, "已领过奖励"));
        }
        if (got) {
            return r.fail(LangUtil.tts(80492, "已领过奖励"));
        }
        // Claim state is written before the reward is granted, so a repeated request is refused by
        // the checks above.
        lastGotTime = System.currentTimeMillis();
        got = true;
        GDMerge.MERGE_REWARD.add(master);
        Game.common.notice.dialogReward(master, GDMerge.MERGE_REWARD);
        noticeUpdate();
        return r.success();
    }

    public void noticeUpdate() {
        new MyMergeRewardResp(master).sendNow(master);
    }
}
