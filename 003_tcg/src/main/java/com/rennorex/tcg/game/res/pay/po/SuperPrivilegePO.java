/*
 * Keeps each player's record of super privileges, keyed by config id, in two maps: one for
 * privileges bought and one for daily rewards claimed. A purchase is checked with buyItemCheck
 * before payment, and afterPay then grants the base reward and marks the id active. getDailyReward
 * pays the daily reward of an active id once, and onDaySpan clears the claims so each id can be
 * claimed again the next day. Every change pushes SuperPrivilegeDataResp to the client.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.SuperPrivilegeRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.SuperPrivilegeDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "超级特权")
public class SuperPrivilegePO extends MPO {

    /**
     * A privilege counts as active when its id is present as a key; the checks use get() != null,
     * so any stored value counts.
     */
    @ApiField(note = "特权激活记录", description = "Map<超级特权id，是否激活>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> active;
    /**
     * Claims use the same presence rule, and the map is emptied each day by onDaySpan.
     */
    @ApiField(note = "每日奖励领取情况", description = "Map<超级特权id，是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer, Boolean> got;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // A null map is replaced by an empty one so that later get and put calls work.
        if (active == null) {
            active = new HashMap<>();
        }
        if (got == null) {
            got = new HashMap<>();
        }
    }

    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();
        SuperPrivilegeRow row = Game.config.pay.superPrivilege.get(tid);
        if (row == null) {
            return r.fail(LangUtil.tts(80528, "特权不存在"));
        }
        // A second purchase of the same id fails here, so each privilege is bought at most once.
        if (active.get(tid) != null) {
            return r.fail(LangUtil.tts(80508, "已经激活"));
        }
        return r.success();
    }

    /**
     * An unknown id does nothing, and activation is not re-checked, so callers rely on
     * buyItemCheck having passed before payment.
     */
    public void afterPay(int tid) {
        SuperPrivilegeRow row = Game.config.pay.superPrivilege.get(tid);
        if (row != null) {
            row.baseReward.add(master, true, 0);
            Game.common.notice.dialogReward(master, row.baseReward);
            active.put(tid, true);
            noticeUpdate();
            SA.stat.participate.record(master, 722);
        }
    }

    public void getDailyReward(int tid) {
        SuperPrivilegeRow row = Game.config.pay.superPrivilege.get(tid);
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80528, "特权不存在"));
            return;
        }
        // The checks run in order: config row, activation, then today's claim. Each failure sends
        // a message and returns before any state changes.
        if (active.get(tid) == null) {
            Game.common.notice.message(master, LangUtil.tts(80515, "未激活"));
            return;
        }
        if (got.get(tid) != null) {
            Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
            return;
        }
        row.dailyReward.add(master);
        Game.common.notice.dialogReward(master, row.dailyReward);
        // The claim is recorded, so a repeat call the same day fails until onDaySpan runs.
        got.put(tid, true);
        noticeUpdate();
    }

    public void onDaySpan() {
        // Only the claims are reset; activations persist.
        got.clear();
        noticeUpdate();
    }

    public void noticeUpdate() {
        new SuperPrivilegeDataResp(master).sendNow(master);
    }


}
